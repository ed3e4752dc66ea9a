package unnamed

import androidx.compose.ui.text.AnnotatedString
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/*
 * The explore screen's types that hold a catalogue manga (MangaRequest, the MangaEntity that
 * SearchResultLoader.loadDistinctItems returns), written from SearchViewModel2's use of them.
 */

/** SearchViewModel2's screen state (its PageState). */
data class SearchPageState(
    val source: Plan,
    val mode: SearchMode,
    val sortOrder: SortOrder,
    val sortOrders: ImmutableList<SortOrder>,
    val filters: SearchFilterSet?,
    val appliedFilters: SearchFilterSet?,
    val queryInput: String,
    val query: String,
    val visibleFilters: ImmutableList<FilterOption>,
    val categories: ImmutableList<Category>,
    val page: Int,
    val hasNextPage: Boolean,
    val isLoading: Boolean,
    val isLoadingNextPage: Boolean,
    val isLoadingFilters: Boolean,
    val error: Throwable?,
    val isSearchExpanded: Boolean,
    val searchHistory: ImmutableList<String>,
    val showSearchHistory: Boolean,
    val showFilterSheet: Boolean,
    val showSourcePicker: Boolean,
    val showCategoryDialog: Boolean,
    val sources: ImmutableList<Plan>,
    val libraryIds: ImmutableList<Long>,
    val preview: MangaPreview?,
    val displaySettings: Any?,
    val showReadingProgress: Boolean,
    val showNotice: Boolean,
)

/**
 * One page of a source's catalogue (SearchResultLoader.loadDistinctItems' DistinctResult): the manga
 * left visible, and whether the source's fetch itself was empty.
 */
data class SearchPage(val items: List<MangaRequest>, val isFetchEmpty: Boolean) {
    companion object {
        val EMPTY = SearchPage(emptyList(), true)
    }
}

typealias DistinctResult = SearchPage

/**
 * SearchViewModel2's pager (its ActionDispatcher): bound once to the view model's scope and page
 * loader, restarted with start(), then asked for the first page or the next one. It keeps the pages'
 * manga in [items] and its progress in [progress], which SearchViewModel2 copies into its state.
 */
class SearchPager {
    var scope: CoroutineScope? = null
    var loader: (suspend (Int) -> SearchPage)? = null
    val items = MutableStateFlow<List<MangaRequest>>(emptyList())
    /** Starts out loading: the view model asks for the first page at once. */
    val progress = MutableStateFlow(PagerProgress(isLoading = true))
    var page = 0

    fun bind(scope: CoroutineScope, loader: suspend (Int) -> SearchPage) {
        this.scope = scope
        this.loader = loader
    }

    fun start() {
        page = 0
    }

    suspend fun loadFirstPage() {
        items.value = emptyList()
        load(1, false)
    }

    /** Continues from the page of the state the caller checked; nothing when it has no next page. */
    suspend fun loadNextPage(state: SearchPageState) {
        if (!state.hasNextPage) return
        load(state.page + 1, true)
    }

    /** A page whose source fetch was empty is the last one; a failed load keeps the pages loaded so far. */
    private suspend fun load(number: Int, next: Boolean) {
        val loader = loader ?: return
        progress.update { it.copy(isLoading = !next, isLoadingNextPage = next, error = null) }
        val result = try {
            loader(number)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            progress.update { it.copy(isLoading = false, isLoadingNextPage = false, error = e) }
            return
        }
        page = number
        items.value = if (next) items.value + result.items else result.items
        progress.value = PagerProgress(number, !result.isFetchEmpty, false, false, null)
    }
}

/** What the pager has loaded: the last page, whether another may follow, the loads running, the last error. */
data class PagerProgress(
    val page: Int = 0,
    val hasNextPage: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val error: Throwable? = null,
)

/** A manga to add to or remove from the library, with the category it goes into. */
data class LibraryEntry(val manga: MangaRequest, val categoryId: String?)

fun MangaRequest.toLibraryEntry(): LibraryEntry = LibraryEntry(this, null)

/** The library actions SearchViewModel2 both offers and hands on. */
interface LibraryActionHandler {
    fun addToLibrary(entry: LibraryEntry)

    fun removeFromLibrary(entry: LibraryEntry)

    fun reorderCategories(categories: List<Category>)

    fun updateCategory(category: Category)

    fun bindScope(scope: CoroutineScope)

    fun createCategory(category: Category)
}

/** The preview of a catalogue manga: shown at once, filled in when its details load. */
data class MangaPreview(
    val manga: MangaRequest,
    val isLoading: Boolean = true,
    val description: AnnotatedString = AnnotatedString(""),
    val genres: ImmutableList<String> = persistentListOf(),
    val title: String = "",
    val author: Author? = null,
    val artist: Author? = null,
    val status: String? = null,
    val chapterCount: Int = 0,
    val isEmpty: Boolean = false,
)

fun parseDescription(description: String): AnnotatedString = AnnotatedString(description.trim())

data class OpenManga(val manga: MangaRequest) : SearchAction

data class ShowPreview(val manga: MangaRequest) : SearchAction

data class AddToLibrary(val manga: MangaRequest) : SearchAction

data class RemoveFromLibrary(val manga: MangaRequest) : SearchAction

