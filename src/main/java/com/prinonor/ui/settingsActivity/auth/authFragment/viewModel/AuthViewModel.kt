/*
 * Holds the state for a source's bookmark screen. stateAuth starts as null and becomes true or
 * false once checkAuth has run. loadBookmarks moves uiState from loading to either a list or an
 * error. The suspend methods write bookmarks into the local favourites under the default
 * collection and run their callbacks on the main thread. signOut clears the stored token and the
 * web cookies.
 */
package com.prinonor.ui.settingsActivity.auth.authFragment.viewModel

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinonor.data.db.mapper.toDTO
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.data.db.mapper.toFavorite
import com.prinonor.data.db.mapper.toFavoriteEntity
import com.prinonor.ui.base.model.AdapterDTO
import com.prinonor.ui.base.model.Manga

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel(
    private val preferenceHelper: SharedPrefHelper,
    private val parserHelper: ParserHelper,
    private val databaseRepository: DatabaseRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(BookmarksUiState())
    val uiState: StateFlow<BookmarksUiState> = _uiState.asStateFlow()

    /**
     * Null means the check has not run yet, so observers can tell "unknown" apart from "signed
     * out".
     */
    val _stateAuth = MutableStateFlow<Boolean?>(null)
    val stateAuth: StateFlow<Boolean?> = _stateAuth.asStateFlow()

    fun checkAuth(sourceID: String) {
        viewModelScope.launch {
            // Only the presence of a stored token counts here; the token is not checked against
            // the source.
            val token = preferenceHelper.getAccessToken(sourceID)
            _stateAuth.emit(token != null)
        }
    }

    fun loadBookmarks(sourceID: String) {
        viewModelScope.launch {
            // The loading flag is set first so observers can show progress; the old data and error
            // stay until the fetch ends.
            _uiState.update { it.copy(isLoading = true) }
            try {
                val list = parserHelper.getBookmarks(sourceID)
                val entityList = list.map { it.toDTO() }
                // A successful load also clears any earlier error.
                _uiState.update { it.copy(isLoading = false, data = entityList, error = null) }
            } catch (e: Exception) {
                e.printStackTrace()
                _uiState.update {
                    it.copy(
                        isLoading = false, data = emptyList(),
                        error = e.localizedMessage ?: "Unknown error"
                    )
                }
            }
        }
    }

    // p12: the four members AuthActivity calls; their bodies are in no Gen-2 file, written from the calls
    // (and Gen-1 viewModel/settingsActivity/AuthViewModel's signOut/importBookmarks).

    /** Forgets the source's token and the web sessions; the screen closes at once. */
    fun signOut(sourceID: String) {
        // This clears cookies for every site in the app's WebView storage, not just this source.
        // Passing null means no callback reports when it finishes.
        CookieManager.getInstance().removeAllCookies(null)
        // A null token is what checkAuth reads as signed out.
        preferenceHelper.setAccessToken(sourceID, null)
    }

    /** Imports all bookmarks into the default collection; onFinish runs on the main thread. */
    suspend fun putPages(bookmarks: ArrayList<Manga>, onFinish: () -> Unit) {
        try {
            // All bookmarks go to the repository in one call.
            databaseRepository.insertFavoriteManga(*bookmarks.map { it.toDefaultFavorite() }.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Because of the finally block, onFinish runs whether or not the insert threw, so the
            // caller is never left waiting.
            withContext(Dispatchers.Main) { onFinish() }
        }
    }

    /** Adds one bookmark to the default collection. */
    suspend fun fetchManga(manga: Manga) {
        // Unlike putPages, this method does not catch errors, so an insert failure reaches the
        // caller.
        databaseRepository.insertFavoriteManga(manga.toDefaultFavorite())
    }

    /** Takes the bookmark out of the local favourites again; onResult (main thread) tells whether it was there. */
    suspend fun removeBookmark(manga: Manga, onResult: (Boolean) -> Unit) {
        // first() takes one snapshot of the flow; null means the manga is not in the favourites.
        val favorite = databaseRepository.readFavoriteMangaByMangaIdFlow(manga.mangaId).first()
        // The row is deleted by the favourite's own id, not by mangaId.
        favorite?.let { databaseRepository.deleteFavoriteMangaById(it.id) }
        // onResult gets true only when a favourite row was found and deleted.
        withContext(Dispatchers.Main) { onResult(favorite != null) }
    }

    /**
     * The collection always comes from defaultCollectionId and overrides whatever toFavorite set.
     * For example, if it is 3, every imported manga is stored with collectionId 3.
     */
    private fun Manga.toDefaultFavorite() =
        toFavorite().copy(collectionId = preferenceHelper.defaultCollectionId).toFavoriteEntity()

    /**
     * Of these fields, loadBookmarks only sets isLoading, data and error, so currentPage keeps 1
     * and hasMoreData keeps false.
     */
    data class BookmarksUiState(
        val isLoading: Boolean = false,
        val currentPage: Int = 1,
        val data: List<AdapterDTO> = emptyList(),
        val hasMoreData: Boolean = false,
        val error: String? = null
    )
}
