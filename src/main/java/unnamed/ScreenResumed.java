package unnamed;

/** The subscription screen is back in front: a pending status check runs once (SubscriptionViewModel.handleAction). */
public final class ScreenResumed implements SubscriptionAction {
    public static final ScreenResumed INSTANCE = new ScreenResumed();

    private ScreenResumed() {
    }
}
