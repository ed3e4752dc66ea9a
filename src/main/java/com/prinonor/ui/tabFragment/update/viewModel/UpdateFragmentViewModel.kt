/*
 * Loads pages of newly added manga for one selected source through parserHelper and keeps the
 * whole screen state in a single UpdateUiState flow. Three loaders write that flow. setData loads
 * page 1 on start and on refresh, setSource loads page 1 after a source change, and loadMore
 * appends the next page. Each loader keeps its own Job, so a new first-page load can cancel a
 * pending page append. The fragment reads the state either raw or as the Loading/Error/Content
 * mapping. The model also passes collection and favorite operations through to the database
 * repository, and keeps a preference listener registered for its lifetime.
 */
package com.prinonor.ui.tabFragment.update.viewModel

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.mapper.toCollection
import com.prinonor.data.mapper.toDTO
import com.prinonor.data.mapper.toEntity
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.UpdateMangaDTO
import com.prinonor.ui.tabFragment.all.viewModel.SharedPrefChangeListener

import kotlin.coroutines.cancellation.CancellationException
// tabupd:
import com.prinonor.data.db.mapper.toFavoriteEntity

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateFragmentViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
    private val sharedPref: SharedPreferences,
    private val sharedPrefHelper: SharedPrefHelper,
    sourcesHelper: SourcesHelper
) : ViewModel() {

    /**
     * With no replay and two extra buffer slots that drop the oldest value, tryEmit in setSource
     * always succeeds without suspending. A collector that falls more than two sources behind
     * loses the oldest ones, and a collector that subscribes later never sees past sources.
     */
    private val _currentSource = MutableSharedFlow<Source>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Registered in init and unregistered in onCleared, so the preferences object releases the
     * listener when the model is cleared.
     */
    private val sharedListener = SharedPrefChangeListener(this, sourcesHelper)

    /**
     * currentPage is the last page requested. hasMoreData is true only when the last fetched page
     * was non-empty. error is non-null after a failed load.
     */
    data class UpdateUiState(
        val isLoading: Boolean,
        val currentPage: Int,
        val data: List<UpdateMangaDTO>,
        val hasMoreData: Boolean,
        val error: String?
    )

    private val _uiState = MutableStateFlow(
        UpdateUiState(
            currentPage = 1,
            error = null,
            data = listOf(),
            isLoading = false,
            hasMoreData = false
        )
    )
    val uiState: StateFlow<UpdateUiState> = _uiState.asStateFlow()

    /**
     * This is the source every fetch reads. It stays READMANGA until init has resolved the stored
     * default.
     */
    private var source: Source = RuSources.READMANGA

    /**
     * Holds the setSource fetch, job holds the setData fetch, and jobLoadMore holds the page
     * append.
     */
    private var jobUpdate: Job? = null

    private var job: Job? = null

    private var jobLoadMore: Job? = null

    /**
     * Built on first access only. It maps each emitted list of stored collections to UI Collection
     * models.
     */
    val collectionList by lazy {
        databaseRepository.getAllCollection().map { collectionList ->
            collectionList.map {
                it.toCollection()
            }
        }
    }

    init {
        sharedPref.registerOnSharedPreferenceChangeListener(sharedListener)

        viewModelScope.launch {
            // Reads only the first stored default-source value. If no source can be extracted, it
            // falls back to READMANGA. setData runs in the same coroutine afterwards, so page 1 is
            // always fetched for the resolved source.
            source = Source.extractDefaultSource(
                sharedPrefHelper.defaultSource.first(),
                sum = 0,
                sourcesHelper
            ) ?: RuSources.READMANGA
            setData()
        }
    }

    override fun onCleared() {
        sharedPref.unregisterOnSharedPreferenceChangeListener(sharedListener)
    }

    fun setSource(newSource: Source) {
        source = newSource
        _currentSource.tryEmit(source)

        // Clears the list and shows loading before the fetch, so the grid never mixes items from
        // the old and new source.
        _uiState.update {
            it.copy(
                currentPage = 1,
                hasMoreData = false,
                isLoading = true,
                error = null,
                data = listOf()
            )
        }

        // Cancelling the pending append stops a page from the previous source being added to the
        // new list.
        jobLoadMore?.cancel()
        jobUpdate?.cancel()
        jobUpdate = viewModelScope.launch {
            try {
                // Always fetches page 1. currentPage was just reset to 1, so the copy below keeps
                // it there.
                val newData = parserHelper.getNewMangaList(1, source.id).map {
                    it.toDTO()
                }
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        currentPage = it.currentPage,
                        data = newData,
                        hasMoreData = newData.isNotEmpty(),
                        error = null
                    )
                }
            } catch (e: Exception) {
                // A fetch cancelled by a newer load is ignored here, so it leaves the newer load's
                // state untouched.
                if (e !is CancellationException) {
                    e.printStackTrace()
                    // On failure the list already shown is kept and paging stops until another
                    // load succeeds.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            currentPage = it.currentPage,
                            data = it.data,
                            hasMoreData = false,
                            error = e.localizedMessage ?: "Unknown error"
                        )
                    }
                }
            }
        }
    }

    fun loadMore() {
        // The page is incremented before the fetch, which then reads it back. For example, with
        // currentPage 1 the call fetches page 2 and appends it. If that fails, currentPage stays
        // at 2 and hasMoreData becomes false.
        jobLoadMore = viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    currentPage = it.currentPage + 1
                )
            }
            try {
                val newData = parserHelper.getNewMangaList(
                    _uiState.value.currentPage,
                    source.id
                ).map {
                    it.toDTO()
                }
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        currentPage = it.currentPage,
                        data = it.data + newData,
                        hasMoreData = newData.isNotEmpty(),
                        error = null
                    )
                }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    e.printStackTrace()
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            currentPage = it.currentPage,
                            data = it.data,
                            hasMoreData = false,
                            error = e.localizedMessage ?: "Unknown error"
                        )
                    }
                }
            }
        }
    }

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

    /**
     * Cancels a pending append and the previous setData fetch, then resets to page 1 with an empty
     * list. The old error is not cleared until a fetch succeeds.
     */
    private fun setData() {
        jobLoadMore?.cancel()
        job?.cancel()
        job = viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true,
                    currentPage = 1,
                    data = listOf()
                )
            }
            try {
                // Reads currentPage after the reset above, so this is page 1.
                val newData = parserHelper.getNewMangaList(
                    _uiState.value.currentPage,
                    source.id
                ).map {
                    it.toDTO()
                }
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        currentPage = it.currentPage,
                        data = newData,
                        hasMoreData = newData.isNotEmpty(),
                        error = null
                    )
                }
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    e.printStackTrace()
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            currentPage = it.currentPage,
                            data = it.data,
                            hasMoreData = false,
                            error = e.localizedMessage ?: "Unknown error"
                        )
                    }
                }
            }
        }
    }

    // tabupd: the fragment's names for this model's state and calls
    sealed class State {
        /**
         * T is the list type. hasMore mirrors UpdateUiState.hasMoreData.
         */
        data class Content<T>(val data: T, val hasMore: Boolean) : State()
        data class Error(val message: String) : State()
        object Loading : State()
    }

    /** uiState as the fragment reads it: loading, an error, or the list with whether more pages follow. */
    val state by lazy {
        uiState.map {
            // Loading is checked first, so while any load runs, even an append, the fragment sees
            // Loading instead of the list or a stale error.
            when {
                it.isLoading -> State.Loading
                it.error != null -> State.Error(it.error)
                else -> State.Content(it.data, it.hasMoreData)
            }
        }
    }

    /**
     * Reloads page 1 of the current source through the same cancel-and-reset path as start-up.
     */
    fun refresh() = setData()

    /**
     * Converts the UI favorite to its database entity and inserts it.
     */
    suspend fun addFavorite(manga: com.prinonor.ui.base.model.FavoriteManga) =
        databaseRepository.insertFavoriteManga(manga.toFavoriteEntity())

    /**
     * Takes only the first value of the favorite lookup by manga id. If that value is null nothing
     * is deleted, but onDelete still runs after the lookup.
     */
    suspend fun deleteManga(mangaId: Long, onDelete: () -> Unit) {
        databaseRepository.readFavoriteMangaByMangaIdFlow(mangaId).first()?.let {
            databaseRepository.deleteFavoriteMangaById(it.id)
        }
        onDelete()
    }
}
