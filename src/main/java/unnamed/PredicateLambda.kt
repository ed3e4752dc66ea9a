package unnamed

import kotlin.coroutines.Continuation

/**
 * The predicate of CoroutineTask kind 25's first { } on the controller's store flow (kind 3 of a merged
 * suspend lambda class): its body is not in the files, so it accepts the first value. A suspend function in
 * Java shape (value, continuation) that never suspends.
 */
@Suppress("UNUSED_PARAMETER")
class PredicateLambda(arity: Int, completion: Continuation<*>?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, completion: Any?): Any? = true
}
