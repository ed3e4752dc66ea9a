// Stand-in for an SDK internal that is not served here (a WebView preloader, by its look an ads SDK's): the listener
// of a WebView load, merged into unnamed/BackgroundTaskCoroutine kind 25. Only the members that kind calls;
// TaskHandle.java (unbuilt) uses this merged name for another kind.
package unnamed;

public final class Runner {
    public final Object target;
    public final Object arg;
    public final byte kind;

    public Runner(Object target, Object arg, byte kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }
}
