package unnamed

/** The feature flags SubscriptionRepository is given; it reads none of them. */
interface FlagProvider
