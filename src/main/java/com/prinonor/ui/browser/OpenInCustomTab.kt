package com.prinonor.ui.browser

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands the page to the device's browser (androidx.browser's custom tabs are not served here).
 * Without an app for the link nothing opens.
 */
fun Context.openInCustomTab(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
