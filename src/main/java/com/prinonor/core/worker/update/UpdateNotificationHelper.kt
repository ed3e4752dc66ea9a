/*
 * Builds the notifications shown after an update check: one per manga that has new chapters, plus
 * a group summary that bundles them when there is more than one. createNotification turns a
 * MangaUpdates result into a NotificationInfo holding the id, the built notification, the manga
 * and its chapter count. createGroupNotification takes a list of those and sums their counts into
 * a summary. Both share the channel "update_chapters" and the group key
 * "com.prinonor.NEW_CHAPTERS", so the system stacks the children under the summary.
 */
package com.prinonor.core.worker.update

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.PendingIntentCompat

import com.prinonor.R
import com.prinonor.core.worker.update.model.MangaUpdates
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.MainActivity

class UpdateNotificationHelper(private val applicationContext: Context) {

    /**
     * One notification per manga with new chapters (tag "updater" when posted), opening the manga
     * through the extra mangaId. A failure, an update not to show, or no new chapters gives null,
     * and so does a disabled "update_chapters" channel.
     */
    fun createNotification(update: MangaUpdates): NotificationInfo? {
        // Only Success carries chapters, so any other result stops here with null.
        val success = update as? MangaUpdates.Success ?: return null
        // newChapters is an untyped list, so only elements that are Chapter are kept and counted;
        // three items of which two are Chapter give a count of 2.
        val chapters = success.newChapters.filterIsInstance<Chapter>()
        if (!success.isValid || chapters.isEmpty()) return null
        val channel = NotificationManagerCompat.from(applicationContext).getNotificationChannelCompat("update_chapters")
        // A missing channel does not block the notification; only a channel whose importance is
        // set to none suppresses it.
        if (channel != null && channel.importance == NotificationManagerCompat.IMPORTANCE_NONE) return null
        val manga = success.manga
        val mangaId = manga.mangaId
        // The hash serves as both the notification id and the pending-intent request code.
        val notificationId = mangaId.hashCode()
        // For 3 chapters the same plural text serves as the title and as the expanded summary
        // line.
        val quantityString = applicationContext.resources
            .getQuantityString(R.plurals.new_chapters, chapters.size, chapters.size)
        val builder = NotificationCompat.Builder(applicationContext, "update_chapters")
            .setContentTitle(quantityString)
            .setContentText(manga.name)
            .setNumber(chapters.size)
            .setSmallIcon(R.drawable.ic_notification)
            .setGroup("com.prinonor.NEW_CHAPTERS")
        val style = NotificationCompat.InboxStyle()
        // Chapters with empty names add no inbox line but still count toward the number shown.
        chapters.forEach { if (it.name.isNotEmpty()) style.addLine(it.name) }
        style.setBigContentTitle(manga.name)
        style.setSummaryText(quantityString)
        builder.setStyle(style)
        val intent = Intent(applicationContext, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("mangaId", mangaId)
        builder.setContentIntent(
            PendingIntentCompat.getActivity(
                applicationContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT, false,
            ),
        )
        // Children in the group are ordered by this key as text, so "10" sorts before "9".
        builder.setSortKey(mangaId.toString())
        builder.setAutoCancel(true)
        builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.setSilent(true)
        return NotificationInfo(notificationId, builder.build(), manga, chapters.size)
    }

    /**
     * With zero or one child no summary is built, so a single update shows alone; two children
     * with 2 and 3 chapters give a total of 5.
     */
    fun createGroupNotification(notifications: List<NotificationInfo>): Notification? {
        if (notifications.size <= 1) {
            return null
        }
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
        // The collapsed text is the manga names joined with commas.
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
        groupNotificationBuilder.setGroup("com.prinonor.NEW_CHAPTERS")
        groupNotificationBuilder.setGroupSummary(true)
        val intent = Intent(
            applicationContext,
            MainActivity::class.java,
        ).putExtra("update_worker", true)
        // Assigning flags replaces them, so the summary opens with CLEAR_TOP only.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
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
        groupNotificationBuilder.setSilent(true)
        return groupNotificationBuilder.build()
    }

    /**
     * Carries each child's result from createNotification to createGroupNotification, which reads
     * the manga name and the filtered chapter count.
     */
    class NotificationInfo(
        val id: Int,
        val notification: Notification?,
        val manga: MangaEntity,
        val newChapters: Int,
    )
}
