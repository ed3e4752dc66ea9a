package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * CoroutineTask kind 7's collector of the session's source flow (kind 2 of a merged lambda class, with three
 * refs and the session): its body is not in the files, so it does nothing with the values.
 */
@Suppress("UNUSED_PARAMETER")
class SessionCollector(
    val first: ValueRef, val second: ValueRef, val third: ValueRef, val session: ReaderSession, kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
