package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.core.model.FirestoreReport
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.data.db.MangaDatabase
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.parser.helper.ParserHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The manga details screen's view model (the newest layer's; its file is not among the sources), written
 * from its callers: MangaDetailsComposables (state, effects), MangaLoadJob (mangaId, uiState, mangaRepository,
 * infoFetcher, settings, the adult prompt), SettingsActionHandler's MangaDetailEvent kind (reload, dismissDialog,
 * collectJob, the collection, chapter and report events), CoroutineTaskRunner kind 14 (userRepository: the
 * report into Firestore), CoroutineTask kind 19 (id) and BackgroundTaskCoroutine kind 14 (refresh).
 * The manga is read from the database and its info from the manga's source.
 */
class MangaDetailViewModel(
    @JvmField val mangaId: Long,
    @JvmField val mangaRepository: MangaRepository,
    @JvmField val infoFetcher: ParserHelper,
    @JvmField val settings: UserSettings,
    @JvmField val userRepository: CloudUserRepository,
    @JvmField val downloads: DownloadWorkManager,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(MangaDetailState())

    /** The same flow under the name the loader and the event handler use. */
    @JvmField
    val uiState = state

    /** One-off effects for the screen (open a chapter, a web page, a message). */
    @JvmField
    val effects = Channel<MangaDetailEffect>(Channel.BUFFERED)

    /** The collections observer, started once when the collections dialog is first opened. */
    @JvmField
    var collectJob: Job? = null

    val id: Long get() = mangaId

    val database: MangaDatabase get() = mangaRepository.database

    init {
        refresh(false)
    }

    /**
     * Loads the manga's details again (MangaLoadJob's details variant: that merged file does not build, its
     * account and page variants belong to other screens); force marks it as a refresh of details already shown.
     */
    fun refresh(force: Boolean) {
        // Off the main thread, as the sources' requests and Room's reads are.
        viewModelScope.launch(Dispatchers.IO) {
            // isLoading is set only when nothing is loaded yet, so a refresh keeps shown details.
            state.update { it.copy(isLoading = !it.isLoaded, isRefreshing = force, error = null, isDialogVisible = false) }
            val manga = database.getMangaDao().readMangaById(mangaId)
            if (manga == null) {
                state.update {
                    it.copy(isLoading = false, isRefreshing = false, error = "Can not find manga associated by given id.")
                }
                return@launch
            }
            // The adult prompt: an adult title while adult content is off.
            if (manga.isNSFW && !settings.isAdultContentEnabled()) {
                state.update { it.copy(showAdultPrompt = true) }
            }
            // Cached info is shown before the source is asked, which may take long or fail.
            val cached = database.getMangaDao().readMangaWithMangaInfoByMangaId(mangaId)
            if (cached != null) {
                state.update { it.copy(manga = MangaDetails.of(cached), source = manga.source) }
            }
            readFavorite()
            try {
                if (infoFetcher.getMangaInfo(manga, cached?.mangaInfoEntity, manga.source) == null) {
                    // A missing result becomes an error without a message.
                    state.update { it.copy(isLoading = false, isRefreshing = false, error = "") }
                    return@launch
                }
                val stored = database.getMangaDao().readMangaWithMangaInfoByMangaId(mangaId)
                state.update {
                    it.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoaded = true,
                        error = null,
                        manga = stored?.let(MangaDetails::of) ?: it.manga,
                        source = manga.source,
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled job is not reported as a load error.
                if (e is CancellationException) throw e
                e.printStackTrace()
                state.update { it.copy(isLoading = false, isRefreshing = false, error = e.message ?: "") }
            }
        }
    }

    fun reload(force: Boolean) = refresh(force)

    fun dismissDialog() {
        state.update { it.copy(isDialogVisible = false, showCategoriesDialog = false) }
    }

    private suspend fun readFavorite() {
        val favorite = database.getFavoritesDao().readFavoriteMangaByMangaId(mangaId)
        state.update { it.copy(isFavorite = favorite != null, collectionId = favorite?.collectionId) }
    }

    /**
     * OpenCollections: the collections dialog. The collections are observed from the first open on (one job);
     * each is shown as its id with its two names.
     */
    fun openCollections() {
        if (collectJob == null) {
            collectJob = viewModelScope.launch {
                database.getCollectionDao().readCollectionListFlow().collect { list ->
                    state.update { it.copy(categories = list.map { collection -> ReadingStatus(collection.id, collection.rusName, collection.engName) }) }
                }
            }
        }
        state.update { it.copy(showCategoriesDialog = true) }
    }

    /** The screen's intents, each handed to the event it stands for. */
    fun handleIntent(intent: MangaDetailsIntent) {
        when (intent) {
            MangaDetailsIntent.Refresh -> reload(true)
            MangaDetailsIntent.OpenCollections -> openCollections()
            is MangaDetailsIntent.ToggleCategory -> selectCollection(intent.category.key)
            MangaDetailsIntent.DismissCategories -> dismissDialog()
            // The typed name fills all three fields of the new collection, as explore's and the sources' CreateCategory do.
            is MangaDetailsIntent.CreateCategory -> viewModelScope.launch {
                mangaRepository.saveCollections(arrayOf(CollectionEntity(intent.name, intent.name, intent.name)))
            }
            MangaDetailsIntent.ShowShareSheet, MangaDetailsIntent.Share -> state.update { it.copy(showShareSheet = true) }
            MangaDetailsIntent.DismissShareSheet -> state.update { it.copy(showShareSheet = false) }
            MangaDetailsIntent.ShowReportDialog -> showReportDialog(true)
            MangaDetailsIntent.HideReportDialog -> showReportDialog(false)
            is MangaDetailsIntent.SubmitReport -> submitReport(intent.chapter, intent.page, intent.wrongInfo, intent.brokenChapter, intent.brokenLink)
            is MangaDetailsIntent.OpenChapter -> openChapter(intent.chapterId)
            // The chapters run newest first: the first unread in reading order is the last unread of the list.
            MangaDetailsIntent.ContinueReading -> state.value.manga?.chapters?.let { chapters ->
                (chapters.lastOrNull { !it.isRead() } ?: chapters.firstOrNull())?.let { openChapter(it.url) }
            }
            is MangaDetailsIntent.ToggleChapter -> toggleChapter(intent.chapterId)
            MangaDetailsIntent.DownloadSelected -> downloadSelected()
            MangaDetailsIntent.MarkSelectedRead -> markSelectedRead()
            // ConfirmAccount / DeclineAccount: the adult prompt; declining also closes the details.
            MangaDetailsIntent.ConfirmAction -> state.update { it.copy(showAdultPrompt = false) }
            is MangaDetailsIntent.SearchByGenre -> state.value.source?.let { effects.trySend(MangaDetailEffect.SearchGenre(it, intent.genre)) }
            MangaDetailsIntent.DismissConfirmation -> {
                state.update { it.copy(showAdultPrompt = false) }
                effects.trySend(MangaDetailEffect.Close)
            }
            // Shown again (back from the reader): the chapters as stored now, with what was read.
            is MangaDetailsIntent.Resumed -> if (state.value.isLoaded) viewModelScope.launch(Dispatchers.IO) {
                database.getMangaDao().readMangaWithMangaInfoByMangaId(mangaId)?.let { stored -> state.update { it.copy(manga = MangaDetails.of(stored)) } }
            }
            is MangaDetailsIntent.SetDeleteDownloads -> state.update { it.copy(deleteDownloads = intent.delete) }
            MangaDetailsIntent.ConfirmDelete, MangaDetailsIntent.DismissDeleteDialog -> state.update { it.copy(showDeleteDialog = false) }
            // What the cover, browser, collection renaming and deleting and Paused do is in none of the files.
            else -> Unit
        }
    }

    /**
     * CollectionSelected: with no current collection the manga is added to the chosen one, the same collection
     * takes it out of the favourites and another one moves it there. The dialog closes in all three cases.
     */
    fun selectCollection(collectionId: String) {
        viewModelScope.launch {
            val favorites = database.getFavoritesDao()
            val current = favorites.readFavoriteMangaByMangaId(mangaId)
            when {
                current == null -> favorites.insertFavoriteManga(FavoriteMangaEntity(mangaId = mangaId, collectionId = collectionId))
                current.collectionId == collectionId -> favorites.deleteFavoriteMangaByMangaId(mangaId)
                else -> favorites.updateFavoriteManga(current.copy(collectionId = collectionId))
            }
            readFavorite()
        }
        dismissDialog()
    }

    /** The chapter sheet's selection: a chapter is added or, when selected, taken out. */
    fun toggleChapter(chapterId: Long) {
        state.update {
            it.copy(selectedChapters = if (chapterId in it.selectedChapters) it.selectedChapters - chapterId else it.selectedChapters + chapterId)
        }
    }

    /** Queues the selected chapters' download (the download queue's (manga, task) pair) and ends the selection. */
    fun downloadSelected() {
        val details = state.value.manga ?: return
        val chapters = state.value.selectedChapters
        if (chapters.isEmpty()) return
        state.update { it.copy(selectedChapters = emptySet()) }
        viewModelScope.launch {
            downloads.enqueueDownload(kotlin.Pair(details, DownloadTask(chapters.toLongArray(), mangaId)))
        }
    }

    /**
     * Marks the selected chapters read as the chapter list's checkChapters does (read, no longer new, the info row
     * stored again) and ends the selection; the shown chapters are the stored ones afterwards.
     */
    fun markSelectedRead() {
        val chapters = state.value.selectedChapters
        if (chapters.isEmpty()) return
        state.update { it.copy(selectedChapters = emptySet()) }
        viewModelScope.launch(Dispatchers.IO) {
            val infoDao = database.getInfoDao()
            val info = infoDao.readMangaInfoByMangaId(mangaId) ?: return@launch
            info.chapters.filter { it.id in chapters }.forEach { chapter ->
                chapter.setRead()
                chapter.new = false
            }
            infoDao.upsertMangaInfo(info)
            val stored = database.getMangaDao().readMangaWithMangaInfoByMangaId(mangaId) ?: return@launch
            state.update { it.copy(manga = MangaDetails.of(stored)) }
        }
    }

    /** OpenChapter (by the chapter's address): without a loaded manga and its source, the event is ignored. */
    fun openChapter(chapterId: String) {
        val source = state.value.manga?.source ?: return
        effects.trySend(MangaDetailEffect.OpenChapter(source, chapterId))
    }

    fun showReportDialog(show: Boolean) {
        state.update { it.copy(showReportDialog = show) }
    }

    /**
     * SubmitReport: wrong info can't be combined with a broken chapter or link; wrong info opens the edit
     * form; a broken chapter (not "0" or blank) is sent to Firestore's reports in the background and
     * reportSent shows at once.
     */
    fun submitReport(chapter: String, page: Int, wrongInfo: Boolean, brokenChapter: Boolean, brokenLink: Boolean) {
        val manga = state.value.manga ?: return
        if (wrongInfo) {
            if (brokenLink || brokenChapter) {
                effects.trySend(MangaDetailEffect.Message("reportConflict"))
                return
            }
            showReportDialog(false)
            effects.trySend(MangaDetailEffect.EditInfo(manga.title, manga.url, manga.source, manga.isAdult))
        }
        if (brokenChapter) {
            if (chapter.isBlank() || chapter == "0") {
                effects.trySend(MangaDetailEffect.Message("chapterMissing"))
                return
            }
            val details = "Chapter: $chapter -> Page: $page"
            viewModelScope.launch { sendReport(manga, details) }
            effects.trySend(MangaDetailEffect.Message("reportSent"))
            showReportDialog(false)
        }
    }

    /** CoroutineTaskRunner kind 14: the report is stored under a new document of report/nsfwcontent/reports. */
    private fun sendReport(manga: MangaDetails, details: String) {
        val report = FirestoreReport(
            id = manga.id,
            user = FirebaseAuth.getInstance().currentUser?.uid,
            locale = Locale.getDefault().toString(),
            timeStamp = SimpleDateFormat("dd.MM.yyyy HH:mm zz", Locale.getDefault()).format(Calendar.getInstance().time),
            isNSFW = manga.isAdult,
            name = manga.title,
            source = manga.source,
            url = manga.url,
            reportedChapterInfo = details,
            availableChapters = manga.chapters.size,
        )
        userRepository.firestoreLazy.value.collection("report/nsfwcontent/reports").add(report)
    }
}
