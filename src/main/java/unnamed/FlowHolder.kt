package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Something that exposes one flow for others to collect: ScopedSuspendAction's owner, CoroutineTask kind 7's
 * session source and kind 25's controller store. No class of the files holds it; written from those callers:
 * the one member they read.
 */
interface FlowHolder {
    val flow: Flow<Any?>
}
