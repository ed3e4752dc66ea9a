package unnamed

/** PlanRepository's name for the RetryResultState it is given: SubscriptionRepository (status). */
typealias RetryResultStateImpl = SubscriptionRepository
