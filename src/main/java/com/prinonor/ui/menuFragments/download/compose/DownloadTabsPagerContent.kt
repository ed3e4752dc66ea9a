package com.prinonor.ui.menuFragments.download.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

/** Shows the first page's content for page 0 and the second page's for any other page. */
class DownloadTabsPagerContent(
    private val firstPage: @Composable () -> Unit,
    private val secondPage: @Composable () -> Unit
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(
        horizontalPager: PagerScope,
        page: Int
    ) {
        // Any page index other than 0, including negative or out-of-range ones, shows the second
        // page.
        if (page == 0) {
            firstPage()
        } else {
            secondPage()
        }
    }
}
