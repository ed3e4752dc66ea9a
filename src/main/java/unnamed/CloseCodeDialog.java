package unnamed;

/** Closes the code dialog (SubscriptionViewModel.handleAction). */
public final class CloseCodeDialog implements SubscriptionAction {
    public static final CloseCodeDialog INSTANCE = new CloseCodeDialog();

    private CloseCodeDialog() {
    }
}
