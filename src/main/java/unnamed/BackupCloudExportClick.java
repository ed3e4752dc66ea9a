package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): export the favourites to the cloud (after confirmation).
 */
public final class BackupCloudExportClick implements BackupEvent {
    public static final BackupCloudExportClick INSTANCE = new BackupCloudExportClick();

    private BackupCloudExportClick() {
    }

    @Override
    public final String toString() {
        return "BackupCloudExportClick";
    }
}
