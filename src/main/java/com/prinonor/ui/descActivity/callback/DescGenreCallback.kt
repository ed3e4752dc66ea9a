package com.prinonor.ui.descActivity.callback

/**
 * Told which genre chip of a ChipsView was tapped, with the genre's text.
 */
interface DescGenreCallback {
    fun onGenreClick(genre: String)
}
