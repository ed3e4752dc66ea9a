package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.manga.MangaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.downloadqueue.DownloadProgress
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.uuid.toJavaUuid

/*
 * The DOWNLOADS destination's view model. ComposeUtils.DownloadRoute takes it as t82 (state = its field m, events =
 * its field h, handleIntent(DownloadIntent)); the class is in no file: written from those calls over the program's
 * download path (DownloadWorkManager's queue of DownloadWorker works, the manga table the worker marks).
 */

/** A queued download: the work's progress as DownloadWorkManager reads it, with its manga's title. */
@OptIn(ExperimentalUuidApi::class)
data class QueuedDownload(val progress: DownloadProgress, val title: String) {
    val id: Uuid get() = progress.uuid
}

/** A downloaded manga: one whose download work has ended with chapters on the device. */
data class DownloadedManga(val mangaId: Long, val title: String, val source: String, val imageUrl: String, val chapters: Int)

/** The screen's state: the queue tab and the downloaded tab. */
data class DownloadUiState(
    val queue: List<QueuedDownload> = emptyList(),
    val downloaded: List<DownloadedManga> = emptyList(),
)

/** What the screen sends (DownloadRoute's handleIntent). */
@OptIn(ExperimentalUuidApi::class)
sealed interface DownloadIntent {
    data class Pause(val id: Uuid) : DownloadIntent
    data class Resume(val id: Uuid) : DownloadIntent
    data class Cancel(val id: Uuid) : DownloadIntent
    data class Open(val mangaId: Long) : DownloadIntent
}

/** What the screen's navigator is told (DownloadRoute collects the view model's events). */
sealed interface DownloadEvent {
    data class OpenManga(val mangaId: Long) : DownloadEvent
}

@OptIn(ExperimentalUuidApi::class)
class DownloadViewModel(
    private val downloads: DownloadWorkManager,
    private val repository: MangaRepository,
) : ViewModel() {

    private val mangaDao get() = repository.database.getMangaDao()

    /**
     * The works tagged "download" mapped to their progress by FlowOperator's download kind (its last branch,
     * DownloadWorkManager.toProgressInfo per work, works without a manga left out); a finished work leaves the queue.
     */
    private val queue = flow<Any?> { downloads.workManager.getWorkInfosByTagFlow("download").collect(FlowOperator(this, downloads, 25)) }
        .map { list ->
            (list as List<*>).map { it as DownloadProgress }
                .filter { !it.state.isFinished }
                .map { QueuedDownload(it, mangaDao.readMangaById(it.mangaId)?.name.orEmpty()) }
        }

    /**
     * The manga table's downloads (is_download); the queue marks a manga before its work runs, so a manga shows
     * here once its worker has stored downloaded chapters (their paths) at the work's end.
     */
    private val downloaded = mangaDao.readMangaListByDownload(true).map { list -> list.mapNotNull { toDownloaded(it) } }

    @JvmField
    val state: StateFlow<DownloadUiState> = combine(queue, downloaded) { queue, downloaded -> DownloadUiState(queue, downloaded) }
        .stateIn(viewModelScope + Dispatchers.IO, SharingStarted.Eagerly, DownloadUiState())

    private val _events = MutableSharedFlow<DownloadEvent>(extraBufferCapacity = 1)

    @JvmField
    val events: SharedFlow<DownloadEvent> = _events

    private suspend fun toDownloaded(manga: MangaEntity): DownloadedManga? {
        val chapters = repository.database.getInfoDao().readMangaInfoByMangaId(manga.mangaId)?.chapters.orEmpty()
            .count { it.path.isNotEmpty() }
        if (chapters == 0) return null
        return DownloadedManga(manga.mangaId, manga.name, manga.source, manga.imgUrl, chapters)
    }

    fun handleIntent(intent: DownloadIntent) {
        when (intent) {
            // Pause and resume go to the running worker as the notification's actions do (DownloadReceiver).
            is DownloadIntent.Pause -> broadcast(intent.id, DownloadReceiver.ACTION_PAUSE)
            is DownloadIntent.Resume -> broadcast(intent.id, DownloadReceiver.ACTION_RESUME)
            is DownloadIntent.Cancel -> viewModelScope.launch(Dispatchers.IO) { downloads.cancelWorkById(intent.id) }
            is DownloadIntent.Open -> _events.tryEmit(DownloadEvent.OpenManga(intent.mangaId))
        }
    }

    private fun broadcast(id: Uuid, action: String) {
        val context = downloads.context
        context.sendBroadcast(DownloadReceiver.createIntent(context, id.toJavaUuid(), action))
    }
}
