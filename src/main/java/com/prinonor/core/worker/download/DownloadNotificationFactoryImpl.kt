package com.prinonor.core.worker.download

import android.app.Notification
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import java.util.UUID
import unnamed.AppProvider
import unnamed.DownloadNotifier
import unnamed.DownloadState

/**
 * The notification of one download work is the program's DownloadNotifier (channel "download_channel_id",
 * group "downloads"; opens the start activity with download_notification=true; cancel / pause / resume /
 * retry / skip buttons from DownloadNotificationActions).
 */
class DownloadNotificationFactoryImpl(private val appContext: Context? = null) : DownloadNotificationFactory.Factory {

    override fun create(context: Context, workId: UUID): DownloadNotificationFactory {
        val notificationContext = appContext ?: context
        val notifier = DownloadNotifier(
            notificationContext,
            WorkManagerImpl.getInstance(notificationContext),
            AppProvider(notificationContext.applicationContext),
            workId,
        )
        return object : DownloadNotificationFactory {
            override suspend fun create(state: DownloadState?): Notification = notifier.updateNotification(state)
        }
    }
}
