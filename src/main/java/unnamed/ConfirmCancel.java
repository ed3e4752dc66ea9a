package unnamed;

/** Cancels the subscription from its dialog (SubscriptionViewModel.handleAction). */
public final class ConfirmCancel implements SubscriptionAction {
    public static final ConfirmCancel INSTANCE = new ConfirmCancel();

    private ConfirmCancel() {
    }
}
