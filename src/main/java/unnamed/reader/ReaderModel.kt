package unnamed.reader

import androidx.compose.ui.geometry.Offset
import com.prinonor.core.util.toMangaPreference
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.parser.sites.Source
import com.prinonor.ui.base.model.MangaPreference
import com.yandex.mobile.ads.interstitial.InterstitialAd
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import unnamed.sources.PageImage

/*
 * The reader's model as unnamed/ReaderViewModel.kt uses it. None of these classes is in the files: each is written from the
 * view model's calls (constructor arguments in its order, the members it reads). They live in this package because several
 * of the names mean other things in unnamed/ (ChapterList, PageImage, ReaderSettings, UiText, ...); the view model imports
 * them explicitly.
 */

/** A chapter of the manga as the reader reads it: the stored chapter (manga_info.chapters). */
typealias ChapterReadingInfo = Chapter

/** The reader settings of one manga (a manga_preference row; the global default is its JSON under "readerSettings"). */
typealias ReaderSettings = MangaPreference

/** Where the chapter's pages are on disk; blank when the chapter is not downloaded. */
val Chapter.localPath: String get() = path

val Chapter.title: String get() = name

val Chapter.isNew: Boolean get() = new

fun Chapter.copy(isNew: Boolean): Chapter = copy(new = isNew)

/** The reader's names for the manga_preference columns, in the row's order. */
val MangaPreference.isWebtoon: Boolean get() = webtoon
val MangaPreference.isRightToLeft: Boolean get() = reversed
val MangaPreference.tapNavigation: Boolean get() = customBR
val MangaPreference.cropBorders: Boolean get() = tapSwap
val MangaPreference.keepScreenOn: Boolean get() = volumeSwap
val MangaPreference.showPageNumber: Boolean get() = volumeSwapInvert
val MangaPreference.scale: Float get() = br

/** The saved default reader settings; with nothing saved, the defaults (as Gen-2's toMangaPreference gives them). */
fun parseReaderSettings(json: String?): ReaderSettings = json.toMangaPreference()

/** A chapter's place in the manga's list and its name and address, shared by all of its pages. */
data class PageSetInfo(val chapterIndex: Int, val chapterCount: Int, val title: String, val url: String)

/** A chapter as loaded for the reader: its pages (none when it was not asked to load them). */
data class LoadedChapter(val index: Int, val title: String, val hasPages: Boolean, val pages: List<TinderPage>)

/** An item of the reader's page list. */
sealed class ReaderPage

/** A page of a chapter: its index in the chapter, the chapter, all its images and its own image. */
data class TinderPage(val index: Int, val info: PageSetInfo, val pages: List<PageImage>, val image: PageImage) : ReaderPage()

/** The transition to the adjacent chapter [chapter] (not loaded yet), after the pages when [forward]. */
data class UrlPage(val chapter: LoadedChapter, val forward: Boolean) : ReaderPage()

/** A chapter that could not be shown. */
data class ErrorPage(val chapter: LoadedChapter, val message: String?) : ReaderPage()

/** The key a page keeps in the reader's list (PageChanged and ScrollRequest name pages by it). */
fun itemKey(page: ReaderPage): String = when (page) {
    is TinderPage -> "page:" + page.info.url + "#" + page.index
    is UrlPage -> "transition:" + page.chapter.index + ":" + page.forward
    is ErrorPage -> "error:" + page.chapter.index
}

/** The source of pages read from files; [pageImageKey] gives each file's page its id. */
val FileImageLoader: Source = Source("local", "", "", "", "", "Local", "")

fun pageImageKey(loader: Source, uri: String): Long = (loader.id + ":" + uri).hashCode().toLong()

/** The page shown over the reader: chapter name, page index (0-based) of the page count, chapter index of the count. */
data class PageIndicator(val title: String, val page: Int, val pageCount: Int, val chapterIndex: Int, val chapterCount: Int)

/** Asks the screen to scroll to the page with [key]; [id] tells two requests for the same key apart. */
data class ScrollRequest(val key: String, val id: Long)

/** The page the page grid asked for, until the list scrolls there. */
class PageJumpState {
    var target: String? = null
}

