/*
 * Visibility shorthands: gone() also frees the view's layout space.
 */
package com.prinonor.ui.searchActivity.fragments

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
