package com.prinonor.ui.reader.callback

/** What the reader's pages and dialogs ask of ReaderActivity. */
interface ReaderCallback {
    /** Shows the error dialog; position is the page that failed, if one did. */
    fun showException(position: Int? = null)

    fun dismissException()

    fun hideSystemUI()

    fun loadReadingAd()

    /** A chapter picked in the chapters dialog, by its index. */
    fun onChapterClick(position: Int)
}
