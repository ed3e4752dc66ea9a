/*
 * Lifecycle hooks that do nothing by default; prepare returns s19.a.
 */
package unnamed;

public interface LifecycleCallbacks {
    default Object prepare(LoadContext loadContext) {
        return s19.a;
    }

    default void stop() {
    }

    default void release() {
    }

    default void start() {
    }
}
