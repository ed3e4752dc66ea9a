/*
 * Carries the new auto-renew setting, true for on, as one immutable subscription action.
 */
package unnamed;

/** The auto-renew choice changed (SubscriptionViewModel.handleAction). */
public final class AutoRenewToggled implements SubscriptionAction {
    public final boolean enabled;

    public AutoRenewToggled(boolean enabled) {
        this.enabled = enabled;
    }
}
