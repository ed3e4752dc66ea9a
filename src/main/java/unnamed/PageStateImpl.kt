package unnamed

import kotlinx.coroutines.flow.StateFlow

/** PlanRepository's name for the PageState it is given: RemoteConfigFetcher. */
typealias PageStateImpl = RemoteConfigFetcher

/** Bumped once per applied remote config. */
val PageStateImpl.updates: StateFlow<Int>
    get() = pendingCountFlow

/**
 * Fetches and applies the remote config through the fetcher's guarded entry: a failed fetch (no backend
 * reachable) is printed, not thrown out of PlanRepository's launch, and a fresh config is not fetched
 * twice within the throttle interval.
 */
suspend fun PageStateImpl.fetchAll() = refreshIfStale()
