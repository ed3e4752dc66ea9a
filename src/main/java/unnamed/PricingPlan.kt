package unnamed

/** What SubscriptionService.startCheckout is asked to start: each has its own endpoint. */
enum class PricingPlan {
    CHECKOUT,
    SUBSCRIBE,
    PAYMENT_METHOD,
}
