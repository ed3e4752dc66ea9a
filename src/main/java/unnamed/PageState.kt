package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The remote config as Koin binds it (ActionDispatcher2 registers RemoteConfigFetcher under this type;
 * PlanRepository takes it): the count of configs applied so far. Only the member RemoteConfigFetcher
 * overrides. (ActionDispatcher's reader state and the search screen's page state use the same name for
 * other things.)
 */
interface PageState {
    val pendingCountFlow: StateFlow<Int>
}
