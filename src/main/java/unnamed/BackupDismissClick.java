package unnamed;

/**
 * A backup screen event (ActionDispatcher kind 10): the pending confirmation dismissed.
 */
public final class BackupDismissClick implements BackupEvent {
    public static final BackupDismissClick INSTANCE = new BackupDismissClick();

    private BackupDismissClick() {
    }

    @Override
    public final String toString() {
        return "BackupDismissClick";
    }
}
