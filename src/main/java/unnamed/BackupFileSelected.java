package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): the backup file the screen picked to restore (null: cancelled).
 */
public final class BackupFileSelected implements BackupEvent {
    public final String uri;

    public BackupFileSelected(String uri) {
        this.uri = uri;
    }
}
