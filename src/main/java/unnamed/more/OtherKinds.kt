package unnamed.more

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.StringResource
import unnamed.sheetString
import unnamed.ReadingStatus
import unnamed.UserSettings
import unnamed.hq6
import unnamed.ol7
import unnamed.rx7

/*
 * SettingsActionHandler's other kinds (every kind but 2). Nothing in the files constructs a SettingsActionHandler of
 * these kinds over these receivers, and their classes are in no file: each is written with the members its kind
 * reads, nothing more. A body that is in no file does nothing, as its comment says.
 */

// ---- kind 0: a scroll anchor's bottom edge from the layout coordinates ----

/** Compose's layout values as kind 0 and kind 3 read them (Offset and IntSize are packed longs). */
object MoreCompose {
    /** The position in the root of [offset] (LayoutCoordinates.localToRoot), packed. */
    @JvmStatic
    fun d(coordinates: LayoutCoordinates, offset: Long): Long = coordinates.localToRoot(Offset(offset)).packedValue

    /** The size (LayoutCoordinates.size), packed. */
    @JvmStatic
    fun j(coordinates: LayoutCoordinates): Long = coordinates.size.packedValue

    /** An offset's packed value. */
    @JvmStatic
    fun packed(offset: Any?): Long = (offset as Offset).packedValue
}

/** A float the composition observes; j sets it. */
class FloatCell {
    val state = mutableFloatStateOf(0f)

    fun j(value: Float) {
        state.floatValue = value
    }
}

class ScrollAnchor {
    @JvmField val bottomOffset = FloatCell()
}

// ---- kind 1: the details' events over the details view model of the files (another shape than the built one) ----

interface MangaDetailEvent
object Reload : MangaDetailEvent
object DismissInfo : MangaDetailEvent
object ClearStatus : MangaDetailEvent
object ForceReload : MangaDetailEvent
object OpenCollections : MangaDetailEvent
object ToggleFavorite : MangaDetailEvent
class RetryRequested(@JvmField val value: String) : MangaDetailEvent
class ContinueRequested(@JvmField val value: Any?) : MangaDetailEvent
class CancelRequested(@JvmField val value: Any?) : MangaDetailEvent
object DismissDialog : MangaDetailEvent
class OpenChapter(@JvmField val chapterId: String) : MangaDetailEvent
object OpenRelated : MangaDetailEvent
object ShowShareDialog : MangaDetailEvent
object HideShareDialog : MangaDetailEvent
object OpenInBrowser : MangaDetailEvent
object ShareLink : MangaDetailEvent
object ShowReportDialog : MangaDetailEvent
object HideReportDialog : MangaDetailEvent
object ConfirmAccount : MangaDetailEvent
object DeclineAccount : MangaDetailEvent
class RememberChoiceChanged(@JvmField val remember: Boolean) : MangaDetailEvent
class SubmitReport(
    @JvmField val chapter: String, @JvmField val page: Int, @JvmField val wrongInfo: Boolean, @JvmField val brokenChapter: Boolean,
    @JvmField val brokenLink: Boolean,
) : MangaDetailEvent

enum class ActionStatus { NONE }

class OpenChapterEffect(@JvmField val source: String, @JvmField val chapterId: String)
class OpenRelatedEffect(@JvmField val mangaId: Long)
class OpenWebEffect(@JvmField val url: String, @JvmField val source: String?)
class ShareEffect(@JvmField val link: String)
object CloseSheetEffect
class MessageEffect(@JvmField val message: StringResource)
class EditInfoEffect(@JvmField val title: String?, @JvmField val url: String?, @JvmField val source: String?, @JvmField val isAdult: Boolean)

class MangaDetails(
    @JvmField val source: String?, @JvmField val url: String?, @JvmField val title: String?, @JvmField val isAdult: Boolean,
    @JvmField val path: String?,
)

/** The details' state as kind 1 copies it (20 positions; the mask bit i keeps position i). */
class MangaDetailState(
    @JvmField val manga: MangaDetails?, @JvmField val isFavorite: Boolean, @JvmField val collectionId: String?,
    @JvmField val rememberChoice: Boolean,
) {
    companion object {
        /** Kind 1 reads only the four fields above; the positions it sets are in no file's state. */
        @JvmStatic
        fun copy(
            s: MangaDetailState, p0: Boolean, p1: Boolean, p2: Boolean, p3: Any?, p4: Boolean, p5: ActionStatus?, p6: Any?, p7: Any?,
            p8: Any?, p9: Any?, p10: Boolean, p11: Any?, p12: Any?, p13: Any?, p14: Boolean, p15: Boolean, p16: Boolean, p17: Boolean,
            p18: Boolean, mask: Int,
        ): MangaDetailState = MangaDetailState(s.manga, s.isFavorite, s.collectionId, if (mask and (1 shl 15) != 0) s.rememberChoice else p15)
    }
}

class SourceInfo(@JvmField val baseUrl: String, @JvmField val mangaPath: String, @JvmField val readerPath: String)

interface SourceRegistry {
    fun get(source: String?): SourceInfo
}

class Account(@JvmField val name: String?)

