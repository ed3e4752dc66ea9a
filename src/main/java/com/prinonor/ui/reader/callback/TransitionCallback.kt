package com.prinonor.ui.reader.callback

import com.prinonor.ui.reader.model.Page

/** Taps on the button of a transition page (between chapters). */
interface TransitionCallback {
    fun clicked(page: Page.TransitionPage)

    /** TransitionViewHolder's name for the same tap. */
    fun onTransitionClick(page: Page.TransitionPage) = clicked(page)
}
