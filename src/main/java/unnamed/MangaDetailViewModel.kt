package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.MangaDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The manga details screen's view model (the newest layer's; its file is not among the sources), written
 * from its callers: MangaDetailsComposables (state, effects), MangaLoadJob (mangaId, uiState), SyncTask,
 * SettingsActionHandler's MangaDetailEvent kind (reload, dismissDialog, collectJob), CoroutineTask kind 19
 * (id) and BackgroundTaskCoroutine kind 14 (refresh). The manga is read from the database.
 */
class MangaDetailViewModel(
    @JvmField val mangaId: Long,
    @JvmField val database: MangaDatabase,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(MangaDetailState())

    /** The same flow under the name the loader and the event handler use. */
    @JvmField
    val uiState = state

    /** One-off effects for the screen (open a chapter, a web page, share, a message). */
    @JvmField
    val effects = Channel<Any>(Channel.BUFFERED)

    /** The collections observer, started once when the collections dialog is first opened. */
    @JvmField
    var collectJob: Job? = null

    val id: Long get() = mangaId

    init {
        refresh(false)
    }

    /** Loads the manga's details again; force marks it as a refresh of details already shown. */
    fun refresh(force: Boolean) {
        viewModelScope.launch {
            // isLoading is set only when nothing is loaded yet, so a refresh keeps shown details.
            state.update { it.copy(isLoading = !it.isLoaded, isRefreshing = force, error = null, isDialogVisible = false) }
            val stored = database.getMangaDao().readMangaWithMangaInfoByMangaId(mangaId)
            if (stored == null) {
                state.update {
                    it.copy(isLoading = false, isRefreshing = false, error = "Can not find manga associated by given id.")
                }
                return@launch
            }
            val favorite = database.getFavoritesDao().readFavoriteMangaByMangaId(mangaId)
            state.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoaded = true,
                    error = null,
                    manga = MangaDetails.of(stored),
                    source = stored.mangaEntity.source,
                    isFavorite = favorite != null,
                    collectionId = favorite?.collectionId,
                )
            }
        }
    }

    fun reload(force: Boolean) = refresh(force)

    fun dismissDialog() {
        state.update { it.copy(isDialogVisible = false, showCategoriesDialog = false) }
    }
}
