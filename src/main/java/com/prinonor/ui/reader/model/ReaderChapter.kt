/*
 * A chapter's index, name and reader pages, with mutable state defaulting to 0.
 */
package com.prinonor.ui.reader.model


data class ReaderChapter(
    val index: Int,
    var state: Int,
    val name: String,
    val pages: List<Page.ReaderPage>
) {
    constructor(index: Int, name: String, pages: List<Page.ReaderPage>) : this(index, 0, name, pages)
}
