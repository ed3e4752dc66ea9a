/*
 * Connects a WebView to BrowserActivity: page start and finish toggle the progress bar, and a
 * visible commit copies the page title into the toolbar. Each intercepted request is checked for a
 * login token. The URL is matched against known source domains in order, and the first match wins.
 * Most branches strip "Bearer " from an Authorization header, while one takes the last path
 * segment of a users URL. A token is saved under the activity's source ID, and the activity is
 * closed, only in authorization mode; requests always proceed through the default handling.
 */
package com.prinonor.ui.browser.client

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.ui.browser.BrowserActivity
import com.prinonor.ui.browser.TokenFetcher

/**
 * Holds the activity itself so it can reach its binding, flags and preferences.
 */
class BrowserClient(
        private val listener: BrowserActivity,
        private val fetcher: TokenFetcher
    ) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView, url: String?) {
        super.onPageCommitVisible(view, url)
        val title = view.title.orEmpty()
        // Skips the title update once the activity is destroyed, so the binding is not used
        // afterwards.
        if (listener.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        listener.binding.titleBrowser.text = title
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        listener.onLoadingStateChanged(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.onLoadingStateChanged(true)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {

        // Picks up the auth token sent by a known source after the user logs in
        val token: String? =
            with(fetcher.sharedPrefHelper) {
                if (request == null) null else run {
                    val url = request.url.toString()
                    // A stored domain for the source is preferred; when getSourceDomain gives
                    // null, the default parseDomain is matched instead.
                    if (url.contains(getSourceDomain(RuSources.REMANGA.id)
                            ?: RuSources.REMANGA.parseDomain)
                    )
                        // For example, "Bearer abc123 " becomes "abc123"; results of one character
                        // or less are dropped.
                        request.requestHeaders?.get("Authorization")?.replace("Bearer ", "")?.trim()
                            ?.takeIf { it.length > 1 }
                    else if (url.contains(getSourceDomain(RuSources.SENKURO.id)
                            ?: RuSources.SENKURO.parseDomain)
                    )
                        // This branch looks up the lowercase name "authorization", and map lookup
                        // is case-sensitive, so only that spelling matches.
                        request.requestHeaders?.get("Authorization".lowercase())
                            ?.replace("Bearer ", "")?.trim()?.takeIf { it.length > 1 }
                    else if (url.contains("https://api.rmr.rocks")) {
                        request.requestHeaders?.get("Authorization")?.replace("Bearer ", "")?.trim()
                            ?.takeIf { it.length > 1 }
                    } else if (url.contains(getSourceDomain(RuSources.MANGALIB.id)
                            ?: RuSources.MANGALIB.parseDomain)
                    )
                        request.requestHeaders?.get("Authorization")?.replace("Bearer ", "")?.trim()
                            ?.takeIf { it.length > 1 }
                    else if (url.contains((getSourceDomain(RuSources.MANGABUFF.id)
                            ?: RuSources.MANGABUFF.parseDomain) + "/users")
                    )
                        // For example, users/12345#top yields "12345": the last segment is taken
                        // and the fragment removed.
                        url.substringAfterLast('/').substringBefore("#").takeIf { it.isNotEmpty() }
                            ?.takeIf { it.length > 1 }
                    else
                        null
                }
            }

        if (token != null) {

            // A token found outside authorization mode is ignored.
            if (listener.isAuthorization) {
                listener.sharedPrefHelper.setAccessToken(listener.sourceID, token)
                listener.finish()
            }

        }

        // The request is never replaced; the default response lets loading continue.
        return super.shouldInterceptRequest(view, request)
    }

}
