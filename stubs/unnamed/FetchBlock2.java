// Stand-in for an SDK internal that is not served here (a WebView preloader, by its look an ads SDK's): the suspend
// block of a WebView load, merged into unnamed/BackgroundTaskCoroutine kind 25. Only the members that kind calls;
// the unbuilt files that use this merged name for other kinds (ScreenViewModel, FormatUtils, ActionDispatcher,
// SubscriptionService) need a fuller class.
package unnamed;

import kotlin.coroutines.Continuation;

/** The load's block: what loads (target) and the holder that waits for it (arg). */
public final class FetchBlock2 {
    public final Object target;
    public final Object arg;
    public final Continuation completion;
    public final byte kind;

    public FetchBlock2(Object target, Object arg, Continuation completion, byte kind) {
        this.target = target;
        this.arg = arg;
        this.completion = completion;
        this.kind = kind;
    }
}
