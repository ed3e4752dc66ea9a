package com.prinonor.core.worker.update

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.PendingIntentCompat

import com.prinonor.R
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.ui.MainActivity

internal class UpdateNotificationHelper(private val applicationContext: Context) {

    fun createGroupNotification(notifications: List<NotificationInfo>): Notification? {
        // With zero or one entry no summary is built, so callers get null and must handle that.
        if (notifications.size <= 1) {
            return null
        }
        // Sums the counts across all entries, e.g. 3 + 2 = 5. The total drives both the plural
        // title and the badge number.
        val totalChapters = notifications.sumOf { it.newChapters }
        val groupNotificationBuilder = NotificationCompat.Builder(
            applicationContext, "update_chapters",
        )
        val groupString = applicationContext.resources.getQuantityString(
            R.plurals.new_chapters,
            totalChapters,
            totalChapters,
        )
        groupNotificationBuilder.setContentTitle(groupString)
        groupNotificationBuilder.setContentText(
            notifications.joinToString { it.manga.name },
        )
        groupNotificationBuilder.setSmallIcon(R.drawable.ic_notification)
        val groupNotificationStyle = NotificationCompat.InboxStyle(
            groupNotificationBuilder,
        )
        for (notificationInfo in notifications) {
            groupNotificationStyle.addLine(
                applicationContext.getString(
                    R.string.new_chapters_pattern, notificationInfo.manga.name,
                    notificationInfo.newChapters,
                ),
            )
        }
        groupNotificationStyle.setSummaryText(groupString)
        groupNotificationBuilder.setStyle(groupNotificationStyle)
        groupNotificationBuilder.setNumber(totalChapters)
        // Android only collapses notifications under this summary if they carry the same group
        // key.
        groupNotificationBuilder.setGroup("com.prinonor.NEW_CHAPTERS")
        groupNotificationBuilder.setGroupSummary(true)
        val intent = Intent(
            applicationContext,
            MainActivity::class.java,
        ).putExtra("update_worker", true)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on every rebuild. The false argument makes it immutable.
        groupNotificationBuilder.setContentIntent(
            PendingIntentCompat.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT,
                false,
            ),
        )
        groupNotificationBuilder.setAutoCancel(true)
        groupNotificationBuilder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
        groupNotificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // Posts without sound or vibration.
        groupNotificationBuilder.setSilent(true)
        return groupNotificationBuilder.build()
    }

    internal class NotificationInfo(
        val id: Int,
        val notification: Notification?,
        val manga: MangaEntity,
        val newChapters: Int,
    )
}
