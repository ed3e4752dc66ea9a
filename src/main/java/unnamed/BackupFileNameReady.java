package unnamed;

/**
 * Effect: create a backup file under this name (kind 10).
 */
public final class BackupFileNameReady implements BackupEffect {
    public final String fileName;

    public BackupFileNameReady(String fileName) {
        this.fileName = fileName;
    }
}
