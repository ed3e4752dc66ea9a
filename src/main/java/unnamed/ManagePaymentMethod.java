/*
 * A stateless action shared as the single INSTANCE.
 */
package unnamed;

/** Opens the payment-method change (SubscriptionViewModel.handleAction). */
public final class ManagePaymentMethod implements SubscriptionAction {
    public static final ManagePaymentMethod INSTANCE = new ManagePaymentMethod();

    private ManagePaymentMethod() {
    }
}
