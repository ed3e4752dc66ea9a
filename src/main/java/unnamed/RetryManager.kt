package unnamed

import com.prinonor.ui.MainActivity

/**
 * CoroutineTask's names for MainActivity's parts: RetryManager is its ResumeRefresher, finishStartup its
 * startUp, and the repository's restart its start (which reloads the cached state and checks staleness on
 * every call).
 */
typealias RetryManager = ResumeRefresher

fun MainActivity.finishStartup() = startUp()

fun SubscriptionRepository.restart() = start()
