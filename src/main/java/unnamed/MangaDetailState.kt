package unnamed

/**
 * What the manga details screen shows (MangaDetailViewModel.state). The file is in none of the sources;
 * the fields are the ones its callers read and copy: the loader (MangaLoadJob), the event handler
 * (SettingsActionHandler's MangaDetailEvent kind) and the screen (MangaDetailsComposables).
 */
data class MangaDetailState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isLoaded: Boolean = false,
    val error: String? = null,
    val isDialogVisible: Boolean = false,
    val manga: MangaDetails? = null,
    val source: String? = null,
    val collectionId: String? = null,
    val isFavorite: Boolean = false,
    val showAdultPrompt: Boolean = false,
    val rememberChoice: Boolean = false,
    val showReportDialog: Boolean = false,
    val showCategoriesDialog: Boolean = false,
    val showShareSheet: Boolean = false,
    val showDeleteDialog: Boolean = false,
    // The chapter sheet's selected chapters (ChapterSheetStyles' selection mode).
    val selectedChapters: Set<Long> = emptySet(),
    // The collections dialog's collections (CoroutineTaskRunner kind 13 writes them) and its query.
    val categories: List<ReadingStatus> = emptyList(),
    val categoryQuery: String = "",
    val deleteDownloads: Boolean = false,
)
