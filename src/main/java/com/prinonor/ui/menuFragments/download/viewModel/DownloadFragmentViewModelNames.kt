/*
 * Builds a DownloadItemModel from the argument names the view model uses, passing each value to
 * the model's constructor under its own field name: indeterminate becomes isIndeterminate, stuck
 * becomes isStuck, chapterCount becomes chaptersDownloaded and downloadedChapters becomes
 * chapters.
 */
package com.prinonor.ui.menuFragments.download.viewModel

import androidx.work.WorkInfo
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.menuFragments.download.model.DownloadChapter
import com.prinonor.ui.menuFragments.download.model.DownloadItemModel
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * ChapterModel is only another name for DownloadChapter, so the chapters flow passed in already
 * has the model's type.
 */
typealias ChapterModel = DownloadChapter

/** DownloadItemModel under the argument names the view model gives. */
fun DownloadItemModel(
    id: UUID,
    workState: WorkInfo.State,
    error: String?,
    indeterminate: Boolean,
    isPaused: Boolean,
    manga: Manga,
    max: Int,
    progress: Int,
    eta: Long,
    stuck: Boolean,
    timestamp: Instant,
    chapterCount: Int,
    downloadedChapters: Flow<List<ChapterModel>>,
): DownloadItemModel = DownloadItemModel(
    id = id,
    workState = workState,
    isIndeterminate = indeterminate,
    isPaused = isPaused,
    manga = manga,
    error = error,
    max = max,
    progress = progress,
    eta = eta,
    isStuck = stuck,
    timestamp = timestamp,
    chaptersDownloaded = chapterCount,
    chapters = downloadedChapters
)
