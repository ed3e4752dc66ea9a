/*
 * Creates one process-wide instance lazily, using double-checked locking on the class object; each
 * instance owns its own DefaultExecutor registry.
 */
package unnamed;

public final class AppSingleton extends ExecutorBase {
    public static final ExecutorLambda LOCK_HOLDER = new ExecutorLambda((byte) 0);
    public static volatile AppSingleton instance;
    public final DefaultExecutor registry = new DefaultExecutor();

    public static AppSingleton getInstance() {
        // Fast path: once the volatile field is set, it is read without taking the lock.
        if (instance != null) {
            return instance;
        }
        synchronized (AppSingleton.class) {
            // Checking again under the lock means that when two threads both pass the first check,
            // only one instance is created.
            if (instance == null) {
                instance = new AppSingleton();
            }
        }
        return instance;
    }
}