interface AccountSource {
    fun current(): Account?
}

class CollectionsSource(@JvmField val updates: Flow<*>)

class MangaDetailViewModel(
    @JvmField val sources: SourceRegistry, @JvmField val mangaId: Long, @JvmField val listeners: ListenerRegistry,
    @JvmField val effects: ol7<Any?>, @JvmField val state: rx7<MangaDetailState>, @JvmField val collections: CollectionsSource,
    @JvmField val accounts: AccountSource, @JvmField val settings: UserSettings,
) : androidx.lifecycle.ViewModel() {
    @JvmField val uiState: hq6<MangaDetailState> = state
    @JvmField var collectJob: Job? = null

    /** Its body is in no file. */
    fun reload(force: Boolean) = Unit

    /** Its body is in no file. */
    fun dismissDialog() = Unit
}

/** A collection change for the registry (kind 57); its body is in no file. */
class CollectionCallback(@JvmField val kind: Int, @JvmField val mangaId: Long, @JvmField val collectionId: String)

/** A collection job (kind 19); its body is in no file. */
class CollectionJob(@JvmField val kind: Byte, completion: Any?, @JvmField val viewModel: Any?) : MoreJob() {
    override suspend fun run(scope: CoroutineScope) = Unit
}

/** A preference edit (kind 27); its body is in no file, so it leaves the preferences as they are. */
class PreferenceUpdate(@JvmField val value: Any?, @JvmField val kind: Byte) : (androidx.datastore.preferences.core.Preferences) -> androidx.datastore.preferences.core.Preferences {
    override fun invoke(preferences: androidx.datastore.preferences.core.Preferences) = preferences
}

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object ReaderStrings {
    @JvmField val reportConflict = sheetString("manga_report_conflict")
    @JvmField val chapterMissing = sheetString("manga_report_chapter_missing")
    @JvmField val reportSent = sheetString("manga_report_sent")
}

object Links {
    /** The share link's template; the template is in no file. */
    @JvmField val shareTemplate = "__PATH__"
}

object UrlBuilder {
    @JvmStatic
    fun build(baseUrl: String, path: String, url: String?): String = baseUrl + path + (url ?: "")
}

