package unnamed;

/** The one subscription step that may run at a time (SubscriptionViewModel.tryBeginStep). */
public enum SubscriptionStep {
    CHECKOUT_ONCE,
    CHECKOUT_AUTO_RENEW,
    PAYMENT_METHOD,
    CANCEL,
    RESUME,
    POLL
}
