/*
 * Enqueues and cancels a daily backup job, using the same unique name "backup" for both, so
 * cancelling addresses the job that scheduling created.
 */
package unnamed

import androidx.concurrent.futures.await
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequest
import com.prinonor.core.worker.backup.BackupWorker
import java.util.concurrent.TimeUnit

class BackupScheduler(
    private val scheduler: WorkManagerHolder
) : BackupController {
    override suspend fun schedulePeriodicBackup() {
        // The job repeats on a one-day interval, waits 30 minutes before its first run and runs
        // only while storage is not low.
        val request = PeriodicWorkRequest.Builder(BackupWorker::class.java, 1L, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiresStorageNotLow(true)
                    .build()
            )
            .addTag("backup")
            .setInitialDelay(30L, TimeUnit.MINUTES)
            .build()
        // Suspends until the operation's result future completes, so the caller resumes only after
        // the request is handled.
        scheduler.enqueueUniquePeriodicWork("backup", request).result.await()
    }

    override suspend fun cancelBackup() {
        scheduler.cancelUniqueWork("backup").result.await()
    }
}
