/*
 * A stateless singleton action: the private constructor leaves INSTANCE as its one value.
 */
package unnamed;

/** Hides the cancel-subscription dialog (SubscriptionViewModel.handleAction). */
public final class HideCancelDialog implements SubscriptionAction {
    public static final HideCancelDialog INSTANCE = new HideCancelDialog();

    private HideCancelDialog() {
    }
}
