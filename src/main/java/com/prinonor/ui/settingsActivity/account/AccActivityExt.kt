package com.prinonor.ui.settingsActivity.account

import android.content.Context

// The premium sheet opens at most two thirds of the screen high
fun getBottomSheetHeight(context: Context): Int = context.resources.displayMetrics.heightPixels * 2 / 3
