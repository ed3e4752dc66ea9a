package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): the file the screen created for the backup (null: cancelled).
 */
public final class BackupFileCreated implements BackupEvent {
    public final String uri;

    public BackupFileCreated(String uri) {
        this.uri = uri;
    }
}