enum class ScrollDirection { FORWARD, BACKWARD }

/** The reader's display options (app settings), auto-scroll speed and the auto-scroll button's place (null: not moved). */
data class DisplaySettings(
    val showPageNumber: Boolean,
    val autoLoadAdjacent: Boolean,
    val keepScreenOn: Boolean,
    val volumeKeyNavigation: Boolean,
    val autoScrollEnabled: Boolean,
    val settingsGestureEnabled: Boolean,
    val autoScrollSpeed: Float,
    val autoScrollButtonOffset: Offset?,
)

data class AutoScrollState(val speed: Float, val isPaused: Boolean)

enum class GestureHint { Navigator, SettingsGesture, AutoScrollGesture, AutoScrollButton }

enum class SheetTab { Chapters, Pages }

/** A chapter of the chapter sheet: its name, its number (counted from the oldest), selected (the one read), new. */
data class ChapterListItem(val title: String, val number: Int, val isSelected: Boolean, val isNew: Boolean)

fun chapterListItem(chapter: ChapterReadingInfo, number: Int, isSelected: Boolean): ChapterListItem =
    ChapterListItem(chapter.title, number, isSelected, chapter.isNew)

data class ChapterList(val items: ImmutableList<ChapterListItem>, val selected: Int)

/** The images of the chapter being read, for the sheet's page grid, and the page shown. */
data class PageGrid(val images: ImmutableList<PageImage>, val selected: Int)

fun pageGridOf(page: TinderPage?): PageGrid? = page?.let { PageGrid(it.pages.toPersistentList(), it.index) }

sealed class ReaderSheet

data class ChapterSheet(val chapters: ChapterList?, val pages: PageGrid?, val tab: SheetTab) : ReaderSheet()

data object SettingsSheet : ReaderSheet()

data class ErrorDialog(val message: String, val url: String)

/** A notice over the reader. */
sealed class UiText

data object LoadingUiText : UiText()

/** Loading failed for lack of internet; [isOnline]: the chapter is not downloaded. */
data class ErrorUiText(val isOnline: Boolean) : UiText()

data class ChapterUiText(val title: String) : UiText()

data object NoNextChapterUiText : UiText()

data object NoPreviousChapterUiText : UiText()

/** Why a chapter did not load. */
sealed class ReaderError

data object NoInternetError : ReaderError()

data class LoadError(val message: String?) : ReaderError()

enum class ErrorSource { CHAPTER, ADJACENT_CHAPTER }

/** What the screen is asked to do once. */
sealed class ReaderEffect

data class ShowInterstitialEffect(val interstitial: InterstitialAd) : ReaderEffect()

data class ShowExitInterstitialEffect(val interstitial: InterstitialAd) : ReaderEffect()

data object CloseReaderEffect : ReaderEffect()

data class ShowLoadErrorEffect(val error: ReaderError, val dialog: ErrorDialog) : ReaderEffect()

data class TurnPageEffect(val direction: ScrollDirection) : ReaderEffect()

/** What the screen reports to the view model. */
sealed class ReaderEvent

data class OpenChapter(val chapterIndex: Int) : ReaderEvent()

/** The page with [key] is shown; [direction] is null when the list was not scrolled there by the reader. */
data class PageChanged(val key: String, val direction: ScrollDirection?) : ReaderEvent()

data class ReachedEdge(val direction: ScrollDirection) : ReaderEvent()

data class JumpToImage(val image: PageImage) : ReaderEvent()

data class EdgeTapped(val isEnd: Boolean) : ReaderEvent()

data class ScrollRequestHandled(val id: Long) : ReaderEvent()

data object ScrollToCurrentPage : ReaderEvent()

data class ShowErrorDialog(val dialog: ErrorDialog) : ReaderEvent()

data object DismissErrorDialog : ReaderEvent()

data class ReaderSettingsChanged(val settings: ReaderSettings) : ReaderEvent()

data object ReloadReaderSettings : ReaderEvent()

data object DisplaySettingsChanged : ReaderEvent()

data object ToggleMenu : ReaderEvent()

data object OpenSettingsSheet : ReaderEvent()

data object OpenChapterSheet : ReaderEvent()

