package unnamed;

/**
 * Effect: pick the backup file to restore (kind 10).
 */
public final class BackupPickFile implements BackupEffect {
    public static final BackupPickFile INSTANCE = new BackupPickFile();

    private BackupPickFile() {
    }

    @Override
    public final String toString() {
        return "BackupPickFile";
    }
}
