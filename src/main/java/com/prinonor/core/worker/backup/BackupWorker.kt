/*
 * Runs a foreground WorkManager job that saves an app backup into a folder chosen in user
 * settings. doWork calls promoteToForeground and then performBackup. performBackup resolves the
 * folder, finds or creates a PrinoNor subfolder, replaces the autosave file, and writes the
 * repository's merged JSON into it. Every path that fails returns Result.failure rather than
 * throwing. The finally block always cancels the notification with id 6, which is the id used for
 * the foreground notification.
 */
package com.prinonor.core.worker.backup

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.prinonor.R
import com.prinonor.ui.MainActivity
import java.io.File
import unnamed.AppProvider
import unnamed.AppProviderImpl
import unnamed.NotificationBuilder
import unnamed.NotificationHelper
import unnamed.SyncRepository
import unnamed.UserSettings
import unnamed.backupDirectoryUri
import unnamed.getActivityPendingIntent
import unnamed.promoteToForeground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * getForegroundInfo casts contextProvider to AppProviderImpl, so any other AppProvider
 * implementation makes it throw ClassCastException.
 */
class BackupWorker(
    context: Context,
    workerParams: WorkerParameters,
    val backupRepository: SyncRepository,
    val notificationHelper: NotificationHelper,
    val backupFolderUri: UserSettings,
    val contextProvider: AppProvider,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // performBackup catches its own exceptions, so the catch below mainly handles failures
        // from this promotion call.
        promoteToForeground()
        return try {
            performBackup()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.failure()
        } finally {
            // Runs even when the work is cancelled.
            withContext(NonCancellable) {
                // NonCancellable lets this suspend call finish even when the coroutine was
                // cancelled, so the notification is cleared on success, failure and cancellation
                // alike.
                notificationHelper.notificationManager.cancel(6)
            }
        }
    }

    /**
     * Creates the channel on every call before building the notification. The channel is
     * configured to be fully silent: no sound, vibration, lights or badge.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        notificationHelper.notificationManager.createNotificationChannel(
            NotificationChannel(
                BACKUP_WORKER_CHANNEL_ID,
                applicationContext.getString(R.string.backup_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = applicationContext.getString(R.string.backup_channel_desc)
                group = null
                setShowBadge(false)
                setSound(null, null)
                enableLights(false)
                lightColor = Color.TRANSPARENT
                vibrationPattern = null
                enableVibration(false)
            },
        )
        return NotificationBuilder(applicationContext, BACKUP_WORKER_CHANNEL_ID).apply {
            setContentTitle(applicationContext.getString(R.string.backup_notification))
            // Priority only applies below Android O; on newer versions the channel's
            // IMPORTANCE_DEFAULT governs instead.
            priority = Notification.PRIORITY_MIN
            category = Notification.CATEGORY_SERVICE
            applyDefaults()
            setFlag(Notification.FLAG_ONGOING_EVENT, false)
            setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
            silent = true
            // Request code -2: 0 is the update notifications' (intents differing only in extras share one
            // PendingIntent, and this one's would replace their update_worker), -1 the downloads'.
            contentIntent = getActivityPendingIntent(
                applicationContext,
                -2,
                Intent((contextProvider as AppProviderImpl).context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                },
                PendingIntent.FLAG_UPDATE_CURRENT,
            )
            // Zero max with indeterminate true shows a spinning progress bar, because the backup
            // reports no actual progress.
            setProgress(0, 0, true)
            notification.icon = android.R.drawable.stat_notify_sync
            // Deferred foreground service behavior.
            foregroundServiceBehavior = 2
        }.build().let { notification ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // From API 34 a foreground service type must be declared, so data sync is passed
                // here. Older versions get 0.
                ForegroundInfo(6, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                ForegroundInfo(6, notification, 0)
            }
        }
    }

    private suspend fun performBackup(): Result {
        return try {
            val rawUri = backupFolderUri.backupDirectoryUri()
            val rootDocFile = when {
                DocumentsContract.isTreeUri(rawUri) -> DocumentFile.fromTreeUri(applicationContext, rawUri)
                rawUri.scheme == "file" -> rawUri.path?.let { DocumentFile.fromFile(File(it)) }
                else -> null
            }

            if (rootDocFile == null || !rootDocFile.canWrite()) {
                return Result.failure()
            }

            // When the chosen folder is already PrinoNor, the backup goes straight into it
            // instead of into a nested PrinoNor folder.
            val targetDocFile = if (rootDocFile.name.equals("PrinoNor", ignoreCase = true)) {
                rootDocFile
            } else {
                val existing = rootDocFile.listFiles().find {
                    it.name == "PrinoNor"
                }?.takeIf { it.isDirectory }
                // An entry named PrinoNor that is not a directory is ignored and a new
                // directory is requested; if creation returns null the work fails.
                existing ?: rootDocFile.createDirectory("PrinoNor") ?: return Result.failure()
            }

            if (!targetDocFile.canWrite()) {
                return Result.failure()
            }

            // The old autosave is deleted before createFile so the provider is less likely to
            // rename the new file. The result of delete is not checked.
            val existingAutosave = targetDocFile.listFiles().find {
                it.name == BACKUP_FILE_NAME
            }
            existingAutosave?.delete()

            val backupFile = targetDocFile.createFile(
                "application/octet-stream",
                BACKUP_FILE_NAME,
            ) ?: return Result.failure()

            // The provider may have altered the requested name.
            if (backupFile.name != BACKUP_FILE_NAME) {
                // If the rename fails, the backup is still written under the provider's chosen
                // name.
                backupFile.renameTo(BACKUP_FILE_NAME)
            }

            // The repository call and the write run on the IO dispatcher, keeping their I/O off
            // the worker's default dispatcher.
            withContext(Dispatchers.IO) {
                // Kotlin's toByteArray defaults to UTF-8, so the JSON is written as UTF-8 bytes.
                val json = backupRepository.fetchAndMergeChapters()
                // A null stream becomes an IOException. The catch below turns it into
                // Result.failure.
                applicationContext.contentResolver.openOutputStream(backupFile.uri)?.use {
                    it.write(json.toByteArray())
                } ?: throw java.io.IOException("Cannot write ${backupFile.uri}")
            }

            Result.success(Data.EMPTY)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.failure()
        }
    }

    private companion object {
        const val BACKUP_WORKER_CHANNEL_ID = "backup_worker"
        /**
         * Every run reuses this one name, so each backup replaces the previous one instead of
         * accumulating.
         */
        const val BACKUP_FILE_NAME = "prinonor_autosave.backup"
    }
}
