package unnamed

/** kotlinx.coroutines' CoroutineScope under the name the suspend-lambda bodies use (Java callers name CoroutineScope). */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
