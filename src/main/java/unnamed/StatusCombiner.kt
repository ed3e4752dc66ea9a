package unnamed

import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.ImmutableSet

/**
 * The combine transform of the favourites view model's four status sources (mode, selection, loading,
 * updating; CombinedFlow kind 6): arity 5 = four values and the continuation. It gives the filters
 * SuspendBuilderContinuation reads.
 */
class StatusCombiner(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) :
    Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Continuation<Any?>): Any? =
        SearchFilters(p1 as FavoriteState, p2 as ImmutableSet<*>, p3 as Boolean, p4 as Boolean)
}
