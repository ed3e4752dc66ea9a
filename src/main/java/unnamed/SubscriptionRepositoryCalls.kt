package unnamed

/**
 * The body start() launches (CoroutineTask kind 3): refreshIfStale called with the caller's
 * continuation.
 */
fun SubscriptionRepository.refresh(completion: Continuation2): Any? = suspendCall(completion) { refreshIfStale() }
