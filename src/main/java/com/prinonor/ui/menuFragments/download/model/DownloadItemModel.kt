/*
 * Describes one download job as a list row shows it. It carries the WorkManager state, progress
 * counters, stuck and paused flags, timing and the manga it belongs to. It also carries a flow of
 * chapter entries that callers collect separately. getErrorMessage turns the optional error text
 * into a displayable string.
 */
package com.prinonor.ui.menuFragments.download.model

import android.content.Context
import android.graphics.Color
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.work.WorkInfo
import com.prinonor.R
import com.prinonor.ui.base.model.Manga
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.Flow

data class DownloadItemModel(
    val id: UUID,
    val workState: WorkInfo.State,
    val isIndeterminate: Boolean,
    val isPaused: Boolean,
    val manga: Manga,
    val error: String?,
    val max: Int,
    val progress: Int,
    val eta: Long,
    val isStuck: Boolean,
    val timestamp : Instant,
    val chaptersDownloaded: Int,
    val chapters: Flow<List<DownloadChapter>>
    ) {
    /**
     * Returns null when error is null. Otherwise it wraps the error text in a bold span coloured
     * with the theme's colorError, using red when the theme lacks that attribute, and returns the
     * String form of that span.
     */
    fun getErrorMessage(context: Context): String? {
        return if (error != null) {
            buildSpannedString {
                bold {
                    val typedArray = context.obtainStyledAttributes(intArrayOf(R.attr.colorError))
                    val errorColor = typedArray.getColor(0, Color.RED)
                    // The colour is already copied into errorColor, so the TypedArray can be
                    // handed back right away.
                    typedArray.recycle()
                    color(errorColor) { append(error) }
                }

            }.toString()
        } else null

    }
}
