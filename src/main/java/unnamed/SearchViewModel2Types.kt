package unnamed

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/*
 * The explore screen's own types (SearchViewModel2). None of them is in the files: each is written
 * from SearchViewModel2's use of it, with the members it calls. Where the name SearchViewModel2 uses
 * means something else in another file (PageState, ActionDispatcher, FilterSet, Retry, ContentPreferences),
 * the type here has a name of its own and SearchViewModel2 imports it under its name.
 */

/** A filter option of a source (id, name) with its state: null unset, true included, false excluded. */
data class FilterOption(val id: String, val name: String, val state: Boolean?)

/**
 * The filters of the explore screen's filter sheet (SearchViewModel2's FilterSet) are the sheet's
 * FilterParams (types, genres, tags, statuses, year range, year filter on); SearchViewModel2 names
 * the statuses statusOptions, the types formats, the years rangeStart/rangeEnd and the year switch strictMatch.
 */
typealias SearchFilterSet = FilterParams

val FilterParams.statusOptions: ImmutableList<FilterOption> get() = statuses
val FilterParams.formats: ImmutableList<FilterOption> get() = types
val FilterParams.rangeStart: Int get() = yearFrom
val FilterParams.rangeEnd: Int get() = yearTo
val FilterParams.strictMatch: Boolean get() = isYearEnabled

/** A filter option as a filter request sends it. */
data class RemoteFilterOption(val id: String, val state: Boolean?)

fun FilterOption.toRemote(): RemoteFilterOption = RemoteFilterOption(id, state)

/** The filters of a FilterRequest, in the order SearchViewModel2.loadPage passes them. */
data class RemoteFilters(
    val statusOptions: List<RemoteFilterOption>,
    val genres: List<RemoteFilterOption>,
    val tags: List<RemoteFilterOption>,
    val formats: List<RemoteFilterOption>,
    val rangeStart: Int,
    val rangeEnd: Int,
    val strictMatch: Boolean,
)

/**
 * A request for one page of a source's catalogue (SearchResultLoader.search). Every caller passes
 * null as the last argument; what it stands for is not in the files.
 */
sealed interface CatalogRequest {
    val page: Int
}

data class BrowseRequest(override val page: Int, val sortOrder: SortOrder, val extra: Any?) : CatalogRequest

data class QueryRequest(override val page: Int, val query: String, val limit: Int, val extra: Any?) : CatalogRequest

data class FilterRequest(val filters: RemoteFilters, override val page: Int, val sortOrder: SortOrder, val extra: Any?) : CatalogRequest

/**
 * SearchViewModel2's MangaDetails are the stored manga's info row (MangaRepository.getMangaDetails):
 * its title is the Russian name; v39's row keeps one author and no artist.
 */
val MangaInfoEntity.artist: Author? get() = null

/** The list display settings SearchViewModel2 copies into its state; what they hold is not in the files. */
class DisplayPreferences(val displaySettings: StateFlow<Any?>)

/** The app's string resources the view models send as messages. */
object AppStrings {
    @OptIn(InternalResourceApi::class)
    val addedToLibrary: Lazy<StringResource> = lazy { StringResource("string:added_to_library", "added_to_library", emptySet()) }

    // s8g: the e-mail chooser's title EmailIntentSender (uu.kt) reads; the key follows the property's name as above.
    @OptIn(InternalResourceApi::class)
    val chooserTitle: Lazy<StringResource> = lazy { StringResource("string:chooser_title", "chooser_title", emptySet()) }
}

data class ShowMessage(val message: Lazy<StringResource>) : SearchEffect

data class ApplyFilters(val filters: SearchFilterSet) : SearchAction

/** SearchViewModel2's Retry action. */
data object SearchRetry : SearchAction

/**
 * What SearchViewModel2 reads of the library (its ContentPreferences; the ContentPreferences of the
 * files holds the adult-content settings): the ids of the manga in the library.
 */
class LibraryIdsSource(val libraryIds: Flow<ImmutableList<Long>>)

/** The current source id as it changes (UserSettings.currentSourceFlow). */
val DomainResolver.sourceIdChanges: Flow<String> get() = currentSourceFlow.filterIsInstance<String>()

/** Whether the explore screen's notice was dismissed; stored like the other UserSettings flags. */
var DomainResolver.searchNoticeDismissed: Boolean
    get() = PreferenceDelegates.booleanPreference(store, "searchNoticeDismissed", false)
        .getValue(this, DomainResolver::searchNoticeDismissed) as Boolean
    set(value) = PreferenceDelegates.booleanPreference(store, "searchNoticeDismissed", false)
        .setValue(this, DomainResolver::searchNoticeDismissed, value)

/** A source by id; an unknown id gives the default plan (PlanRepository.findPlanById). */
fun PlanRepository.getSource(id: String): Plan = findPlanById(id)

/** The sources the picker offers (PlanRepository.userPlans). */
val PlanRepository.sources: Flow<ImmutableList<Plan>> get() = userPlans.map { it.toImmutableList() }

/**
 * A source's filters (the parsers' FilterRemote) as the filter sheet holds them: the same fields in
 * the same order.
 */
fun FilterRemote.toFilterSet(): SearchFilterSet = FilterParams(
    types.toFilterOptions(),
    genres.toFilterOptions(),
    tags.toFilterOptions(),
    statuses.toFilterOptions(),
    yearFrom,
    yearTo,
    isYearEnable,
)

/** The parsers' filter items as options: FilterItem.isInclude is the option's state. */
fun List<FilterItem>.toFilterOptions(): ImmutableList<FilterOption> = map { FilterOption(it.id, it.name, it.isInclude) }.toImmutableList()

/** SearchViewModel2's copy of a filter set with other genres (and tags): FilterParams' copy (flag 4 keeps the tags). */
fun FilterParams.copy(genres: ImmutableList<FilterOption>, tags: ImmutableList<FilterOption>? = null): FilterParams =
    FilterParams.copyWith(this, genres, tags, if (tags == null) 4 else 0)
