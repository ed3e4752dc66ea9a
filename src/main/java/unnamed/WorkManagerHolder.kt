package unnamed

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

/** WorkManager's implementation under the program's name (Java callers name WorkManagerImpl itself). */
typealias WorkManagerHolder = androidx.work.impl.WorkManagerImpl

/**
 * The two-argument unique periodic enqueue BackupScheduler calls; the files give no policy, so a
 * job already scheduled under [uniqueWorkName] is kept (WorkManager's KEEP).
 */
fun WorkManager.enqueueUniquePeriodicWork(uniqueWorkName: String, request: PeriodicWorkRequest): Operation =
    enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.KEEP, request)
