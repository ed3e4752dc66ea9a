package unnamed

import androidx.work.CoroutineWorker

/** The BackupWorker's name for [setForegroundSafely]. */
suspend fun CoroutineWorker.promoteToForeground(): Boolean = setForegroundSafely()
