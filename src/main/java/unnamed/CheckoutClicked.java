package unnamed;

/** Starts the checkout, once or auto-renewing as the screen's choice says (SubscriptionViewModel.handleAction). */
public final class CheckoutClicked implements SubscriptionAction {
    public static final CheckoutClicked INSTANCE = new CheckoutClicked();

    private CheckoutClicked() {
    }
}
