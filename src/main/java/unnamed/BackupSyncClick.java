package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): sync.
 */
public final class BackupSyncClick implements BackupEvent {
    public static final BackupSyncClick INSTANCE = new BackupSyncClick();

    private BackupSyncClick() {
    }

    @Override
    public final String toString() {
        return "BackupSyncClick";
    }
}
