// Stand-in for an SDK internal that is not served here (a WebView preloader, by its look an ads SDK's),
// merged into unnamed/BackgroundTaskCoroutine kind 25. Called members only.
package unnamed;

/** Loads a WebView once and hands it to those who wait for it. */
public final class WebViewLoader {
    public Object context;
    public Object callbacksRegistered;
    public Object state;
    public Object adapter;
}
