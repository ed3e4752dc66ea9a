package unnamed;

/**
 * Reloads the subscription (SubscriptionViewModel.handleAction: RefreshTask kind 2). The view model
 * compares it as RefreshAction.INSTANCE, but RefreshAction is MainViewModel's refresh job here.
 */
public final class RefreshSubscription implements SubscriptionAction {
    public static final RefreshSubscription INSTANCE = new RefreshSubscription();

    private RefreshSubscription() {
    }
}
