/*
 * View helpers: a point hit test over a view tree, tinting and placing a button's end drawable by
 * state, a lazy walk up the parent chain, and a bottom sheet height.
 */
package com.prinonor.core.ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.button.MaterialButton

fun ViewGroup.hitTest(x: Int, y: Int): HashSet<View> {
    val ans: HashSet<View> = HashSet(4)
    val tmpRect = Rect()
    // Only visible children whose on-screen rectangle holds the point count, with x and y in the
    // same global coordinates getGlobalVisibleRect reports; groups are entered recursively and
    // only leaf views are collected, so a hit group with no hit children adds nothing.
    children.forEach { child ->
        if (child.visibility == View.VISIBLE && child.getGlobalVisibleRect(tmpRect) && tmpRect.contains(x, y)) {
            if (child is ViewGroup) {
                ans.addAll(child.hitTest(x, y))
            } else {
                ans.add(child)
            }
        }
    }
    return ans
}

fun MaterialButton.setDrawable(context: Context, @DrawableRes id: Int, active: Boolean, selectable: Boolean, tint: ColorStateList?){
    // mutate keeps the tint from changing other users of the same drawable resource.
    var drawable = ContextCompat.getDrawable(context, id)?.mutate()
    // Active buttons keep the drawable's own colours; inactive ones turn gray if selectable, else
    // take the tint's default colour, or blue when tint is null.
    if (!active && selectable){
        drawable?.setTint(Color.GRAY)
    }
    else if (!active && !selectable){
        drawable?.setTint(tint?.defaultColor ?: Color.BLUE)
    }
    setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
}

val View.parents: Sequence<ViewParent>
    get() = sequence {
        // Yields lazily from the direct parent upward, ending when a parent is null.
        var parent = parent
        while (parent != null) {
            yield(parent)
            parent = parent.parent
        }
    }

// Bottom sheets open at most two thirds of the screen high
fun getBottomSheetHeight(context: Context): Int = context.resources.displayMetrics.heightPixels * 2 / 3
