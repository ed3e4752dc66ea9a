/*
 * Adapts a transform of one, two or five arguments to a three-argument suspend function that takes
 * a collector, the latest value or values and a continuation, and emits the transform's result to
 * that collector. Each invoke makes a fresh instance that carries the collector and values, then
 * starts it with invokeSuspend. There, label steps through three states: calling the transform,
 * resuming with its result, and resuming after emit. classId decides how the stored value is
 * unpacked into the transform's arguments.
 */
package kotlinx.coroutines.flow

import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteFragmentViewModel
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class CombineSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by invoke before the start, and cleared just before emitting.
     */
    var flowCollector: FlowCollector<Any?>? = null
    /**
     * Holds a single value for tag 1 and an array of values for tags 0 and 2.
     */
    var value: Any? = null
    /**
     * A value of 0 means not started, 1 means waiting on the transform, and 2 means waiting on
     * emit.
     */
    var label: Int = 0
    val classId: Int
    val transform: Any

    /**
     * Arity 3 matches invoke, which takes the collector, the values and the continuation.
     */
    constructor(transform: suspend (Any?) -> Any?, completion: Continuation<Any?>?) : super(3, completion) {
        this.classId = 1
        this.transform = transform
    }

    constructor(
        completion: Continuation<Any?>?,
        transform: suspend (List<*>, List<*>, FavoriteState, String, FavoriteFragmentViewModel.FavoriteUiState) -> Any?
    ) : super(3, completion) {
        this.classId = 2
        this.transform = transform
    }

    constructor(transform: suspend (Any?, Any?) -> Any?, completion: Continuation<Any?>?) : super(3, completion) {
        this.classId = 0
        this.transform = transform
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>
        return when (classId) {
            0 -> {
                // Only entries 0 and 1 are passed to the transform, so the array needs at least
                // two.
                val values = p2 as Array<Any?>
                val continuation = p3 as Continuation<Any?>
                val suspendLambda = CombineSuspendLambda(transform as suspend (Any?, Any?) -> Any?, continuation)
                suspendLambda.flowCollector = collector
                suspendLambda.value = values
                // Runs until the first suspension and returns COROUTINE_SUSPENDED, or returns Unit
                // once emit has finished.
                suspendLambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val continuation = p3 as Continuation<Any?>
                val suspendLambda = CombineSuspendLambda(transform as suspend (Any?) -> Any?, continuation)
                suspendLambda.flowCollector = collector
                suspendLambda.value = p2
                suspendLambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val values = p2 as Array<Any?>
                val continuation = p3 as Continuation<Any?>
                val suspendLambda = CombineSuspendLambda(
                    continuation,
                    transform as suspend (List<*>, List<*>, FavoriteState, String, FavoriteFragmentViewModel.FavoriteUiState) -> Any?
                )
                suspendLambda.flowCollector = collector
                suspendLambda.value = values
                suspendLambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val collector: FlowCollector<Any?>?
        val transformed: Any?
        when (label) {
            0 -> {
                // A failure handed in at the start is rethrown before the transform runs.
                result.getOrThrow()
                collector = flowCollector
                // Set before the transform is called, so a suspended transform resumes into branch
                // 1 with its result.
                label = 1
                transformed = when (classId) {
                    0 -> {
                        val values = value as Array<Any?>
                        (transform as Function3<Any?, Any?, Continuation<Any?>, Any?>).invoke(values[0], values[1], this)
                    }
                    1 -> (transform as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, this)
                    else -> {
                        // The entries must be, in order, a List, a List, a FavoriteState, a String
                        // and a FavoriteUiState; any mismatch throws a ClassCastException.
                        val values = value as Array<Any?>
                        (transform as Function6<List<*>, List<*>, FavoriteState, String, FavoriteFragmentViewModel.FavoriteUiState, Continuation<Any?>, Any?>)
                            .invoke(
                                values[0] as List<*>,
                                values[1] as List<*>,
                                values[2] as FavoriteState,
                                values[3] as String,
                                values[4] as FavoriteFragmentViewModel.FavoriteUiState,
                                this
                            )
                    }
                }
                if (transformed === suspended) return suspended
            }
            1 -> {
                collector = flowCollector
                // The transform's result arrives as the resume value, and a failed transform is
                // rethrown here.
                transformed = result.getOrThrow()
            }
            2 -> {
                // Resumption after a suspended emit ends here, and any failure from emit is
                // rethrown.
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The local copy is used for emit, so the field no longer holds the collector.
        flowCollector = null
        label = 2
        val emit = collector!!::emit as Function2<Any?, Continuation<Unit>, Any?>
        // Passing this as the continuation makes a suspending emit resume into branch 2.
        if (emit.invoke(transformed, this) === suspended) return suspended
        return Unit
    }
}
