package unnamed.reader

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.prinonor.core.services.billing.value.YandexProps
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import com.prinonor.data.parser.helper.ParserHolder
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.TimeMark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.FavoritesDao
import unnamed.MangaDetails
import unnamed.MangaRepository
import unnamed.PreferenceDao
import unnamed.PreferenceDelegate
import unnamed.ReaderRepository
import unnamed.RecentDao
import unnamed.SubscriptionRepository
import unnamed.UserSettings
import unnamed.sources.PageImage

/*
 * The services ReaderViewModel.kt takes, under its names. None is in the files as such: where the program has the thing, the
 * name hands on to it (the app's settings, the database's DAOs, Gen-2's parser map, the premium status, the Yandex loader
 * stand-in); the rest is written from the view model's calls only.
 */

/** The Yandex interstitial loader (stubs/: the stand-in loads nothing). */
typealias InterstitialLoader = InterstitialAdLoader

/** The reader-side repository the workers' module binds (ReaderRepositoryImpl); the view model calls nothing on it. */
typealias ReadingTracker = ReaderRepository

/** The premium status: SubscriptionRepository (Play Billing, backend, Firestore). */
typealias AccountRepository = SubscriptionRepository

/** Premium or not, once the status is known. */
val SubscriptionRepository.isPremium: Flow<Boolean> get() = premiumStatus.filterNotNull()

/** The reading history entry: a `recent` row (id, manga, chapter, date). */
typealias HistoryEntry = RecentMangaEntity

/** The stored reader settings: a `manga_preference` row, its columns in the order the view model writes them. */
typealias ReaderSettingsEntity = MangaPreferenceEntity

val MangaPreferenceEntity.isWebtoon: Boolean get() = webtoon
val MangaPreferenceEntity.isRightToLeft: Boolean get() = reversed
val MangaPreferenceEntity.tapNavigation: Boolean get() = customBR
val MangaPreferenceEntity.cropBorders: Boolean get() = tapSwap
val MangaPreferenceEntity.keepScreenOn: Boolean get() = volumeSwap
val MangaPreferenceEntity.showPageNumber: Boolean get() = volumeSwapInvert
val MangaPreferenceEntity.scale: Float get() = br

/** A chapter's pages as the manga's source lists them: Gen-2's parser map (the one the details screen reads through). */
suspend fun ParserHolder.fetchUrls(source: String?, url: String): List<PageImage> =
    parsers[source]?.getPages(url) ?: emptyList()

/**
 * The app's settings (UserSettings) under the reader's names. The page number, screen-on and volume-key options have no
 * setting in the files: they keep the view model's own defaults.
 */
class ReaderPreferences(private val settings: UserSettings) {

    private fun read(delegate: PreferenceDelegate, name: String): Any? =
        delegate.getValue(settings, UserSettings.PROPERTIES.first { it.name == name })

    private fun write(delegate: PreferenceDelegate, name: String, value: Any?) =
        delegate.setValue(settings, UserSettings.PROPERTIES.first { it.name == name }, value)

    val showPageNumber: Boolean get() = true
    val keepScreenOn: Boolean get() = true
    val volumeKeyNavigation: Boolean get() = false
    val autoLoadAdjacent: Boolean get() = read(settings.isChapterPreloadEnabled, "isChapterPreloadEnabled") as Boolean
    val autoScrollEnabled: Boolean get() = read(settings.isAutoScrollGestureEnabled, "isAutoScrollGestureEnabled") as Boolean
    val settingsGestureEnabled: Boolean get() = read(settings.isSettingsLongPressEnabled, "isSettingsLongPressEnabled") as Boolean
    val deleteReadChapters: Boolean get() = read(settings.isAutoDelete, "isAutoDelete") as Boolean
    val defaultReaderSettings: String? get() = read(settings.mangaPreference, "mangaPreference") as String?

    var autoScrollSpeed: Float
        get() = read(settings.autoScrollSpeed, "autoScrollSpeed") as Float
        set(value) = write(settings.autoScrollSpeed, "autoScrollSpeed", value)

    var autoScrollButtonX: Float
        get() = read(settings.autoScrollButtonX, "autoScrollButtonX") as Float
        set(value) = write(settings.autoScrollButtonX, "autoScrollButtonX", value)

