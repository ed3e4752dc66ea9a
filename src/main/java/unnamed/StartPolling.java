package unnamed;

/** Starts polling the subscription status unless a poll is running (SubscriptionViewModel.handleAction). */
public final class StartPolling implements SubscriptionAction {
    public static final StartPolling INSTANCE = new StartPolling();

    private StartPolling() {
    }
}
