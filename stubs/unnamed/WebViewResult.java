// Stand-in for an SDK internal that is not served here (a WebView preloader, by its look an ads SDK's),
// merged into unnamed/BackgroundTaskCoroutine kind 25. Called members only.
package unnamed;

import android.webkit.WebView;

/** The loader's state: the WebView is loaded. */
public final class WebViewResult {
    public final WebView webView;

    public WebViewResult(WebView webView) {
        this.webView = webView;
    }
}