data class SelectSheetTab(val tab: SheetTab) : ReaderEvent()

data object DismissSheet : ReaderEvent()

data object StartAutoScroll : ReaderEvent()

data class AutoScrollSpeedChanged(val speed: Float) : ReaderEvent()

data object ToggleAutoScrollPause : ReaderEvent()

data object StopAutoScroll : ReaderEvent()

data class AutoScrollButtonMoved(val offset: Offset) : ReaderEvent()

data class GestureHintDismissed(val hint: GestureHint) : ReaderEvent()

data object CloseRequested : ReaderEvent()

data class ReaderResumed(val adsAvailable: Boolean) : ReaderEvent()

data object ReaderPaused : ReaderEvent()

data class AdsAvailabilityChanged(val available: Boolean) : ReaderEvent()

data object InterstitialShown : ReaderEvent()

/** A request to load the chapter a transition page stands for. */
data class AdjacentRequest(val target: UrlPage, val chapterIndex: Int, val generation: Int)

/**
 * The state of adjacent-chapter loading: [allowLoad] (cleared by a request, set again by a scroll on a page), the two
 * directions' arming, the open chapter's [generation] and the request [pending].
 */
class AdjacentChapterLoader {
    var allowLoad = false
    var forwardArmed = false
    var backwardArmed = false
    var generation = 0
    var pending: AdjacentRequest? = null

    /** The request for [target], or null while loading is not allowed or the same chapter is already requested. */
    fun requestFor(target: UrlPage): AdjacentRequest? {
        if (!allowLoad) return null
        val current = pending
        if (current != null && current.chapterIndex == target.chapter.index && current.generation == generation) return null
        allowLoad = false
        return AdjacentRequest(target, target.chapter.index, generation).also { pending = it }
    }

    companion object {
        /** The chapter index of the page at [position], or null when that item is no page. */
        fun chapterIndexAt(position: Int, items: List<ReaderPage>): Int? =
            (items.getOrNull(position) as? TinderPage)?.info?.chapterIndex
    }
}

/**
 * The reader's list: the open chapter's pages between the transitions to its neighbours. The chapters are stored newest
 * first (the sheet numbers chapter i as count - i), so the next chapter has the lower index.
 */
class ReaderPageList {
    var items: ImmutableList<ReaderPage> = persistentListOf()
        private set

    /** The key of the page a chapter was opened at, when one was asked for. */
    var startKey: String? = null
        private set

    fun indexOf(key: String): Int = items.indexOfFirst { itemKey(it) == key }

    fun nextTransition(): UrlPage? = (items.lastOrNull() as? UrlPage)?.takeIf { it.forward }

    fun previousTransition(): UrlPage? = (items.firstOrNull() as? UrlPage)?.takeIf { !it.forward }

    /** Shows [chapter] alone; [page] (0-based) is the page to start at. */
    fun setChapter(chapter: LoadedChapter, page: Int?) {
        items = withTransitions(chapter, true, true).toPersistentList()
        startKey = page?.let { chapter.pages.getOrNull(it) }?.let { itemKey(it) }
    }

    /** Puts the loaded [chapter] in place of the transition [request] was made for. */
    fun insert(chapter: LoadedChapter, request: AdjacentRequest) {
        val position = items.indexOf(request.target)
        if (position < 0) return
        val forward = request.target.forward
        val inserted = withTransitions(chapter, !forward, forward)
        items = (items.subList(0, position) + inserted + items.subList(position + 1, items.size)).toPersistentList()
    }

    private fun withTransitions(chapter: LoadedChapter, previous: Boolean, next: Boolean): List<ReaderPage> {
        val count = chapter.pages.firstOrNull()?.info?.chapterCount ?: 0
        val result = ArrayList<ReaderPage>()
        if (previous && chapter.index + 1 < count) {
            result.add(UrlPage(LoadedChapter(chapter.index + 1, "", false, emptyList()), false))
        }
        result.addAll(chapter.pages)
        if (next && chapter.index > 0) {
            result.add(UrlPage(LoadedChapter(chapter.index - 1, "", false, emptyList()), true))
        }
        return result
    }
}
