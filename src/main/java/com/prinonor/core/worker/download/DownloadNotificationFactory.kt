package com.prinonor.core.worker.download

import android.app.Notification
import android.content.Context
import java.util.UUID
import unnamed.DownloadState

/** Builds the progress notification of one download work (null: the download is being prepared). */
interface DownloadNotificationFactory {

    suspend fun create(state: DownloadState?): Notification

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