object TextJoin {
    @JvmStatic
    fun surround(prefix: String, value: String?, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun surroundInt(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun append(first: String, second: String): String = first + second
}

object TextConcat {
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    // s7lib2: ComparisonPredicate's toString (prefix, the index, suffix).
    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}

// ---- kind 3, 5 ----

class ResumableTask {
    @JvmField var coordinates: LayoutCoordinates? = null
}

// ---- kind 6, 8, 9, 28 ----

/** Maps a source entry; its body is in no file. */
class EntryMapper {
    fun map(entry: unnamed.SourceEntry): Any? = null
}

class CachesManagerBuilder(@JvmField val cache: Map<Any?, Any?>, @JvmField val keys: List<Any?>) {
    fun indexOf(value: Any?): Int = keys.indexOf(value)
}

/** A predicate; its body is in no file. */
class Chapter {
    fun test(value: Any?): Boolean = false
}

// ---- kind 11: the sync indicator ----

interface SyncIndicatorEvent
object ShowSyncDialog : SyncIndicatorEvent
object HideSyncDialog : SyncIndicatorEvent
class AccountSelected(@JvmField val account: SyncAccount) : SyncIndicatorEvent
class SyncItemRequested(@JvmField val itemId: String) : SyncIndicatorEvent

class SyncAccount(@JvmField val id: String)
class SyncTarget(@JvmField val id: String)
enum class SyncStatus { PENDING }

class SyncItem(@JvmField val target: SyncTarget, @JvmField val status: SyncStatus?, @JvmField val selected: Boolean) {
    companion object {
        @JvmStatic
        fun copy(s: SyncItem, status: SyncStatus?, selected: Boolean, unused: Boolean, mask: Int): SyncItem =
            SyncItem(s.target, if (mask and 1 != 0) s.status else status, if (mask and 2 != 0) s.selected else selected)
    }
}

class SyncState(@JvmField val account: SyncAccount?, @JvmField val items: List<SyncItem>, @JvmField val dialogVisible: Boolean) {
    companion object {
        @JvmStatic
        fun copy(s: SyncState, p0: Boolean, p1: Any?, account: SyncAccount?, items: List<*>?, p4: Any?, dialog: Boolean, mask: Int): SyncState =
            @Suppress("UNCHECKED_CAST")
            SyncState(if (mask and 4 != 0) s.account else account, if (mask and 8 != 0) s.items else items as List<SyncItem>,
                if (mask and 32 != 0) s.dialogVisible else dialog)
    }
}

/** An item's change (kind 6); its body is in no file. */
class ItemUpdate(@JvmField val kind: Byte)

/** Its bodies are in no file. */
class SyncViewModel(@JvmField val state: rx7<SyncState>) : androidx.lifecycle.ViewModel() {
    fun selectAccount(id: String) = Unit
    fun updateItem(itemId: String, update: ItemUpdate) = Unit
    fun startSync(target: SyncTarget, accountId: String) = Unit
}

// ---- kind 12: about ----

interface AboutEvent
object OpenPrimaryLink : AboutEvent
object OpenSecondaryLink : AboutEvent
object CloseAbout : AboutEvent
class OpenLinkEffect(@JvmField val link: String)
object CloseEffect

class AboutViewModel(@JvmField val primaryLink: String, @JvmField val secondaryLink: String, @JvmField val effects: ol7<Any?>)

// ---- kind 13, 14 ----

/** Its update body is in no file. */
class PxViewport {
    @JvmField var size: Long = 0L

    fun update() = Unit
}

interface AutoScrollEvent

/** Its body is in no file. */
class AutoScrollViewModel {
    fun onEvent(event: AutoScrollEvent) = Unit
}

// ---- kind 15: the reader's settings ----

interface ReaderIntent
class KeepScreenOnToggled(@JvmField val enabled: Boolean) : ReaderIntent
class PageNumberToggled(@JvmField val enabled: Boolean) : ReaderIntent
class VolumeKeysToggled(@JvmField val enabled: Boolean) : ReaderIntent
class FullscreenToggled(@JvmField val enabled: Boolean) : ReaderIntent
class InvertTapsToggled(@JvmField val enabled: Boolean) : ReaderIntent
class ClockToggled(@JvmField val enabled: Boolean) : ReaderIntent
object ShowLayoutPicker : ReaderIntent
object HideLayoutPicker : ReaderIntent
class LayoutSelected(@JvmField val layout: ReaderLayout) : ReaderIntent

@Serializable
enum class ReaderLayout { PAGED, WEBTOON }

class ReaderSettingsState(@JvmField val layout: ReaderLayout?) {
    companion object {
        /** Kind 15's copy: only the layout (position 7) is kept by this shape. */
        @JvmStatic
        fun copy(
            s: ReaderSettingsState, p0: Boolean, p1: Boolean, p2: Boolean, p3: Boolean, p4: Boolean, p5: Boolean, p6: Boolean,
            layout: ReaderLayout?, mask: Int,
        ): ReaderSettingsState = ReaderSettingsState(if (mask and 128 != 0) s.layout else layout)
    }
}

class ReaderSettingsViewModel(@JvmField val settings: UserSettings, @JvmField val state: rx7<ReaderSettingsState>)

// ---- kind 16: history ----

interface AutoScrollCommand
class OpenHistoryItem(@JvmField val id: Long) : AutoScrollCommand
class ConfirmDelete(@JvmField val id: Long) : AutoScrollCommand
class DeleteItem(@JvmField val id: Long) : AutoScrollCommand
object DeleteAll : AutoScrollCommand
object UndoDelete : AutoScrollCommand
object LoadMore : AutoScrollCommand

class HistoryItem(@JvmField val id: Long, @JvmField val url: String?)
class HistoryPage(@JvmField val items: List<HistoryItem>, @JvmField val totalCount: Int, @JvmField val loadedCount: Int)
class OpenItemEffect(@JvmField val id: Long, @JvmField val url: String?)
class ConfirmDeleteEffect(@JvmField val id: Long)
class DeletedEffect(@JvmField val all: Boolean)

/** Its body is in no file. */
class DeleteHistoryJob(@JvmField val viewModel: Any?, @JvmField val id: Long, completion: Any?, @JvmField val kind: Byte) : MoreJob() {
    override suspend fun run(scope: CoroutineScope) = Unit
}

/** Its bodies are in no file. */
class HistoryJob(@JvmField val viewModel: Any?, completion: Any?, @JvmField val kind: Byte) : MoreJob() {
    override suspend fun run(scope: CoroutineScope) = Unit
}

// ---- kinds 19-27 and the default kind ----

class ReportEntry

/** Its body is in no file. */
object ReportParser {
    @JvmStatic
    fun parse(entry: ReportEntry): Any? = null
}

interface ReportEvent

/** Its body is in no file. */
class ReportViewModel {
    fun onEvent(event: ReportEvent) = Unit
}

interface BrowseEvent

/** Its body is in no file. */
class BrowseViewModel {
    fun onEvent(event: BrowseEvent) = Unit
}

/** Kind 16's history view model (another shape than the built HistoryViewModel); its jobs' bodies are in no file. */
class HistoryViewModel(@JvmField val pageIndex: rx7<Int>, @JvmField val state: rx7<HistoryPage?>, @JvmField val effects: ol7<Any?>) :
    androidx.lifecycle.ViewModel() {
    @JvmField val uiState: hq6<HistoryPage?> = state
    @JvmField var job: Job? = null
}

/** Kind 1's collection pick (another class than unnamed.CollectionSelected, a UiEvent). */
class CollectionSelected(@JvmField val collection: ReadingStatus) : MangaDetailEvent

// ---- kind 4: an enum field's text (kotlinx-datetime's format internals, not reachable) ----

/** The field's index of a value. */
interface EnumIndexer {
    fun indexOf(value: Any?): Number
}

class IndexedEnum(@JvmField val indexer: EnumIndexer, @JvmField val oneBased: Boolean, @JvmField val name: String)

class EnumTextMapper(@JvmField val descriptor: IndexedEnum, @JvmField val names: List<String?>)
