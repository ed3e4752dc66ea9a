package com.prinonor.ui.settingsActivity.callback

import com.prinonor.data.parser.sites.Source

/**
 * Listener of the source rows on the sign-in screen (AuthViewHolder calls onAuthClick with the row's
 * source). Neither activity that implements it overrides the click, and its body is in no file, so
 * it does nothing.
 */
interface AuthCallback {
    fun onAuthClick(source: Source) {}
}
