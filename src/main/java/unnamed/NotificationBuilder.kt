package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The workers' notification builder: androidx NotificationCompat.Builder with its fields as
 * properties, as UpdateWorker, BackupWorker and DownloadNotifier set them.
 */
class NotificationBuilder(context: Context, channelId: String) {

    val compat = NotificationCompat.Builder(context, channelId)

    /** Holds the small icon and the flags set through setFlag until build. */
    val notification = Notification()
    private var clearedFlags = 0

    var priority: Int
        get() = compat.priority
        set(value) { compat.setPriority(value) }

    var category: String? = null
        set(value) { field = value; compat.setCategory(value) }

    var silent: Boolean = false
        set(value) { field = value; compat.setSilent(value) }

    var contentIntent: PendingIntent? = null
        set(value) { field = value; compat.setContentIntent(value) }

    var foregroundServiceBehavior: Int
        get() = compat.foregroundServiceBehavior
        set(value) { compat.setForegroundServiceBehavior(value) }

    var number: Int = 0
        set(value) { field = value; compat.setNumber(value) }

    var groupKey: String? = null
        set(value) { field = value; compat.setGroup(value) }

    var groupSummary: Boolean = false
        set(value) { field = value; compat.setGroupSummary(value) }

    var sortKey: String? = null
        set(value) { field = value; compat.setSortKey(value) }

    fun setContentTitle(title: CharSequence?) = apply { compat.setContentTitle(title) }

    fun setContentText(text: CharSequence?) = apply { compat.setContentText(text) }

    fun setProgress(max: Int, progress: Int, indeterminate: Boolean) = apply {
        compat.setProgress(max, progress, indeterminate)
    }

    fun setStyle(style: NotificationStyle) = apply { compat.setStyle(style.toInboxStyle()) }

    /** No default sound, vibration or lights. */
    fun applyDefaults() = apply { compat.setDefaults(0) }

    fun setFlag(mask: Int, value: Boolean) = apply {
        if (value) {
            notification.flags = notification.flags or mask
            clearedFlags = clearedFlags and mask.inv()
        } else {
            notification.flags = notification.flags and mask.inv()
            clearedFlags = clearedFlags or mask
        }
    }

    fun build(): Notification {
        compat.setSmallIcon(notification.icon)
        val built = compat.build()
        built.flags = (built.flags and clearedFlags.inv()) or notification.flags
        return built
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
