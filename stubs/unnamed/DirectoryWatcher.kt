// Stand-in for AndroidX DataStore's internal multicast file observer (ResumableTask2 kind 26): the library's
// class is internal and cannot be reached from here, so the members kind 26 calls are written out.
package unnamed

import android.os.FileObserver
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.DisposableHandle

/** One observer per directory; it hands each moved-in file name to its callbacks. */
@Suppress("DEPRECATION")
class DirectoryWatcher(path: String) : FileObserver(path, MOVED_TO) {
    val callbacks = CopyOnWriteArrayList<(String?) -> Unit>()

    override fun onEvent(event: Int, path: String?) {
        for (callback in callbacks) {
            callback(path)
        }
    }

    companion object {
        val lock = Any()
        val watchers = mutableMapOf<String, DirectoryWatcher>()
    }
}

/** Kind 1: removes [callback] from the watcher of [path]; the last callback out stops and drops the watcher. */
class WatchRegistration(val path: String, val callback: (String?) -> Unit, val kind: Int) : DisposableHandle {
    override fun dispose() {
        synchronized(DirectoryWatcher.lock) {
            val watcher = DirectoryWatcher.watchers[path] ?: return
            watcher.callbacks.remove(callback)
            if (watcher.callbacks.isEmpty()) {
                DirectoryWatcher.watchers.remove(path)
                watcher.stopWatching()
            }
        }
    }
}

/** Kind 20: the close action that disposes [registration]. */
class StopWatching(val registration: DisposableHandle, val kind: Int) : () -> Unit {
    override fun invoke() {
        registration.dispose()
    }
}
