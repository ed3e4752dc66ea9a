/*
 * Runs UpdateWorker as unique periodic work named "updating" every four hours while a network is
 * connected, with a linear 30-minute backoff when a run asks to retry. schedule enqueues it,
 * unschedule cancels it, and migrateLegacy moves work from an older unique name onto this one.
 */
package com.prinonor.core.worker.update.scheduler

import androidx.concurrent.futures.await
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await

import com.prinonor.core.worker.update.UpdateWorker

import java.util.concurrent.TimeUnit

class UpdateScheduler internal constructor(
    val workManager: WorkManager,
) {

    suspend fun schedule() {
        val constraints = createConstraints()
        val request = PeriodicWorkRequestBuilder<UpdateWorker>(
            4, TimeUnit.HOURS,
        ).setConstraints(constraints)
            .addTag(TAG)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.MINUTES)
            .build()
        // UPDATE changes the spec of work already enqueued under this name instead of cancelling
        // and replacing it.
        workManager.enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.UPDATE, request)
            .await()
    }

    suspend fun unschedule() {
        workManager.cancelUniqueWork(TAG).await()
    }

    /**
     * Work under workName is cancelled and scheduling runs only if such work exists; an empty list
     * changes nothing.
     */
    suspend fun migrateLegacy(workName: String) {
        workManager.getWorkInfosForUniqueWork(workName).await().let { workInfoList ->
            if (workInfoList.isEmpty()) {
                return
            }
        }
        workManager.cancelUniqueWork(workName).await()
        schedule()
    }

    companion object {

        private const val TAG = "updating"

        @JvmStatic
        fun createConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }
    }
}
