package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): restore from a backup file (after confirmation).
 */
public final class BackupLoadFileClick implements BackupEvent {
    public static final BackupLoadFileClick INSTANCE = new BackupLoadFileClick();

    private BackupLoadFileClick() {
    }

    @Override
    public final String toString() {
        return "BackupLoadFileClick";
    }
}
