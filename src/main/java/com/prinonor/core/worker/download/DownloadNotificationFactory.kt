package com.prinonor.core.worker.download

import android.app.Notification
import android.content.Context
import com.prinonor.core.worker.download.model.DownloadProgress
import java.util.UUID

/** Builds the progress notification of one download work. */
interface DownloadNotificationFactory {

    fun create(title: String, progress: DownloadProgress?, isPaused: Boolean): Notification

    interface Factory {
        fun create(context: Context, workId: UUID): DownloadNotificationFactory
    }
}

/**
 * The notification factory of one download work, made by the shared [DownloadNotificationFactory.Factory]
 * (di/DataModule's per-download factory definition calls it with the work id).
 */
fun DownloadNotificationFactory(context: Context, factory: DownloadNotificationFactory.Factory, workId: UUID): DownloadNotificationFactory =
    factory.create(context, workId)
