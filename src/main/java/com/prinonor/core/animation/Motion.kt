/*
 * CrossFade brings a view back to full opacity: reset sets it at once, while show sets the same
 * target on the animator it is given.
 */
package com.prinonor.core.animation

import android.view.View
import android.view.ViewPropertyAnimator
import com.google.android.material.appbar.AppBarLayout

sealed class Motion {
    abstract fun reset(view: View)

    object CrossFade : Motion() {
        override fun reset(view: View) {
            view.alpha = 1f
        }

        fun show(
            layout: AppBarLayout,
            animator: ViewPropertyAnimator,
        ) {
            animator.alpha(1f)
        }
    }
}
