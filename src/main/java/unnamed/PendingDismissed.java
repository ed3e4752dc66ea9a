package unnamed;

/** Drops the pending payment check and its stored flag (SubscriptionViewModel.handleAction). */
public final class PendingDismissed implements SubscriptionAction {
    public static final PendingDismissed INSTANCE = new PendingDismissed();

    private PendingDismissed() {
    }
}
