// Stand-in for an SDK internal (the memory callbacks of a WebView preloader, by its look an ads SDK's, not served
// here) MemoryCallbacks: its merged copy src/main/java/unnamed/MemoryCallbacks.java is not built (its closure is the
// library's own internals); only the members BackgroundTaskCoroutine kind 25 calls.
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

/** Registered once per loader; the stand-in loader holds no WebView, so there is nothing to release. */
public final class MemoryCallbacks implements ComponentCallbacks2 {
    public final byte kind;
    public final Object target;

    public MemoryCallbacks(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onTrimMemory(int level) {
    }
}
