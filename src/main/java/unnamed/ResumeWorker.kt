/*
 * Dispatches on a mode byte: ResumeWorker loads through the loader for 0, otherwise through the
 * lazy store; loadResume awaits operation() except for mode 1, which calls update() and returns
 * Unit.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class ResumeWorker(val owner: DataSource, val mode: Byte) {
    suspend operator fun invoke(): Any? = when (mode) {
        0.toByte() -> owner.loader().load()
        else -> (owner.lazyStore.value as SuspendValue).execute(RequestParams(3, null))
    }
}

suspend fun ResumeController.loadResume(mode: Byte): Any? {
    if (mode == 0.toByte()) return operation().await()
    if (mode == 1.toByte()) {
        update()
        return Unit
    }
    if (mode == 2.toByte()) return coroutineScope { operation().await() }
    return operation().await()
}
