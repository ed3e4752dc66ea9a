package unnamed

/**
 * What the details screen asks its view model (MangaDetailsComposables' onIntent): the composables' intents and
 * the events SettingsActionHandler's MangaDetailEvent kind handles (OpenCollections, CollectionSelected,
 * OpenChapter, ShowReportDialog, HideReportDialog, SubmitReport, ConfirmAccount, DeclineAccount), with the chapter
 * sheet's selection, download and read mark. The type is in none of the files.
 */
sealed interface MangaDetailsIntent {
    data object Refresh : MangaDetailsIntent
    data object ShowCover : MangaDetailsIntent
    data object OpenInBrowser : MangaDetailsIntent
    data object Share : MangaDetailsIntent
    data object ShowShareSheet : MangaDetailsIntent
    data object DismissShareSheet : MangaDetailsIntent
    data object ContinueReading : MangaDetailsIntent
    data class SearchByGenre(val genre: String) : MangaDetailsIntent
    data object ConfirmAction : MangaDetailsIntent
    data object DismissConfirmation : MangaDetailsIntent
    data object OpenCollections : MangaDetailsIntent
    data class ToggleCategory(val category: ReadingStatus) : MangaDetailsIntent
    data class CreateCategory(val name: String) : MangaDetailsIntent
    data class RenameCategory(val category: ReadingStatus) : MangaDetailsIntent
    data class DeleteCategory(val category: ReadingStatus) : MangaDetailsIntent
    data object DismissCategories : MangaDetailsIntent
    data class SetDeleteDownloads(val delete: Boolean) : MangaDetailsIntent
    data object ConfirmDelete : MangaDetailsIntent
    data object DismissDeleteDialog : MangaDetailsIntent
    data class Resumed(val state: MangaPreviewState) : MangaDetailsIntent
    data class Paused(val state: MangaPreviewState) : MangaDetailsIntent
    data object ShowReportDialog : MangaDetailsIntent
    data object HideReportDialog : MangaDetailsIntent
    data class SubmitReport(val chapter: String, val page: Int, val wrongInfo: Boolean, val brokenChapter: Boolean, val brokenLink: Boolean) : MangaDetailsIntent
    data class OpenChapter(val chapterId: String) : MangaDetailsIntent
    data class ToggleChapter(val chapterId: Long) : MangaDetailsIntent
    data object DownloadSelected : MangaDetailsIntent
    data object MarkSelectedRead : MangaDetailsIntent
}
