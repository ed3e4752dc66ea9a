package unnamed

import android.app.Notification

/**
 * The download state that CoroutineTask kind 9 copies from its DownloadWorker (currentState()) and hands to
 * the worker's notificationFactory (nothing in the files constructs that kind). Written from that body: its
 * copy gives twelve fields' types, not their names; they are named after DownloadNotifier's spec (isPaused,
 * isQueued, error, errorMessage, eta, isStuck, downloadedManga) and DownloadProgress's four counters where
 * the types line up. The twelfth field is named nowhere.
 */
data class DownloadState(
    val isPaused: Boolean,
    val isQueued: Boolean,
    val error: Any?,
    val errorMessage: String?,
    val totalChapters: Int,
    val currentChapter: Int,
    val totalPages: Int,
    val currentPage: Int,
    val eta: Long,
    val isStuck: Boolean,
    val downloadedManga: MangaDetails?,
    val field12: Int,
    // s7lib10: the manga whose title DownloadNotifier shows (kind 9's copy keeps it).
    val manga: MangaDetails,
) {
    // s7lib10: the counters as DownloadNotifier reads them: the page bar of the current chapter, and its
    // fraction (negative while the chapter's page count is unknown).
    val max: Int get() = totalPages
    val progress: Int get() = currentPage
    val percent: Float get() = if (totalPages > 0) currentPage.toFloat() / totalPages else -1f

    companion object {
        /** The data-class copy in Java shape: each set bit of mask keeps the state's own field. */
        @JvmStatic
        fun copy(
            state: DownloadState, isPaused: Boolean, isQueued: Boolean, error: Any?, errorMessage: String?,
            totalChapters: Int, currentChapter: Int, totalPages: Int, currentPage: Int, eta: Long, isStuck: Boolean,
            downloadedManga: MangaDetails?, field12: Int, mask: Int,
        ): DownloadState = DownloadState(
            if (mask and 1 != 0) state.isPaused else isPaused,
            if (mask and 2 != 0) state.isQueued else isQueued,
            if (mask and 4 != 0) state.error else error,
            if (mask and 8 != 0) state.errorMessage else errorMessage,
            if (mask and 0x10 != 0) state.totalChapters else totalChapters,
            if (mask and 0x20 != 0) state.currentChapter else currentChapter,
            if (mask and 0x40 != 0) state.totalPages else totalPages,
            if (mask and 0x80 != 0) state.currentPage else currentPage,
            if (mask and 0x100 != 0) state.eta else eta,
            if (mask and 0x200 != 0) state.isStuck else isStuck,
            if (mask and 0x400 != 0) state.downloadedManga else downloadedManga,
            if (mask and 0x800 != 0) state.field12 else field12,
            state.manga,
        )
    }
}

/** Builds the notification of a DownloadState (the worker's notificationFactory that kind 9 reads). */
fun interface DownloadStateNotifications {
    suspend fun create(state: DownloadState): Notification
}

/** DownloadStateNotifications.create called with the caller's continuation. */
fun DownloadStateNotifications.create(state: DownloadState, completion: Continuation2): Any? =
    suspendCall(completion) { create(state) }
