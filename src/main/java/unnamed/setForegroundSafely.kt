package unnamed

import androidx.work.CoroutineWorker

/**
 * Runs the worker in the foreground with its getForegroundInfo notification; where the system does
 * not allow it (background start restrictions) the work goes on without.
 */
suspend fun CoroutineWorker.setForegroundSafely(): Boolean = try {
    setForeground(getForegroundInfo())
    true
} catch (e: IllegalStateException) {
    e.printStackTrace()
    false
}