    var autoScrollButtonY: Float
        get() = read(settings.autoScrollButtonY, "autoScrollButtonY") as Float
        set(value) = write(settings.autoScrollButtonY, "autoScrollButtonY", value)

    var navigatorHintShown: Boolean
        get() = read(settings.isReaderNavigatorCoachShown, "isReaderNavigatorCoachShown") as Boolean
        set(value) = write(settings.isReaderNavigatorCoachShown, "isReaderNavigatorCoachShown", value)

    var autoScrollHintShown: Boolean
        get() = read(settings.isAutoScrollCoachShown, "isAutoScrollCoachShown") as Boolean
        set(value) = write(settings.isAutoScrollCoachShown, "isAutoScrollCoachShown", value)
}

/** The stored chapter list of a manga (manga_info.chapters), as the view model saves it. */
data class MangaChapters(val mangaId: Long, val chapters: List<Chapter>)

fun MangaDetails.toEntity(): MangaChapters = MangaChapters(id, chapters)

/** The reading history: the `recent` table, one row per manga. */
class HistoryStore(private val dao: RecentDao) {
    suspend fun getLatest(mangaId: Long): HistoryEntry? = dao.readRecentMangaByMangaId(mangaId)

    suspend fun upsert(entry: HistoryEntry) {
        dao.upsertRecentManga(entry)
    }
}

/** The manga's library row (favorites): its unread count is the new-chapter count. */
class LibraryStore(private val dao: FavoritesDao) {
    suspend fun getById(mangaId: Long): FavoriteMangaEntity? = dao.readFavoriteMangaByMangaId(mangaId)

    suspend fun update(entry: FavoriteMangaEntity) {
        dao.updateFavoriteManga(entry)
    }
}

val FavoriteMangaEntity.unreadCount: Int get() = newChaptersCount

fun FavoriteMangaEntity.copy(unreadCount: Int): FavoriteMangaEntity = copy(newChaptersCount = unreadCount)

/** The reader settings of each manga: the `manga_preference` table. */
class ReaderSettingsStore(private val dao: PreferenceDao) {
    suspend fun getByMangaId(mangaId: Long): ReaderSettingsEntity? = dao.readMangaPreferenceByMangaId(mangaId)

    /** Stores a new row and gives its id. */
    suspend fun insert(entity: ReaderSettingsEntity): Long {
        dao.upsertMangaPreference(entity)
        return dao.readMangaPreferenceByMangaId(entity.mangaId)?.id ?: 0L
    }

    suspend fun update(entity: ReaderSettingsEntity) {
        dao.upsertMangaPreference(entity)
    }
}

/** The program's repository (MangaRepository) under the reader's names: the DAOs of its database. */
class ReaderStore(private val repository: MangaRepository) {
    val historyDao = HistoryStore(repository.database.recentDao)
    val mangaDao = LibraryStore(repository.database.favoritesDao)
    val readerSettingsDao = ReaderSettingsStore(repository.database.preferenceDao)

    /** The stored manga with its chapters, or null when it is not stored. */
    suspend fun getDetails(mangaId: Long): MangaDetails? =
        repository.database.mangaDao.readMangaWithMangaInfoByMangaId(mangaId)?.let { MangaDetails.of(it) }

    suspend fun saveDetails(entity: MangaChapters) {
        repository.database.infoDao.updateChapters(entity.mangaId, entity.chapters)
    }

    suspend fun updateMangas(entry: FavoriteMangaEntity) {
        mangaDao.update(entry)
    }
}

/** Loads pages for the reader. */
interface ImageFetcher

/** The app's image loader (coil3), with how it builds a request for an image address. */
class DefaultImageFetcher(
    val context: Context,
    val imageCache: ImageLoader,
    val requestFactory: (Context, String) -> ImageRequest,
) : ImageFetcher

/** Fetches the page after the one shown into the image loader's caches. */
class PagePreloader(
    private val context: Context,
    private val imageCache: ImageLoader,
    private val requestFactory: (Context, String) -> ImageRequest,
    private val scope: CoroutineScope,
) {
    fun preload(page: TinderPage) {
        val next = page.pages.getOrNull(page.index + 1)?.url ?: return
        scope.launch { imageCache.execute(requestFactory(context, next)) }
    }
}

/** Downloaded chapters. */
interface ChapterDownloader {
    suspend fun deleteReadChapters(manga: MangaDetails)
}

