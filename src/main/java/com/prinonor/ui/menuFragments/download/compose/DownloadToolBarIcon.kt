/*
 * Draws the toolbar's play-or-pause glyph from a flag fixed at construction. The toolbar must
 * rebuild it with a new flag for the glyph to change.
 */
package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.prinonor.R

/** Pause icon while downloading, play icon otherwise. */
class DownloadToolBarIcon(
    private val isDownloading: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The image and its content description branch on the same flag, so screen readers
        // announce the action the button performs.
        Icon(
            imageVector = if (isDownloading) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            contentDescription = if (isDownloading) {
                stringResource(R.string.download_pause)
            } else {
                stringResource(R.string.download_resume)
            }
        )
    }
}
