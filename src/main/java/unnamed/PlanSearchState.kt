package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import kotlinx.collections.immutable.ImmutableList

/**
 * One catalog plan's search in the other-sources screen (UserPlanViewModel): the manga it found for
 * the selected query, and whether the search is running or failed. Written from the view model.
 */
data class PlanSearchState(
    val plan: Plan,
    val results: ImmutableList<MangaEntity>,
    val isLoading: Boolean,
    val isError: Boolean,
)
