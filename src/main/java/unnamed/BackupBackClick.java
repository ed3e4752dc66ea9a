package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): back.
 */
public final class BackupBackClick implements BackupEvent {
    public static final BackupBackClick INSTANCE = new BackupBackClick();

    private BackupBackClick() {
    }

    @Override
    public final String toString() {
        return "BackupBackClick";
    }
}
