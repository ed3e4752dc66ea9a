/*
 * Holds the auth and bookmark logic for the settings screen, on top of stored access tokens, a
 * parser and a local database. checkAuth publishes whether a token exists for a source through
 * stateAuth. getUserBookmarks streams loading, loaded and error states through stateBookmarks, and
 * importBookmarks or insertFavoriteManga can then save those Manga objects as favorites. readNow
 * picks a chapter URL to open, and signOut clears cookies and tokens. All work runs in
 * viewModelScope, and callbacks are switched to the main thread.
 */
package com.prinonor.viewModel.settingsActivity

import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthViewModel(
    private val sourcesHelper: SourcesHelper,
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    /**
     * Null means no check has run yet; after checkAuth it holds true or false.
     */
    private val _stateAuth = MutableStateFlow<Boolean?>(null)
    val stateAuth = _stateAuth.asStateFlow()

    /**
     * Created with no replay, so a state emitted while nothing collects is dropped and not shown
     * to a later collector.
     */
    private val _stateBookmarks = MutableSharedFlow<State>()
    val stateBookmarks = _stateBookmarks.asSharedFlow()

    fun checkAuth(sourceName: String) {
        viewModelScope.launch {
            // True only when a token is stored under this source name.
            _stateAuth.emit(preferenceHelper.getAccessToken(sourceName) != null)
        }
    }

    // status: 0 - loading, 1 - loaded, 2 - error
    fun getUserBookmarks(sourceName: String) {
        viewModelScope.launch {
            _stateBookmarks.emit(State(status = 0))
            try {
                // Any exception from fetching or from a toDTO conversion falls through to the
                // catch, which emits status 2.
                val mangas = parserHelper.getBookmarks(sourceName).map {
                    it.toDTO()
                }
                _stateBookmarks.emit(
                    State(
                        data = mangas,
                        status = 1
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // The fallback text is used when the exception carries no localized message.
                _stateBookmarks.emit(
                    State(
                        status = 2,
                        error = e.localizedMessage ?: "Unknown error"
                    )
                )
            }
        }
    }

    fun importBookmarks(
        userBookmarks: List<Manga>,
        onFinish: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                // The spread call below needs an array, so all entities go to the database in one
                // insert call.
                val mangaEntities = userBookmarks.map { manga ->
                    manga.toFavorite().toEntity()
                }.toTypedArray()  // Явное преобразование в Array после map

                // Вставляем данные в базу данных
                databaseRepository.insertFavoriteManga(*mangaEntities)

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even when the insert throws, so the caller is always notified on the main
                // thread.
                withContext(Dispatchers.Main) {
                    onFinish()
                }
            }
        }
    }

    fun readNow(
        manga: Manga,
        onFinish: (chapterUrl: String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val mangaInfo = databaseRepository.readMangaInfoByMangaId(manga.mangaId)
                val recentChapter = databaseRepository.readRecentMangaChapterByMangaId(manga.mangaId)
                // A stored recent chapter URL wins; otherwise the last entry of the chapter list
                // is used. For example, with chapters [c1, c2, c3] and no history, c3 is chosen.
                // An empty list makes last() throw, and the catch then logs it.
                val readingChapterUrl = parserHelper.getMangaInfo(
                    mangaEntity = manga.toEntity(),
                    mangaInfoEntity = mangaInfo,
                    sourceName = manga.source
                )?.let { chaptersInfo ->
                    if (recentChapter?.url == null) {
                        chaptersInfo.chapters.last().url
                    } else {
                        recentChapter.url
                    }
                }
                // When getMangaInfo returns null, or nothing is found, onFinish is never called.
                if (readingChapterUrl != null) {
                    withContext(Dispatchers.Main) {
                        onFinish(readingChapterUrl)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun signOut(sourceName: String) {
        viewModelScope.launch {
            // Removes every WebView cookie, not only those of this source.
            CookieManager.getInstance().removeAllCookies(null)
            preferenceHelper.setAccessToken(
                parserName = sourceName,
                value = null
            )
            // Also clears the tokens of any listed auth source that is one of these four, whatever
            // sourceName is.
            sourcesHelper.getListAuthSources().forEach {
                if (it == RuSources.MANGALIB ||
                    it == RuSources.HENTAILIB ||
                    it == RuSources.YAOILIB ||
                    it == RuSources.NEWMANGA
                ) {
                    preferenceHelper.setAccessToken(
                        parserName = it.name,
                        value = null
                    )
                }
            }
        }
    }

    fun insertFavoriteManga(manga: Manga) {
        viewModelScope.launch {
            // Converts the manga the same way importBookmarks does, but for a single item.
            databaseRepository.insertFavoriteManga(
                manga.toFavorite().toEntity()
            )
        }
    }

}
