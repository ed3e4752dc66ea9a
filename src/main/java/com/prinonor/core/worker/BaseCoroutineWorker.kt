/*
 * Abstract base for coroutine background workers: it lazily pulls shared dependencies from Koin
 * and offers string lookup through the application context. Subclasses still supply doWork.
 */
package com.prinonor.core.worker

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.prinonor.core.worker.download.helper.DownloadHelper
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.preference.PreferenceHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseCoroutineWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters), KoinComponent {

    /**
     * Resolved from Koin on first access, so Koin must be started before a subclass reads it.
     */
    val databaseRepository: DatabaseRepository by inject()

    private val parserHelper: ParserHelper by inject()

    private val preferenceHelper: PreferenceHelper by inject()

    private val downloadHelper: DownloadHelper by inject()

    private val notifyManager: NotificationManagerCompat by inject()

    /**
     * Starts as null and is never set here, so a subclass must assign it before use.
     */
    var pendingIntent: PendingIntent? = null

    /**
     * Reads through applicationContext; an unknown id throws Resources.NotFoundException.
     */
    fun getString(stringId: Int): String {
        return applicationContext.getString(stringId)
    }
}
