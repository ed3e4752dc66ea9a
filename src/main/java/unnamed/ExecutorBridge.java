/*
 * Adapts an ExecutorProvider to AsyncLauncher by returning whatever handle the provider gives on
 * each obtain call.
 */
package unnamed;

public final class ExecutorBridge extends AsyncLauncher {
    public final ExecutorProvider executor;

    public ExecutorBridge(ExecutorProvider executor) {
        this.executor = executor;
    }

    @Override
    public final ExecutorHandle obtain() {
        return executor.obtain();
    }
}
