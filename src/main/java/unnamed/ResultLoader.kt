/*
 * Loads a page image through a use case, runs a LoadTask on the loaded page and publishes the
 * outcome in an observable state cell. load is a resumable suspend function whose frame stores its
 * label and the loaders to update, so it can resume after either of its two suspensions. Failures
 * other than cancellation are printed and published as a default result.
 */
package unnamed

import java.util.concurrent.CancellationException

class ResultLoader(
    val image: PageImage,
    val useCase: UseCase,
    val scope: TaskScope,
) {
    /**
     * Starts as InitialState with null and is replaced by load with either the task's result or
     * the default.
     */
    val state: StateCell = ModifierFactory.mutableStateOf(InitialState(null))

    fun load(continuation: ContinuationBase?): Any? {
        val frame = run {
            if (continuation is LoadContinuation) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    return@run continuation
                }
            }
            LoadContinuation(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Label 0 is a fresh call, 1 resumes after useCase.load and 2 resumes after the task; any
        // other label is a bad resume and yields null.
        if (label != 0 && label != 1 && label != 2) {
            ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        var target: ResultLoader? = this
        var fallback: ResultLoader? = this
        if (label == 1) {
            target = frame.loader
            fallback = frame.saved as ResultLoader?
        } else if (label == 2) {
            target = frame.owner
            fallback = frame.loader
        } else {
            ResultUtils.throwOnFailure(result)
        }
        var loaded: LoadResult
        try {
            if (label == 2) {
                ResultUtils.throwOnFailure(result)
            } else {
                if (label == 1) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    frame.saved = this
                    frame.loader = this
                    frame.label = 1
                    // Before suspending, the frame holds this loader in saved and loader, which
                    // label 1 reads back on resume.
                    result = useCase.load(image, false, frame)
                    if (result === suspended) {
                        return suspended
                    }
                    target = this
                    fallback = target
                }
                val page = result as LoadedPage
                val task = LoadTask(page, this, null, 14)
                frame.saved = null
                frame.loader = fallback
                frame.owner = target
                frame.label = 2
                // The task runs through runInScope, and on resume label 2 reads owner and loader
                // back as the state targets.
                result = CollectionUtils.runInScope(task, frame)
                if (result === suspended) {
                    return suspended
                }
            }
            loaded = result as LoadResult
        } catch (e: CancellationException) {
            // Ensure that cancellation is propagated correctly
            throw e
        } catch (e: Exception) {
            // Any other exception is printed and turned into the default result, so the state
            // still receives a value.
            e.printStackTrace()
            loaded = ResultHolderDefault.INSTANCE
            target = fallback
        }
        target!!.state.setValue(loaded)
        return UnitValue.INSTANCE
    }
}
