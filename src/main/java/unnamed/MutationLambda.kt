package unnamed

import kotlin.coroutines.Continuation

/**
 * The empty block of a mutation that only takes the mutex: a running lower-or-equal priority mutation
 * (an animation) is cancelled, nothing else is done.
 */
@Suppress("UNUSED_PARAMETER")
class MutationLambda(arity: Int, completion: Continuation<*>?, variant: Int) : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