/**
 * The downloaded chapters on disk: each a folder of images at the chapter's path (the view model reads such folders
 * itself). The files give no other form of a downloaded chapter, so any other path has no pages here.
 */
class ChapterDownloaderImpl : ChapterDownloader {
    fun getPages(chapter: ChapterReadingInfo): List<PageImage> =
        throw IOException("Chapter directory not found: " + chapter.localPath)

    override suspend fun deleteReadChapters(manga: MangaDetails) {
        for (chapter in manga.chapters) {
            if (chapter.isRead() && chapter.path.isNotBlank()) File(chapter.path).deleteRecursively()
        }
    }
}

/** The reader's ad settings: the interstitial unit (YandexProps'). */
class AdSettings {
    companion object {
        val interstitialUnit: String get() = YandexProps.advertID.interstitialReading
    }
}

/**
 * Sorts a load failure: no connection (the notice, and a reload once connected) or another error (the error dialog).
 * Page images that fail on the screen are reported through [onPageError]; a lost connection is announced once per chapter.
 */
class LoadErrorHandler {
    private val noInternet = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private var reported = false

    fun observe(scope: CoroutineScope, onNoInternet: () -> Unit) {
        noInternet.onEach { onNoInternet() }.launchIn(scope)
    }

    fun classify(exception: Exception, source: ErrorSource): ReaderError =
        if (isNoInternet(exception)) NoInternetError else LoadError(exception.message)

    fun onPageError(error: Throwable) {
        if (!reported && isNoInternet(error)) {
            reported = true
            noInternet.tryEmit(Unit)
        }
    }

    fun reset() {
        reported = false
    }

    private fun isNoInternet(error: Throwable): Boolean =
        error is UnknownHostException || error is ConnectException || error is SocketTimeoutException
}

/**
 * The reader's interstitials: the state the view model reads and sets, and their loading. The loading is not in the files:
 * while ads are available (not premium) an exit interstitial is loaded, and a reading one every [INTERVAL] (the two minutes
 * the exit check uses), shown at once when the reader is resumed, else when it resumes.
 */
class InterstitialController(
    private val loader: InterstitialLoader,
    private val unitId: String,
    private val scope: CoroutineScope,
    val onShow: (InterstitialAd) -> Unit,
    val onShowExit: (InterstitialAd) -> Unit,
    val onClose: () -> Unit,
) {
    var interstitialJob: Job? = null
    var exitInterstitialJob: Job? = null
    var cooldownJob: Job? = null
    var pendingInterstitial: InterstitialAd? = null
    var showWhenResumed = false
    var isClosing = false
    var isResumed = false
    var exitDisabled = false
    var exitInterstitial: InterstitialAd? = null
    var lastShownMark: TimeMark? = null
    var loadedForAdsAvailable: Boolean? = null

    /** Null until known; when ads become available with nothing loaded, the loading starts. */
    var adsAvailable: Boolean? = null
        set(value) {
            val was = field
            field = value
            if (value == true && was != true && loadedForAdsAvailable == null && !isClosing) reload()
        }

    /** Drops what is loading; loads again only while ads are available (premium: nothing more is loaded or shown). */
    fun reload() {
        exitInterstitialJob?.cancel()
        cooldownJob?.cancel()
        val available = adsAvailable
        if (available != true || isClosing) return
        exitInterstitialJob = scope.launch {
            exitInterstitial = load()
            loadedForAdsAvailable = available
        }
        scheduleNext()
    }

    fun scheduleNext() {
        cooldownJob?.cancel()
        if (adsAvailable != true || isClosing) return
        cooldownJob = scope.launch {
            delay(INTERVAL)
            val ad = load() ?: return@launch
            pendingInterstitial = ad
            if (isResumed) onShow(ad) else showWhenResumed = true
        }
        interstitialJob = cooldownJob
    }

    private suspend fun load(): InterstitialAd? = suspendCancellableCoroutine { continuation ->
        loader.setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                if (continuation.isActive) continuation.resume(interstitialAd)
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                if (continuation.isActive) continuation.resume(null)
            }
        })
        loader.loadAd(AdRequestConfiguration.Builder(unitId).build())
    }

    companion object {
        val INTERVAL: Duration = 2.minutes
    }
}
