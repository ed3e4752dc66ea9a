/*
 * A stateless subscription action; its single shared instance asks for the cancel-subscription
 * dialog.
 */
package unnamed;

/** Shows the cancel-subscription dialog (SubscriptionViewModel.handleAction). */
public final class ShowCancelDialog implements SubscriptionAction {
    public static final ShowCancelDialog INSTANCE = new ShowCancelDialog();

    private ShowCancelDialog() {
    }
}
