package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): import the favourites from the cloud (after confirmation).
 */
public final class BackupCloudImportClick implements BackupEvent {
    public static final BackupCloudImportClick INSTANCE = new BackupCloudImportClick();

    private BackupCloudImportClick() {
    }

    @Override
    public final String toString() {
        return "BackupCloudImportClick";
    }
}
