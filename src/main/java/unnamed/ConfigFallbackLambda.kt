/*
 * Replaces an upstream failure with a value emitted to the flow collector, and kind chooses the
 * rule. invoke makes a fresh instance per call, stores collector and cause, and runs
 * invokeSuspend. There, handled tells the first run apart from the resumption after a suspended
 * emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ConfigFallbackLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val kind: Byte
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set just before emit, so a resumed run only rethrows any failure from emit and returns Unit.
     */
    @JvmField var handled: Boolean = false
    @JvmField var collector: t23? = null
    @JvmField var cause: Throwable? = null

    override fun invoke(collector: Any?, cause: Any?, completion: Any?): Any? {
        val lambda = ConfigFallbackLambda(3, completion as Continuation<Any?>, kind)
        lambda.collector = collector as t23?
        lambda.cause = cause as Throwable?
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = Unit
        return if (kind.toInt() == 0) {
            val target = collector
            val error = cause
            if (handled) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                // Kind 0 recovers only from IOException, emitting pe5(true); every other cause is
                // rethrown.
                if (error !is IOException) {
                    throw error!!
                }
                val empty = pe5(true)
                // The fields are cleared before the emit; target and error are local copies taken
                // earlier.
                collector = null
                cause = null
                handled = true
                if (target!!.emit(empty, this) === COROUTINE_SUSPENDED) {
                    outcome = COROUTINE_SUSPENDED
                }
            }
            outcome
        } else {
            if (handled) {
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val target = collector
                // Kind 1 recovers from any cause, logging it and emitting mp3.B.
                Log.w("FirebaseSessions", "Failed to read config values: $cause")
                val fallback = mp3.B
                collector = null
                handled = true
                if (target!!.emit(fallback, this) === COROUTINE_SUSPENDED) {
                    outcome = COROUTINE_SUSPENDED
                }
            }
            outcome
        }
    }
}
