/*
 * Backs a manga description screen by loading manga details, managing favorites, queueing chapter
 * downloads and filing content reports. Every public method launches an IO coroutine in
 * viewModelScope and reports back only through the shared flows, not through return values.
 * localExtra must be assigned before calling methods that read it, because they look up the manga
 * by its mangaId. loadCurrent and refresh push State values into state. continueReading,
 * updateChapters and scheduleDownload each answer on their own flow.
 */
package com.prinonor.viewModel.description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinonor.auth.AuthorizationImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.auth.Authorization
import com.prinonor.core.services.cloudDb.CloudDatabase
import com.prinonor.data.db.entity.downloadQueue.DownloadQueueEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.report.ReportEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.descActivity.model.FirestoreBanned
import com.prinonor.ui.descActivity.model.FirestoreReport
import com.prinonor.ui.base.model.State

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DescriptionViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
    private val cloudDatabase: CloudDatabase,
    private val authorization: Authorization,
    private val preferenceHelper: PreferenceHelper
): ViewModel() {

    /**
     * These flows have no replay or buffer, so a value emitted while nothing collects is lost, and
     * emit suspends until every active collector has taken it.
     */
    private val _state = MutableSharedFlow<State>()
    val state = _state.asSharedFlow()
    private val _stateUpdate = MutableSharedFlow<List<Chapter>>()
    val stateUpdate = _stateUpdate.asSharedFlow()
    private val _continueReading = MutableSharedFlow<String?>()
    val continueReading = _continueReading.asSharedFlow()
    private val _scheduleState = MutableSharedFlow<Long>()
    val scheduleState = _scheduleState.asSharedFlow()

    /**
     * localExtra.mangaId is read inside map on each database emission, not once at creation, so
     * the flag follows later changes to localExtra.
     */
    val favoriteCollection by lazy {
        databaseRepository.readFavoriteMangaFlow().map { mangas ->
            mangas.any { it.mangaId == localExtra.mangaId }
        }
    }

    /**
     * Replaced by the screen. Its mangaId keys favorites, download queues, chapter lookups and the
     * recent-chapter lookup.
     */
    var localExtra = BaseIntentExtra()

    fun continueReading(mangaInfoExtended: MangaInfoExtended?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The most recently read chapter wins. Without one, it falls back to the last chapter
            // in the given list. If there is neither, an empty string is emitted, so this flow
            // never actually carries null.
            val url = databaseRepository.readRecentMangaChapterByMangaId(localExtra.mangaId)?.url
                ?: mangaInfoExtended?.chapters?.lastOrNull()?.url.orEmpty()
            _continueReading.emit(url)
        }
    }

    fun deleteFavoriteManga() {
        viewModelScope.launch(Dispatchers.IO) {
            val mangaId = localExtra.mangaId
            databaseRepository.deleteFavoriteMangaByMangaId(mangaId)
        }
    }

    fun insertFavoriteManga(favoriteManga: FavoriteManga) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.insertFavoriteManga(favoriteManga.toEntity())
        }
    }

    fun scheduleDownload(directory: String, chapters: List<Chapter>) {
        viewModelScope.launch(Dispatchers.IO) {
            // Finds the smallest non-negative id not already taken. For existing ids {0, 1, 3},
            // the loop stops at 2. A null or empty result gives 0.
            val queues = databaseRepository.readDownloadQueueIds()?.toMutableSet() ?: mutableSetOf()
            var key = 0L
            while (queues.contains(key)) {
                key += 1
            }
            val queue = DownloadQueueEntity(key, localExtra.mangaId, directory, chapters)
            databaseRepository.insertDownloadQueue(queue)
            // Emitted only after the insert returns, so a collector that receives the key can
            // expect the queue row to be stored.
            _scheduleState.emit(key)
        }
    }

    fun loadCurrent(extra: BaseIntentExtra) {
        viewModelScope.launch(Dispatchers.IO) {
            // Status 0 goes out before any lookup. If the manga row is missing, nothing else is
            // emitted.
            _state.emit(
                State(
                    status = 0
                )
            )
            val manga = databaseRepository.readMangaById(
                extra.mangaId
            ) ?: return@launch
            val mangaInfo = databaseRepository.readMangaInfoByMangaId(extra.mangaId)
            // Downloaded manga never hit the parser. If no stored info exists, only the status 0
            // emission is seen.
            if (extra.isDownload) {
                mangaInfo?.let {
                    _state.emit(State(data = manga.combine(it), status = 1))
                }
                return@launch
            }
            try {
                val response = parserHelper.getMangaInfo(
                    manga,
                    mangaInfo,
                    manga.source
                )
                // A null parser result emits nothing further.
                if (response != null) {
                    _state.emit(
                        State(
                            data = manga.combine(response),
                            status = 1
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On a parser failure, stored info is shown as a normal status 1 result. Only when
                // nothing is stored does a placeholder built from the manga row go out with status
                // 2 and the exception message.
                if (mangaInfo != null) {
                    _state.emit(State(data = manga.combine(mangaInfo), status = 1))
                } else {
                    _state.emit(
                        State(
                            data = MangaInfoExtended(
                                0L,
                                manga.mangaId,
                                manga.name,
                                manga.imgUrl,
                                manga.urlManga,
                                manga.source,
                                manga.isNSFW,
                                "",
                                Author("", "Default no image", ""),
                                "",
                                listOf(),
                                listOf(),
                                ""
                            ),
                            status = 2,
                            errorMessage = e.localizedMessage ?: "Unknown error"
                        )
                    )
                }
            }
        }
    }

    fun refresh(mangaInfoExtended: MangaInfoExtended) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only coverUrl changes from the refresh. On failure the method returns silently, with
            // no state emitted and nothing saved.
            val newUrl = try {
                parserHelper.refresh(
                    currentUrl = mangaInfoExtended.urlManga, source = mangaInfoExtended.source
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            val newMangaInfo = mangaInfoExtended.copy(
                coverUrl = newUrl
            )
            // Status 3 reaches the UI before the entity is written, so the screen updates even if
            // the upsert is slow.
            _state.emit(State(data = newMangaInfo, status = 3))
            databaseRepository.upsertManga(newMangaInfo.toMangaEntity())
        }
    }

    fun updateChapters() {
        viewModelScope.launch(Dispatchers.IO) {
            val mangaInfo = databaseRepository.readMangaInfoByMangaId(localExtra.mangaId)
            // Emits at most the first five stored chapters, or nothing when no info is stored for
            // localExtra.mangaId.
            mangaInfo?.chapters?.take(5)?.let {
                _stateUpdate.emit(it)
            }
        }
    }

    fun upsertDownloadManga(mangaInfoExtended: MangaInfoExtended) {
        viewModelScope.launch(Dispatchers.IO) {
            // Stores the current details with isDownload forced to true, whatever the incoming
            // entity held.
            databaseRepository.upsertManga(mangaInfoExtended.toMangaEntity().copy(isDownload = true))
        }
    }

    fun reportNsfw(mangaInfoExtended: MangaInfoExtended, chapterInfo: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val chapters =
                databaseRepository.readRecentMangaChapterByMangaId(mangaInfoExtended.mangaId)
            // The Authorization given to this view model must be AuthorizationImpl, or this cast
            // throws and the report is not sent.
            val currentUser = (authorization as AuthorizationImpl).localeUser
            val firebaseReport = FirestoreReport(
                account = currentUser?.id,
                regionCode = Locale.getDefault().toString(),
                createdAt = SimpleDateFormat("dd.MM.yyyy HH:mm zz", Locale.getDefault()).format(
                    Calendar.getInstance().time
                ),
                rs = preferenceHelper.isFullAccess(),
                nsfw = mangaInfoExtended.isNSFW,
                name = mangaInfoExtended.name,
                tag = mangaInfoExtended.source,
                url = mangaInfoExtended.urlManga,
                link = chapterInfo,
                allChapters = mangaInfoExtended.chapters.size,
                region = chapters.toString(),
            ).also {
                // also returns the same report after the block. That way firebaseReport still
                // holds it when the local report row is built below.
                withContext(Dispatchers.Main) {
                    // Store the report and put the manga on the banned list
                    val db = (cloudDatabase as CloudDatabaseImpl).db
                    // Both add calls are issued on the main dispatcher, and their results are not
                    // awaited here.
                    db.collection("report/nsfwcontent/reports").add(it)
                    db.collection("report/banned/items").add(FirestoreBanned(it.url, it.id, it.name))
                }
            }
            // The local copy keeps url and name, with null replaced by an empty string, plus the
            // report id.
            databaseRepository.upsertReport(
                ReportEntity(
                    firebaseReport.url.orEmpty(),
                    firebaseReport.id,
                    firebaseReport.name.orEmpty()
                )
            )
            // Finally the manga row is saved again from the given details.
            databaseRepository.upsertManga(mangaInfoExtended.toMangaEntity())
        }
    }

}
