/*
 * Backs the downloads screen with three kinds of state: the downloaded manga list read from the
 * database, download items built from WorkManager work tagged "download", and a set of selected
 * manga ids. Each WorkInfo becomes a DownloadItemModel by reading its output, progress or input
 * data, looking up the manga and attaching a cached flow of downloaded chapters, and the items are
 * then sorted by timestamp. The selection set is written by the toggle, select-all and drop calls
 * and read by deleteMangas when it gets no arguments. Deletion, pause and resume broadcasts and
 * scheduler cleanup run in viewModelScope on Dispatchers.IO and print exceptions instead of
 * rethrowing them.
 */
package com.prinonor.ui.menuFragments.download.viewModel

import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.WorkInfo
import unnamed.DownloadReceiver as MimeTypeMap
import com.prinonor.core.worker.download.local.LocalMangaRepository
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.data.db.repository.DatabaseRepository
// appmod2:
import com.prinonor.data.db.mapper.toDTO
import com.prinonor.data.db.mapper.toEntity
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.menuFragments.download.model.DownloadItemModel
import java.io.File
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * The scheduler serves two roles: it provides the WorkManager queried for work state and the
 * context used to send pause and resume broadcasts.
 */
class DownloadFragmentViewModel(
    private val databaseRepository: DatabaseRepository,
    private val workScheduler: DownloadScheduler,
    private val sharedPrefHelper: SharedPrefHelper, // Для доступа к папке загрузок
    private val localMangaRepository: LocalMangaRepository
) : ViewModel() {

    /**
     * Because of WhileSubscribed, value is refreshed only while something collects this flow, and
     * it stays emptyList until the first collection. selectAll and deleteMangas read value
     * directly, so they see whatever was last collected.
     */
    val readDownloadManga = databaseRepository.readMangaListByDownloadFlow
        .map { list -> list.map { it.toDTO() } }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.WhileSubscribed(), emptyList())

    val works = workScheduler.workManager
        .getWorkInfosByTagFlow("download")
        .map(::toDownloadsList)
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Cold flow with no stateIn, so every collector re-evaluates it over works. It is true only if
     * some item is RUNNING and not flagged paused in its data.
     */
    val canPauseWorks =
        works.map { list -> list.any { it.workState == WorkInfo.State.RUNNING && !it.isPaused } }

    val hasActiveWorks =
        works.map { list ->
            list.any {
                when (it.workState) {
                    // SUCCEEDED, FAILED and CANCELLED work counts as inactive. A paused item still
                    // counts as active because the check looks only at WorkInfo state.
                    WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> true
                    else -> false
                }
            }
        }

    /**
     * Holds mangaId values. Every writer assigns a new set, so StateFlow emits whenever the
     * contents change.
     */
    private val _selectedMangaIds = MutableStateFlow<Set<Long>>(emptySet())
    val selectedMangaIds = _selectedMangaIds.asStateFlow()

    // p12: what DownloadsFragment reads and calls; in no file, written from its calls.

    /** The downloaded mangas (the second tab). */
    val mangas = readDownloadManga

    /** The chapters of the queued downloads, one list over all works (the first tab). */
    @OptIn(ExperimentalCoroutinesApi::class)
    val chapters = works
        .flatMapLatest { list ->
            if (list.isEmpty()) flowOf(emptyList())
            else combine(list.map { it.chapters }) { lists -> lists.toList().flatten() }
        }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.WhileSubscribed(), emptyList())

    /** True while every active download is paused. */
    val isPaused = works
        .map { list -> list.any { it.isPaused } && list.none { it.workState == WorkInfo.State.RUNNING && !it.isPaused } }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.WhileSubscribed(), false)

    /** Selection mode lasts while at least one manga is selected. */
    val isSelectionMode = selectedMangaIds
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope + Dispatchers.Default, SharingStarted.WhileSubscribed(), false)

    fun toggleMangaSelection(manga: Manga) {
        _selectedMangaIds.value = _selectedMangaIds.value.let {
            // Flips membership. For example, toggling id 5 turns {3} into {3, 5}, and toggling 3
            // then leaves {5}.
            if (manga.mangaId in it) it - manga.mangaId else it + manga.mangaId
        }
    }

    fun selectAll() {
        // Replaces the selection rather than merging into it. Ids not in the current downloaded
        // list are dropped.
        _selectedMangaIds.value = readDownloadManga.value.map { it.mangaId }.toSet()
    }

    fun dropSelection() {
        _selectedMangaIds.value = emptySet()
    }

    fun deleteMangas(vararg mangas: Manga) {
        val mangasForDelete = mutableListOf<Manga>().apply {
            // With no arguments, deletes the selected mangas that are still in the downloaded
            // list. The list is built on the calling thread before the coroutine starts, so later
            // selection changes do not affect it. The selection itself is not cleared here.
            if (mangas.isEmpty()) {
                readDownloadManga.value.filter { _selectedMangaIds.value.contains(it.mangaId) }.forEach {
                    add(
                        it
                    )
                }
            } else addAll(mangas)
        }

        viewModelScope.launch(Dispatchers.IO) {
            // A single try wraps the whole loop. deleteLegacy and deleteManga catch their own
            // errors, but an exception from a database call ends the loop, and the remaining
            // mangas are left untouched.
            try {
                for (i in mangasForDelete) {
                    deleteLegacy(i)

                    deleteManga(i.mangaId)

                    // Blanks every chapter path in the stored info so chapters no longer point at
                    // deleted files. Nothing is written if no info row exists.
                    databaseRepository.readMangaInfoByMangaId(i.mangaId)?.let { mangaInfo ->

                        mangaInfo.chapters.forEach {
                            it.path = ""
                        }

                        databaseRepository.upsertMangaInfo(mangaInfo)
                    }

                    // Runs last and keeps the manga row, only marking it as not downloaded. That
                    // removes it from readDownloadManga's source list.
                    databaseRepository.upsertManga(
                        i.toEntity().copy(
                            isDownload = false
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun deleteLegacy(
        manga: Manga,
    ) {
        try {
            // The folder path is the download dir, then the manga name, then the source, joined
            // with "/".
            val legacyFilesDir = File(
                sharedPrefHelper.getDownloadDir()?.absolutePath +
                        "/" + manga.name + "/" + manga.source
            )

            legacyFilesDir.deleteRecursively()

        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Keyed by work id, so repeated WorkManager emissions for the same work reuse one chapters
     * flow instead of building a new one each time.
     */
    private val chaptersCache = ArrayMap<UUID, Flow<List<ChapterModel>>>()

    private suspend fun deleteManga(i: Long) {
        try {
            localMangaRepository.deleteMangaById(i)
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    private suspend fun toDownloadsList(list: List<WorkInfo>): List<DownloadItemModel> {
        // Items whose data lacks a manga id, or whose manga is not in the database, are dropped by
        // mapNotNull.
        if (list.isEmpty()) return emptyList()

        val downloadList =
            list.mapNotNull { info: WorkInfo -> toUiModel(info) }.toMutableList()

        if (downloadList.size > 1) {
            // Ascending and stable. Items with no "timestamp" key get 0 and sort first.
            downloadList.sortBy { it.timestamp.toEpochMilli() }
        }

        return downloadList
    }

    private suspend fun toUiModel(info: WorkInfo): DownloadItemModel? {
        // Prefers output data (finished work), then progress (running work), then the scheduler's
        // stored input data. Returns null only if all three are missing.
        val data = info.outputData.takeIf { it != Data.EMPTY }
            ?: info.progress.takeIf { it != Data.EMPTY }
            ?: workScheduler.getInputData(info.id) // последний шанс: взять input
            ?: return null

        val mangaIdStr = data.getLong("manga_id", 0L)
        // 0 is the default for a missing key, so it is treated as "no manga".
        if (mangaIdStr == 0L) return null

        val manga = databaseRepository.readMangaById(mangaIdStr)?.toDTO() ?: return null

        // ArrayMap is not thread-safe, so lookups and inserts hold the map's monitor.
        val chaptersFlow = synchronized(chaptersCache) {
            chaptersCache.getOrPut(info.id) {
                // Emits once: the first value of the scheduler's downloaded-chapters flow for this
                // manga, fetched on IO. Because the flow is cold, each new collector runs the
                // query again, even though the flow object is cached.
                flow {
                    emit(
                        withContext(Dispatchers.IO) {
                            workScheduler.getDownloadedChapters(mangaIdStr).first()
                        },
                    )
                }.cancellable()
            }
        }

        // Missing keys fall back to defaults: eta -1, max and progress 0, and a timestamp of epoch
        // 0.
        return DownloadItemModel(
            id = info.id,
            workState = info.state,
            error = data.getString("error"),
            indeterminate = data.getBoolean("indeterminate", false),
            isPaused = data.getBoolean("paused", false),
            manga = manga,
            max = data.getInt("max", 0),
            progress = data.getInt("progress", 0),
            eta = data.getLong("eta", -1L),
            stuck = data.getBoolean("stuck", false),
            timestamp = Instant.ofEpochMilli(data.getLong("timestamp", 0L)),
            chapterCount = data.getInt("chapter_cnt", 0),
            downloadedChapters = chaptersFlow,
        )
    }

    fun pauseWork(id: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val context = workScheduler.context
                // Pausing is signalled by a broadcast carrying the work id and action string, not
                // through WorkManager. resumeWork below sends the same intent with the RESUME
                // action.
                context.sendBroadcast(MimeTypeMap.createIntent(context, id, "com.prinonor.download.PAUSE"))
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    fun resumeWork(id: UUID) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val context = workScheduler.context
                context.sendBroadcast(MimeTypeMap.createIntent(context, id, "com.prinonor.download.RESUME"))
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    fun pauseAllWorks() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Acts on a snapshot of works.value. Only items that are RUNNING and not already
                // paused get a PAUSE broadcast, one per work.
                works.value
                    .filter { it.workState == WorkInfo.State.RUNNING && !it.isPaused }
                    .forEach {
                        val context = workScheduler.context
                        context.sendBroadcast(
                            MimeTypeMap.createIntent(context, it.id, "com.prinonor.download.PAUSE")
                        )
                    }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    fun resumeAllWorks() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only RUNNING items flagged paused are resumed. Enqueued or blocked work gets no
                // broadcast.
                works.value
                    .filter { it.workState == WorkInfo.State.RUNNING && it.isPaused }
                    .forEach {
                        val context = workScheduler.context
                        context.sendBroadcast(
                            MimeTypeMap.createIntent(context, it.id, "com.prinonor.download.RESUME")
                        )
                    }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    fun clearWorks() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Delegates to the scheduler. The list updates when WorkManager emits new infos
                // for the "download" tag.
                workScheduler.removeCompleted()
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    fun cancelAllWorks() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any failure is printed and the call returns normally, so callers get no signal
                // that cancellation failed.
                workScheduler.cancelAll()
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }


}
