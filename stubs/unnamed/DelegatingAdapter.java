// Stand-in for an SDK internal (of several SDKs merged into one class) DelegatingAdapter: its merged copy
// src/main/java/unnamed/DelegatingAdapter.java is not built (its closure is the library's own internals); only the
// members BackgroundTaskCoroutine kind 25 calls.
package unnamed;

/** In BackgroundTaskCoroutine kind 25: the WebView loader's adapter, holding the dispatcher its loads run on. */
public final class DelegatingAdapter {
    public Object dispatcher;
}
