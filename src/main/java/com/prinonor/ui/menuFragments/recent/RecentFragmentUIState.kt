package com.prinonor.ui.menuFragments.recent

import com.prinonor.ui.base.model.RecentManga

/**
 * What RecentFragment shows: the recent list once it is read.
 */
sealed interface RecentFragmentUIState {
    data class Success(val recent: List<RecentManga>) : RecentFragmentUIState
}
