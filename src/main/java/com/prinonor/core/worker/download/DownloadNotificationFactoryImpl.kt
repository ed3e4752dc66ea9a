package com.prinonor.core.worker.download

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.PendingIntentCompat
import com.prinonor.R
import com.prinonor.core.worker.download.model.DownloadProgress
import java.util.UUID
import unnamed.DownloadReceiver

/**
 * Channel "download_channel_id", group "downloads"; the notification opens the start activity with
 * download_notification=true and carries pause / resume and cancel actions, as unnamed/DownloadNotifier
 * gives them.
 */
class DownloadNotificationFactoryImpl(private val appContext: Context? = null) : DownloadNotificationFactory.Factory {

    override fun create(context: Context, workId: UUID): DownloadNotificationFactory =
        Notifications(appContext ?: context, workId)

    private class Notifications(val context: Context, val workId: UUID) : DownloadNotificationFactory {

        init {
            NotificationManagerCompat.from(context).createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(context.getString(R.string.download_channel))
                    .setShowBadge(true)
                    .setSound(null, null)
                    .setLightsEnabled(false)
                    .setVibrationEnabled(false)
                    .build(),
            )
        }

        override fun create(title: String, progress: DownloadProgress?, isPaused: Boolean): Notification {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent().setPackage(context.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("download_notification", true)
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOnlyAlertOnce(true)
                .setGroup("downloads")
                .setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setContentIntent(
                    PendingIntentCompat.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, false),
                )
            if (isPaused) {
                builder.setContentText(context.getString(R.string.download_paused))
                builder.addAction(R.drawable.ic_play_arrow_filled, context.getString(R.string.download_resume), action(DownloadReceiver.ACTION_RESUME))
            } else {
                builder.addAction(R.drawable.ic_pause_filled, context.getString(R.string.download_pause), action(DownloadReceiver.ACTION_PAUSE))
            }
            builder.addAction(R.drawable.ic_skip_next_filled, context.getString(R.string.download_skip), action(DownloadReceiver.ACTION_SKIP))
            if (progress == null) {
                builder.setProgress(0, 0, true)
            } else {
                builder.setProgress(progress.totalPages, progress.currentPage, false)
                builder.setSubText("${progress.currentChapter}/${progress.totalChapters}")
            }
            return builder.build()
        }

        private fun action(action: String): PendingIntent? =
            PendingIntentCompat.getBroadcast(context, 0, DownloadReceiver.createIntent(context, workId, action), 0, false)
    }

    private companion object {
        const val CHANNEL_ID = "download_channel_id"
    }
}
