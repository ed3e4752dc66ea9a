/*
 * Gives ReaderUiState's fields a second set of names as read-only extension properties, plus a
 * copy function with named, defaulted parameters under those names. Reading a property returns the
 * stored field, and copy builds a new state from the receiver's fields with the named changes
 * applied.
 */
package unnamed.reader

import unnamed.ReaderUiState

/*
 * unnamed/ReaderUiState.java under the names ReaderViewModel.kt gives its fields (the Java class keeps its own field names;
 * the slots match by the constructor's order): a Kotlin data class's copy with named arguments, and the renamed fields.
 */

val ReaderUiState.notice: UiText? get() = message
/**
 * Each property below reads one stored field with no conversion, so a field may be reached by
 * either name.
 */
val ReaderUiState.loadError: ReaderError? get() = error
val ReaderUiState.errorChapterIndex: Int? get() = exceptionPosition
val ReaderUiState.isOnlineChapter: Boolean get() = isErrorChapterNotDownloaded
val ReaderUiState.scrollRequest: ScrollRequest? get() = scrollTarget
val ReaderUiState.chapterIndex: Int? get() = currentChapterIndex
val ReaderUiState.pageIndicator: PageIndicator? get() = barsInfo
val ReaderUiState.readerSettings: ReaderSettings? get() = preference
val ReaderUiState.display: DisplaySettings get() = settings
val ReaderUiState.isMenuVisible: Boolean get() = isUiVisible
val ReaderUiState.sheetTab: SheetTab get() = navigatorTab
val ReaderUiState.errorDialog: ErrorDialog? get() = errorDetails
val ReaderUiState.gestureHint: GestureHint? get() = coach

/**
 * Every parameter defaults to the receiver's current field, so copy(isLoading = false) keeps the
 * other nineteen values. The constructor takes them by position, so the argument order must follow
 * its slots; isOnlineChapter and isMenuVisible are both Boolean, so swapping them would still
 * compile.
 */
fun ReaderUiState.copy(
    isLoading: Boolean = this.isLoading,
    notice: UiText? = this.message,
    loadError: ReaderError? = this.error,
    errorChapterIndex: Int? = this.exceptionPosition,
    isOnlineChapter: Boolean = this.isErrorChapterNotDownloaded,
    title: String? = this.title,
    sourceId: String? = this.sourceId,
    pages: List<ReaderPage> = this.pages,
    scrollRequest: ScrollRequest? = this.scrollTarget,
    currentPage: ReaderPage? = this.currentPage,
    chapterIndex: Int? = this.currentChapterIndex,
    pageIndicator: PageIndicator? = this.barsInfo,
    readerSettings: ReaderSettings? = this.preference,
    display: DisplaySettings = this.settings,
    isMenuVisible: Boolean = this.isUiVisible,
    sheet: ReaderSheet? = this.sheet,
    sheetTab: SheetTab = this.navigatorTab,
    errorDialog: ErrorDialog? = this.errorDetails,
    autoScroll: AutoScrollState? = this.autoScroll,
    gestureHint: GestureHint? = this.coach,
): ReaderUiState = ReaderUiState(
    isLoading, notice, loadError, errorChapterIndex, isOnlineChapter, title, sourceId, pages, scrollRequest, currentPage,
    chapterIndex, pageIndicator, readerSettings, display, isMenuVisible, sheet, sheetTab, errorDialog, autoScroll, gestureHint,
)
