package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * The receivers and arguments of DispatchFunction2's kinds 0 to 6 and 8 to 10, which nothing in the
 * files constructs (only its default kind, SubscriptionViewModel.applyAuthState, is used): each has the
 * members those kinds call; where a body is not in the files it does nothing.
 */

/** Kind 0: takes the list it is given. */
fun interface ListSink {
    fun accept(items: List<*>)
}

/** Kind 1's argument: a selection, or null when cleared. */
class Selection

/** Kind 1's observing job: its body is not in the files. */
class ObserveJob(val owner: StateOwner, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** Kinds 3 and 6: a keyed store that must be open before a put. */
abstract class Cache {
    @JvmField
    var store: Any? = null

    fun ensureOpen() = check(store != null)
}

class SettingsHolder : Cache()

/** Kinds 3 and 6: a stored value. */
class CacheValue

/** Kinds 4 and 5: a time stamp. */
class TimeValue(@JvmField val value: Long)

/** Kinds 4 and 5: a session with the scope its time sync runs in. */
class Session(@JvmField val scope: Scope) {
    fun interface Scope {
        fun context(): CoroutineScope
    }
}

/** Kinds 4 and 5: the session's time sync (kinds 2 and 3): its body is not in the files. */
class TimeSyncBlock(val session: Session, val time: Long, completion: Continuation<*>?, val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** Kind 8's colours and elevation, kind 9's first and third arguments (Compose values not in the files). */
interface eu0

interface fu0

interface la1

interface hf8
