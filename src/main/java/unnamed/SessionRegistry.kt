package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * The sessions of a registry and the context whose job they live under: CoroutineTask kind 23 waits
 * for that job, then cancels every session and shuts its executor down.
 */
class SessionRegistry(val context: CoroutineContext, val sessions: MutableMap<Any?, SessionEntry>)
