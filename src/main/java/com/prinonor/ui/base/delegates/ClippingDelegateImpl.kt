package com.prinonor.ui.base.delegates

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Lets the children of a screen draw outside their parents, as the swiped and scaled cards do.
 */
class ClippingDelegateImpl {

    fun removeClipping(binding: ViewBinding) {
        val root = binding.root as? ViewGroup ?: return
        root.clipChildren = false
        root.clipToPadding = false
        for (i in 0 until root.childCount) {
            (root.getChildAt(i) as? ViewGroup)?.apply {
                clipChildren = false
                clipToPadding = false
            }
        }
    }
}
