package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): the pending confirmation accepted.
 */
public final class BackupConfirmClick implements BackupEvent {
    public static final BackupConfirmClick INSTANCE = new BackupConfirmClick();

    private BackupConfirmClick() {
    }

    @Override
    public final String toString() {
        return "BackupConfirmClick";
    }
}
