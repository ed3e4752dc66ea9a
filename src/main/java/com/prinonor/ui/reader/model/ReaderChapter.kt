package com.prinonor.ui.reader.model

import com.prinonor.data.parser.model.UrlPage

data class ReaderChapter(
    val index: Int,
    var state: Int,
    val name: String,
    val pages: List<UrlPage>
) {
    /**
     * Starts state at 0; state is a var and can change later.
     */
    constructor(index: Int, name: String, pages: List<UrlPage>) : this(index, 0, name, pages)
}
