/*
 * Acts as the continuation of a suspending call to first on a Flow. When resumed, it stores the
 * result, marks the label with the sign bit and calls first again with itself. The fields keep the
 * values that call works with across a suspension.
 */
package kotlinx.coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref.ObjectRef

class FirstContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var resultRef: ObjectRef<Any?>? = null
    var collector: `StartedLazily$command$1$1`? = null
    var label: Int = 0
    /**
     * Holds the most recent resume value, success or failure, and is overwritten on each resume.
     */
    var result: Result<Any?> = Result.success(null)

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters first with this continuation; the marked label resumes the suspended call
        val first: suspend Flow<Any?>.(suspend (Any?) -> Boolean) -> Any? = Flow<Any?>::first
        return (first as Function3<Flow<Any?>?, Any?, Continuation<Any?>, Any?>).invoke(null, null, this)
    }
}
