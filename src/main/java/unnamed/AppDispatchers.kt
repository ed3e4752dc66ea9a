package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher background work runs on: kotlinx.coroutines' Dispatchers.Default. */
object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.Default
}
