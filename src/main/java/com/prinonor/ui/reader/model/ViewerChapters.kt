/*
 * Groups the current chapter with its neighbours, either of which may be null.
 */
package com.prinonor.ui.reader.model

data class ViewerChapters(
    val currChapter: ReaderChapter,
    val prevChapter: ReaderChapter?,
    val nextChapter: ReaderChapter?
)
