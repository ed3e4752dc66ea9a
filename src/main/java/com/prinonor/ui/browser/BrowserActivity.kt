/*
 * Shows a web page from the intent's data in a WebView, either for reading or, when the
 * "authorization" extra is set, for a login flow. onCreate sets up the WebView and attaches
 * BrowserClient, which reports loading state through onLoadingStateChanged and may save a token
 * and close the activity. It also attaches ProgressChromeClient for the progress bar. It then
 * loads the URL with a Referer taken from the source chosen by "source_id". The WebView is paused
 * and resumed with the activity.
 */
package com.prinonor.ui.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.BrowserBinding
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.browser.client.BrowserClient
import com.prinonor.ui.browser.client.ProgressChromeClient
import org.koin.android.ext.android.inject

class BrowserActivity : AppCompatActivity(R.layout.browser) {

    private val languageDelegate = LanguageDelegateImpl()

    val sharedPrefHelper: SharedPrefHelper by inject()
    private val tokenFetcher: TokenFetcher by inject()
    /**
     * A missing intent or extra falls back to false; BrowserClient saves a captured token and
     * closes the screen only when this is true.
     */
    val isAuthorization by lazy { intent?.getBooleanExtra("authorization", false) ?: false }
    /**
     * Read lazily because the intent is only meaningful once the activity exists; BrowserClient
     * uses this as the key when saving a token.
     */
    val sourceID by lazy { intent.getStringExtra("source_id").toString() }
    private val sourcesHelper: SourcesHelper by inject()
    val binding by viewBinding(BrowserBinding::bind)


    override fun attachBaseContext(newBase: Context) {
        // The language delegate's context is applied before any resources are loaded, so strings
        // resolve in the chosen language.
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    override fun onBackPressed() {
        // Back first steps through WebView history; the activity only closes when there is no
        // earlier page.
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else
            super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)

        languageDelegate.observeLanguage(this, this)

        with(binding) {

            // JavaScript and DOM storage are enabled for pages that need them; pinch zoom works
            // while the on-screen zoom buttons stay hidden.
            with(webView.settings) {
                userAgentString = HttpHelper.MOBILE_USER_AGENT
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
            }

            webView.webViewClient = BrowserClient(this@BrowserActivity, tokenFetcher)

            webView.webChromeClient =
                ProgressChromeClient(progressBar)

            val linkWebView = intent?.dataString
            if (linkWebView.isNullOrEmpty())
                // With no page to show, the activity closes at once and openInBrowser gets no
                // click listener.
                finishAfterTransition()
            else {
                // Relative links are resolved against the source's domain
                val url = if (linkWebView.startsWith("/"))
                    "${
                        sourcesHelper.getSourceByID(sourceID).parseDomain
                    }$linkWebView"
                else
                    linkWebView

                // The Referer is the source's mainDomain, while relative links above are joined to
                // parseDomain as-is, so a path like /title/1 is appended straight after it.
                webView.loadUrl(
                    url,
                    mapOf("Referer" to sourcesHelper.getSourceByID(sourceID).mainDomain)
                )

                openInBrowser.setOnClickListener {
                    // Uses the resolved URL, not the raw intent data.
                    openInCustomTab(url)
                }
            }

            backRead.setOnClickListener {
                finish()
            }

        }

    }

    fun onLoadingStateChanged(loading: Boolean) {
        // BrowserClient calls this from WebView callbacks; the check keeps a late callback from
        // touching views after destruction.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        binding.progressBar.isVisible = loading
    }

    override fun onPause() {
        // The WebView is paused before super and resumed after it, so page activity stops and
        // starts inside the activity's active window.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * The referer argument is stored under "source_id" and later looked up through SourcesHelper.
     */
    companion object {
        /**
         * The page goes in the intent's data; onCreate reads it back with "source_id" and
         * "authorization".
         */
        fun newIntent(context: Context, url: String, referer: String, isAuth: Boolean): Intent =
            Intent(context, BrowserActivity::class.java)
                .setData(Uri.parse(url))
                .putExtra("source_id", referer)
                .putExtra("authorization", isAuth)
    }

}
