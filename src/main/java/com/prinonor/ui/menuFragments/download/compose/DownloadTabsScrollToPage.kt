/*
 * Used as a plain callback, it asks the pager state to jump to the stored page without animating.
 */
package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.foundation.pager.PagerState

class DownloadTabsScrollToPage(
    private val state: PagerState,
    private val page: Int
) : () -> Unit {

    override fun invoke() {
        state.requestScrollToPage(page)
    }
}
