package unnamed

import com.prinonor.core.model.FavSortOrder
import com.prinonor.core.model.FavSortType
import kotlin.coroutines.Continuation

/**
 * The combine transform of the favourites view model's five search sources (CombinedFlow kind 7): the
 * collection, the (debounced) search text, the sort kind, the sort order and the page, and the continuation.
 * It gives the page request SuspendTask2 kind 3 loads.
 */
class SearchCombiner(@JvmField val completion: Continuation<Any?>?) :
    Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Continuation<Any?>): Any? =
        ChaptersRequest(p1 as String, p2 as String, p5 as Int, p3 as FavSortType, p4 as FavSortOrder)
}
