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
