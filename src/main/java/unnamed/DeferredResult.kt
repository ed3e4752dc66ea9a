/*
 * Runs a suspend block once and unwraps the value from the ResultWrapper it yields, keeping its
 * resume state in an AwaitContinuation.
 */
package unnamed

class DeferredResult(
    val source: ValueSource,
    val block: SuspendBlock,
) {
    fun awaitResult(continuation: ContinuationBase?): Any? {
        val frame = run {
            // A frame with the top bit of its label set is this method's own frame being resumed,
            // so the bit is cleared and the frame is reused instead of allocating a new one.
            if (continuation is AwaitContinuation) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    return@run continuation
                }
            }
            AwaitContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            frame.label = 1
            // Label 1 is stored first so that a resume after suspension skips straight to the
            // unwrap below.
            result = block.invoke(frame)
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return (result as ResultWrapper).value
    }
}
