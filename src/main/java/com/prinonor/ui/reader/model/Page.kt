/*
 * Models the reader's list items: a page with its chapter info and URL pages, or a Prev or Next
 * transition between two chapters.
 */
package com.prinonor.ui.reader.model

import com.prinonor.data.parser.model.UrlPage

sealed class Page {
    data class ReaderPage(
        val index: Int = 0,
        val chapterInfo: ChapterInfo = ChapterInfo("", "", 0, 0),
        val allPages: List<UrlPage> = listOf(),
        val urlPage: UrlPage? = null
    ) : Page()

    sealed class TransitionPage : Page() {
        abstract val from: ReaderChapter
        /**
         * Null when no chapter exists in that direction; TransitionViewHolder then shows end text.
         */
        abstract val to: ReaderChapter?

        class Prev(override val from: ReaderChapter, override val to: ReaderChapter?) :
            TransitionPage()

        class Next(override val from: ReaderChapter, override val to: ReaderChapter?) :
            TransitionPage()
    }
}
