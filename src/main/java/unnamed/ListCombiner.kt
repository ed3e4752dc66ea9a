package unnamed

import com.prinonor.core.model.FavSortOrder
import com.prinonor.core.model.FavSortType
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.ImmutableList

/**
 * The combine transform of the favourites view model's five list sources (CombinedFlow kind 7): collection,
 * search text, sort kind, sort order and collections, and the continuation. It gives the query
 * SuspendBuilderContinuation reads.
 */
class ListCombiner(@JvmField val completion: Continuation<Any?>?) :
    Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Continuation<Any?>): Any? =
        FavoritesListQuery(p1 as String, p2 as String, p3 as FavSortType, p4 as FavSortOrder, p5 as ImmutableList<*>?)
}
