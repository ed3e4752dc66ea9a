/*
 * Forwards a progress event to the Applier, wrapping it in Paused when mode is 0 and passing it
 * unchanged for any other mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ProducerSuspendLambda(
    private val mode: Byte,
    private val source: Applier,
    private val input: ProgressEvent,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0.toByte() -> source.accept(Paused(input))
            else -> source.accept(input)
        }
    }
}
