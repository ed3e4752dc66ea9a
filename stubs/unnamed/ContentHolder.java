// Stand-in for an SDK internal that is not served here (a WebView preloader, by its look an ads SDK's),
// merged into unnamed/BackgroundTaskCoroutine kind 25. Called members only.
package unnamed;

import android.webkit.WebView;

/** Waits for the loaded WebView. */
public final class ContentHolder {
    public WebView webView;

    public void bind(WebView webView) {
        this.webView = webView;
    }
}
