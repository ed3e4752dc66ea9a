package com.prinonor.ui.base.model

/**
 * A row of a paginated list: a manga item, or the loading footer shown while the next page loads.
 */
sealed class PaginationItem {
    data class MangaItem(@JvmField val data: Any?) : PaginationItem()

    object ProgressItem : PaginationItem()
}
