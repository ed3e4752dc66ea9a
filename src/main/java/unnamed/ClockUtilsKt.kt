/*
 * Holds shared defaults plus two helpers: one chains an i97 element onto a Modifier, the other
 * suspends on a da7 and returns an mn5.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@JvmField
val defaultSpec = j97()

@JvmField
val defaultParams = b42(1.toByte())

@JvmField
val defaultLogger = ny5(1.toByte())

fun applyPointerModifier(
    modifier: Modifier,
    state: r97,
    config: ls5,
    enabled: Boolean,
    reverseDirection: Boolean,
    source: xd5
): Modifier = modifier.B(i97(state, config, enabled, reverseDirection, source))

suspend fun awaitFrameNanos(state: da7, offset: Long): mn5 {
    val consumed = mu6()
    val action = p76(1.toByte(), offset, null, state, consumed)
    // consumed goes into the action; after state.g resumes, state.i turns its c field into the
    // result.
    suspendCoroutineUninterceptedOrReturn<Any?> { state.g(gf5.Default, action, it) }
    return mn5(state.i(consumed.c))
}
