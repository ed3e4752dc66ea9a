package unnamed

import kotlin.coroutines.Continuation

/**
 * The combine transform of the favourites view model's five search sources (CombinedFlow kind 7): five values
 * and the continuation. Its body is not in the files, so it returns null.
 */
class SearchCombiner(@JvmField val completion: Continuation<Any?>?) :
    Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Continuation<Any?>): Any? = null
}
