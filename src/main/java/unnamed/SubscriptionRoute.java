package unnamed;

/**
 * The subscription route (SettingsRoute.Subscription: DefaultValueFactory's route descriptor; BranchedThunk
 * kind 6 navigates to it from the premium promo).
 */
public final class SubscriptionRoute {
    public static final SubscriptionRoute INSTANCE = new SubscriptionRoute();

    private SubscriptionRoute() {
    }
}
