package unnamed;

/** How a checkout is paid (SubscriptionViewModel.startPurchase: ordinal 0 once, 1 auto-renewing, 2 the payment method). */
public enum PurchaseMode {
    ONCE,
    AUTO_RENEW,
    PAYMENT_METHOD
}
