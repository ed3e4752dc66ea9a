package com.prinonor.core.worker.download.scheduler

import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.UUID

// WorkInfo carries no input data: the scheduler reads the stored WorkSpec, on WorkManager's task
// thread as removeCompleted does.

suspend fun WorkManager.getWorkSpec(id: UUID): WorkSpec? = suspendCoroutine { continuation ->
    (this as WorkManagerImpl).workTaskExecutor.executeOnTaskThread {
        continuation.resume(workDatabase.workSpecDao().getWorkSpec(id.toString()))
    }
}

suspend fun WorkManager.getWorkInputData(id: UUID): Data? = getWorkSpec(id)?.input
