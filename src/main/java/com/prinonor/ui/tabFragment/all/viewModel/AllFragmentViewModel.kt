/*
 * Holds the state for a paged manga list from the selected source, plus the user's collections and
 * favourites. The source is loaded from SourcesHelper at start and replaced whenever the
 * "currentSourceId" preference changes. setData fetches page 1 from ParserHelper for that source,
 * and loadMoreData appends the following pages. Both publish through a single StateFlow that the
 * screen collects. The preference listener is registered in init and removed in onCleared.
 */
package com.prinonor.ui.tabFragment.all.viewModel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.Manga
import java.util.concurrent.CancellationException
import com.prinonor.data.db.mapper.toDTO
import com.prinonor.ui.base.model.toEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
// p12:
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.ui.base.model.FavoriteMangaCheck
import kotlinx.coroutines.flow.first

class AllFragmentViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
    private val sharedPref: SharedPreferences,
    private val sharedPrefHelper: SharedPrefHelper,
    helper: SourcesHelper,
) : ViewModel() {

    /**
     * Reacts only to the "currentSourceId" key with a non-null value: it resolves that uri through
     * helper and stores each emitted Source. It does not refetch the list, so the new source is
     * used by the next setData or loadMoreData call.
     */
    private val sharedListener =
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
            when (key) {
                "currentSourceId" -> preferences.getString("currentSourceId", null)?.let { uri ->
                    viewModelScope.launch {
                        helper.getSourceByUri(uri).collect {
                            source = it
                        }
                    }
                }
            }
        }

    /**
     * Pairs with the registration in init, so preference changes stop reaching this ViewModel once
     * it is cleared.
     */
    override fun onCleared() {
        sharedPref.unregisterOnSharedPreferenceChangeListener(sharedListener)
    }

    private var job: Job? = null

    private val _currentSource: MutableSharedFlow<Source> = MutableSharedFlow(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * currentPage is the last page requested, hasMoreData is whether that page returned any manga,
     * and error is reset to null after every successful fetch.
     */
    data class AllMangaUiState(
        val isLoading: Boolean,
        val currentPage: Int,
        val data: List<Manga>,
        val hasMoreData: Boolean,
        val error: String?,
    )

    private val _uiState: MutableStateFlow<AllMangaUiState> = MutableStateFlow(
        AllMangaUiState(
            currentPage = 1,
            isLoading = false,
            error = null,
            hasMoreData = false,
            data = emptyList()
        )
    )

    val uiState: StateFlow<AllMangaUiState> = _uiState.asStateFlow()

    /**
     * Read when each request is built rather than captured earlier, so a source change affects the
     * next request only.
     */
    private var source: Source = RuSources.REMANGA

    /**
     * Built on first access; each database emission maps the whole entity list to DTOs.
     */
    val collectionList by lazy {
        databaseRepository.getCollections()
            .map { list -> list.map { it.toDTO() } }
    }

    /**
     * The listener is registered before the launch, so a source change that arrives while the
     * initial load runs is still seen.
     */
    init {
        sharedPref.registerOnSharedPreferenceChangeListener(sharedListener)
        viewModelScope.launch {
            helper.loadCurrentSource().collect {
                source = it
            }
            // p12: the first page (nothing in the files asks for it; the grid only asks for the next ones)
            setData()
        }
    }

    /**
     * Converts to an entity and writes on viewModelScope, so the call returns before the write
     * finishes.
     */
    fun createCollection(collection: Collection) {
        viewModelScope.launch {
            databaseRepository.upsertCollection(collection.toEntity())
        }
    }

    fun deleteCollection(collection: Collection) {
        viewModelScope.launch {
            databaseRepository.deleteCollection(collection.toEntity())
        }
    }

    // p12: the favourite path AllFragment calls (in no file): whether the toggle would save the manga
    // (it is no favourite yet), reported on the main thread, and the command that saves or removes it.
    fun checkManga(manga: Manga, onResult: (Boolean) -> Unit) {
        // first() takes only the current stored value, so a null result (not yet a favourite)
        // reports true.
        viewModelScope.launch {
            onResult(databaseRepository.readFavoriteMangaByMangaIdFlow(manga.mangaId).first() == null)
        }
    }

    fun command(manga: FavoriteMangaCheck) {
        viewModelScope.launch {
            // When checkFavorite is set, a new row is inserted with the manga and collection ids.
            // Otherwise the current row is looked up and deleted by its own id, and nothing
            // happens if none exists.
            if (manga.checkFavorite) {
                databaseRepository.insertFavoriteManga(FavoriteMangaEntity(mangaId = manga.mangaId, collectionId = manga.collectionId))
            } else {
                databaseRepository.readFavoriteMangaByMangaIdFlow(manga.mangaId).first()
                    ?.let { databaseRepository.deleteFavoriteMangaById(it.id) }
            }
        }
    }

    /**
     * Resets to page 1 and clears the list before fetching, so the request below always asks for
     * page 1.
     */
    fun setData() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true, currentPage = 1, data = emptyList()
                )
            }
            try {
                val result = parserHelper
                    .getMangaList(_uiState.value.currentPage, source.id)
                    .map { it.toDTO() }
                // An empty first page leaves data empty and sets hasMoreData to false.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        data = result,
                        hasMoreData = result.isNotEmpty(),
                        error = null
                    )
                }
            } catch (e: Exception) {
                // A cancelled fetch leaves the state untouched. Other errors clear the list and
                // store the message, or "Unknown error" when localizedMessage is null.
                if (e !is CancellationException) {
                    e.printStackTrace()
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            data = emptyList(),
                            hasMoreData = false,
                            error = e.localizedMessage ?: "Unknown error"
                        )
                    }
                }
            }
        }
    }

    /**
     * Increments the page before fetching: after page 1 the state holds page 2, and the request
     * reads that updated value.
     */
    fun loadMoreData() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    currentPage = it.currentPage + 1
                )
            }
            try {
                val newData = parserHelper
                    .getMangaList(_uiState.value.currentPage, source.id)
                    .map { it.toDTO() }
                // New items are appended to those already shown, and an empty page sets
                // hasMoreData to false.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        hasMoreData = newData.isNotEmpty(),
                        data = it.data + newData,
                        error = null,
                    )
                }
            } catch (e: Exception) {
                // On failure the items loaded so far and the incremented page number stay as they
                // are, while hasMoreData becomes false.
                if (e !is CancellationException) {
                    e.printStackTrace()
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            hasMoreData = false,
                            error = e.localizedMessage
                                ?: "Unknown error",
                        )
                    }
                }
            }
        }
    }
}
