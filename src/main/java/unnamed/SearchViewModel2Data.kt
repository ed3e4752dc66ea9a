package unnamed

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * SearchViewModel2's names for members of the data layer (PlanRepository, SearchResultLoader;
 * MangaRepository's are in MangaRepositoryCalls.kt), handed on to the members of the files that do the same.
 */

/** A source by id; an unknown id gives the default plan (PlanRepository.findPlanById). */
fun PlanRepository.getSource(id: String): Plan = findPlanById(id)

/** The sources the picker offers (PlanRepository.userPlans). */
val PlanRepository.sources: Flow<ImmutableList<Plan>> get() = userPlans.map { it.toImmutableList() }

/** The source the screen opens with: the stored current source, else the default plan. */
val SearchViewModel2.defaultSource: Plan
    get() = mapper.getSource(settings.currentSourceId.getValue(settings, UserSettings.PROPERTIES[31]) as String? ?: "")

/** A source's filters (SearchResultLoader.loadFilteredTags). */
suspend fun SearchResultLoader.getFilters(sourceId: String, showAll: Boolean): FilterSet? = loadFilteredTags(sourceId, showAll)

/**
 * A source's filters as the filter sheet holds them: its statuses, genres and tags, its types as
 * formats; no range is set and matching is not strict.
 */
fun FilterSet.toFilterSet(): SearchFilterSet = SearchFilterSet(
    statuses.toImmutableList(),
    genres.toImmutableList(),
    tags.toImmutableList(),
    types.toImmutableList(),
    -1,
    -1,
    false,
)
