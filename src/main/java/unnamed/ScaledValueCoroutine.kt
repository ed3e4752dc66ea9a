/*
 * Converts the input's value with the standard scale conversion and passes it, along with this
 * coroutine's continuation, to the owner's target. It returns Unit once that update resumes the
 * continuation, or right away if the update does not suspend.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ScaledValueCoroutine(
    private val owner: ZoomHelper,
    private val input: ScaleSource,
    private val variant: Byte
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val target = owner.target
        val raw = input.value
        val scaled = ScaleConversions.standard.transform(raw)
        // The target takes the continuation ahead of the value
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> target.update(continuation, scaled) }
        return Unit
    }
}
