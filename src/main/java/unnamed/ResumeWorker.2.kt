package unnamed

import kotlinx.coroutines.coroutineScope

/**
 * Mode 1 only calls update(). Mode 2 awaits inside coroutineScope, and other modes await directly.
 */
suspend fun ResumeController.loadResume(mode: Byte): Any? {
    if (mode == 0.toByte()) return operation().await()
    if (mode == 1.toByte()) {
        update()
        return Unit
    }
    if (mode == 2.toByte()) return coroutineScope { operation().await() }
    return operation().await()
}
