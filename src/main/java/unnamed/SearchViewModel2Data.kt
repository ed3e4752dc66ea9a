package unnamed

import com.prinonor.data.parser.model.FilterRemote
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf


/*
 * SearchViewModel2's names for members of the data layer (SearchResultLoader; MangaRepository's are
 * in MangaRepositoryCalls.kt, PlanRepository's in SearchViewModel2Types.kt), handed on to the
 * members of the files that do the same.
 */

/** The source the screen opens with: the stored current source, else the default plan. */
val SearchViewModel2.defaultSource: Plan
    get() = mapper.getSource(settings.currentSourceId.getValue(settings, UserSettings.PROPERTIES[31]) as String? ?: "")

/** A source's filters (SearchResultLoader.loadFilteredTags). */
suspend fun SearchResultLoader.getFilters(sourceId: String, showAll: Boolean): FilterRemote? = loadFilteredTags(sourceId, showAll)

/**
 * The sort orders a source offers: the Gen-2 parsers take no sort order, so each offers only the
 * screen's default one (the order SearchViewModel2 starts with).
 */
suspend fun SearchResultLoader.getSortOrders(sourceId: String): ImmutableList<SortOrder> = persistentListOf(SortOrder.POPULARITY)
