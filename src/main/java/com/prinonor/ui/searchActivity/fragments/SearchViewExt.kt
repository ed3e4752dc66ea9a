package com.prinonor.ui.searchActivity.fragments

import android.content.Context
import android.view.View

// The search sheets open at most two thirds of the screen high
fun getBottomSheetHeight(context: Context): Int = context.resources.displayMetrics.heightPixels * 2 / 3

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
