/*
 * Immutable value holding page and chapter positions, their totals and chapter name.
 */
package com.prinonor.ui.reader.model

data class BarsInfo(
    val pageIndex: Int,
    val pagesCount: Int,
    val chapterIndex: Int,
    val chaptersCount: Int,
    val chapterName: String
)
