package com.prinonor.ui.browser.client

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Shows the page's loading progress in the browser's progress bar.
 */
class ProgressChromeClient(private val progressBar: LinearProgressIndicator) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar.progress = newProgress
    }
}
