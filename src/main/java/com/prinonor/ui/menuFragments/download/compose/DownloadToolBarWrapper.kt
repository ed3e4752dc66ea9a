/*
 * Holds every toolbar argument so that a complete toolbar can be passed wherever a no-argument
 * composable lambda is expected. Invoking it calls DownloadToolBar with exactly the values
 * captured at construction, so a changed value needs a new instance.
 */
package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Composes the download toolbar again with the captured arguments. */
class DownloadToolBarWrapper(
    private val modifier: Modifier,
    private val showNavigation: Boolean,
    private val showActions: Boolean,
    private val isDownloading: Boolean,
    private val onNavigate: () -> Unit,
    private val onPause: () -> Unit,
    private val onResume: () -> Unit,
    private val onClear: () -> Unit,
    private val onOption1: () -> Unit,
    private val onOption2: () -> Unit,
    private val onOption3: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Named arguments pass each stored value through unchanged, so the order of the
        // constructor parameters doesn't matter here.
        DownloadToolBar(
            modifier = modifier,
            showNavigation = showNavigation,
            showActions = showActions,
            isDownloading = isDownloading,
            onNavigate = onNavigate,
            onPause = onPause,
            onResume = onResume,
            onClear = onClear,
            onOption1 = onOption1,
            onOption2 = onOption2,
            onOption3 = onOption3
        )
    }
}
