package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): create a backup file (asks the screen to pick where, under a dated name).
 */
public final class BackupCreateClick implements BackupEvent {
    public static final BackupCreateClick INSTANCE = new BackupCreateClick();

    private BackupCreateClick() {
    }

    @Override
    public final String toString() {
        return "BackupCreateClick";
    }
}
