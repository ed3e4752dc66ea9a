package unnamed.details

import androidx.lifecycle.ViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import unnamed.hx0

// The details-screen types that ResumableTask2's kinds 5, 10, 11, 14 and 15 read (ResumableTask2.kt imports them
// by name; unnamed.MangaRecord is another thing). No class in the files holds them under another name
// and nothing in the files constructs those kinds, so only the members those kinds use are here.

/** A manga as the details kinds read it; the language is the one its chapters are fetched in. */
data class MangaRecord(
    val id: Long,
    val title: String,
    val tags: List<String>,
    val author: String,
    val artist: String,
    val description: String,
    val coverUrl: String,
    val status: String,
    val url: String,
    val source: String,
    val rating: Float,
    val language: String,
    val updatedAt: Long,
    val favorite: Boolean,
)

/** A manga with its chapters as the downloads screen loaded it. */
data class MangaSnapshot(
    val id: Long,
    val title: String,
    val tags: List<String>,
    val author: String,
    val artist: String,
    val description: String,
    val coverUrl: String,
    val status: String,
    val url: String,
    val source: String,
    val rating: Float,
    val language: String,
    val updatedAt: Long,
    val favorite: Boolean,
    val chapters: List<Chapter>,
) {
    companion object {
        fun withChapters(snapshot: MangaSnapshot, chapters: List<Chapter>): MangaSnapshot =
            snapshot.copy(chapters = chapters)
    }
}

/** The details saved for a manga are its snapshot. */
fun toDetails(snapshot: MangaSnapshot): MangaSnapshot = snapshot

/**
 * A chapter of a manga, known by its key; localPath is blank while the chapter is not downloaded.
 */
data class Chapter(
    val key: String,
    val title: String? = null,
    val localPath: String = "",
    val downloadProgress: Int = 0,
    val selected: Boolean = false,
)

val FileSystem.Companion.system: FileSystem get() = FileSystem.SYSTEM

fun String.toFilePath(): Path = toPath()

interface DownloadsRepository {
    suspend fun loadDetails(mangaId: Long): MangaSnapshot?

    suspend fun saveDetails(snapshot: MangaSnapshot)

    suspend fun setDownloaded(mangaId: Long, downloaded: Boolean)
}

fun interface ChapterDownloader {
    fun enqueue(record: MangaRecord, chapters: List<Chapter>)
}

/** The chapters queued for download, per manga. */
interface DownloadStore

class DefaultDownloadStore : DownloadStore {
    val queued = mutableMapOf<Long, List<Chapter>>()

    fun removeAll(mangaId: Long) {
        queued.remove(mangaId)
    }
}

object DownloadsDeletedEvent : hx0

class ChapterDownloadsViewModel(
    val mangaId: Long,
    val repository: DownloadsRepository,
    val downloads: DownloadStore,
    val downloader: ChapterDownloader,
    val events: EventQueue,
) : ViewModel() {
    suspend fun loadDetails(): MangaSnapshot? = repository.loadDetails(mangaId)
}

/** The chapters the catalog fetched for a manga. */
class ChapterListing(val chapters: List<Chapter>)

/** The item handed to the catalog is the record itself. */
fun toMangaItem(record: MangaRecord): MangaRecord = record

interface ChapterHistory {
    /** The chapter last read in the manga, or null when none was read. */
    suspend fun lastReadChapter(mangaId: Long): Chapter?
}

interface DetailsCatalog {
    /** The manga's chapters in the given language, or null when there are none to show. */
    suspend fun fetchDetails(item: MangaRecord, language: String): ChapterListing?

    /** The chapters of the manga at the given url. */
    suspend fun chaptersFor(url: String): List<Chapter>
}

/** Lists handed on to the screen are immutable so Compose can treat them as stable. */
fun <T> Iterable<T>.toStableList(): ImmutableList<T> = toImmutableList()

/** Thrown when a `when` meets a case its code does not handle; the number tells the place. */
class UnexpectedCaseException(val case: Int) : IllegalStateException("Unexpected case $case")

/** What the user asked to do with a set of chapters. */
sealed interface ChapterAction

data class DownloadAction(val keys: Set<String>) : ChapterAction

data class RemoveAction(val keys: Set<String>) : ChapterAction

/** The details screen's state; the flags show a running download or delete. */
data class DetailsState(val isDownloading: Boolean = false, val isDeleting: Boolean = false)

fun interface ErrorFormatter {
    fun describe(error: Throwable): String
}

/** One-off events for the screen; post never suspends. */
class EventQueue {
    val channel = Channel<Any>(Channel.UNLIMITED)

    fun post(event: Any) {
        channel.trySend(event)
    }
}

data class OpenChapterEvent(val mangaId: Long, val chapterKey: String)

data class OpenReaderEvent(val mangaId: Long, val chapterKey: String)

data class ErrorEvent(val message: String)

data class ReaderErrorEvent(val message: String)

class DetailsViewModel(
    val repository: ChapterHistory,
    val catalog: DetailsCatalog,
    val events: EventQueue,
    val errorFormatter: ErrorFormatter,
) : ViewModel() {
    /** Completed once the manga is loaded; chapter actions wait for it. */
    val readyGate = CompletableDeferred<Unit>()

    val state = MutableStateFlow(DetailsState())

    // The bodies of handleDownload and handleRemoval are in no file: they return Unit.
    fun handleDownload(action: DownloadAction, chapters: List<Chapter>) {
    }

    fun handleRemoval(action: RemoveAction, chapters: List<Chapter>) {
    }
}

class LibraryViewModel(
    val repository: ChapterHistory,
    val catalog: DetailsCatalog,
    val events: EventQueue,
    val errorFormatter: ErrorFormatter,
) : ViewModel()
