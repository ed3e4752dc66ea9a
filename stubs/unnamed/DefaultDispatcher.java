// Stand-in for an SDK internal that is not served here (a WebView preloader, by its look an ads SDK's),
// merged into unnamed/BackgroundTaskCoroutine kind 25. Called members only.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** The loader's dispatcher: the scope its loads run in. */
public final class DefaultDispatcher {
    public final Scope scope;

    public DefaultDispatcher(Scope scope) {
        this.scope = scope;
    }

    public static final class Scope {
        public final CoroutineContext context;

        public Scope(CoroutineContext context) {
            this.context = context;
        }
    }
}
