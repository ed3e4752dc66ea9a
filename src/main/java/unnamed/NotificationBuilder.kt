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

    fun setStyle(style: NotificationStyle?) = apply { compat.setStyle(style?.toStyle()) }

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

    // s7lib10: the fields DownloadNotifier sets under its own names.
    var onlyAlertOnce: Boolean = false
        set(value) { field = value; compat.setOnlyAlertOnce(value) }

    var group: String?
        get() = groupKey
        set(value) { groupKey = value }

    var visibility: Int = 0
        set(value) { field = value; compat.setVisibility(value) }

    var color: Int = 0
        set(value) { field = value; compat.setColor(value) }

    /** The buttons added so far (DownloadNotifier clears them before each update). */
    val actions: ArrayList<NotificationCompat.Action>
        get() = compat.mActions

    fun addAction(action: Any?) = apply { compat.addAction(action as NotificationCompat.Action) }

    /** The header's sub text: the error state's "download failed", cleared on every update. */
    var largeIcon: CharSequence? = null
        set(value) { field = value; compat.setSubText(value) }

    /** The notification's category ("progress", "err"), as DownloadNotifier sets it. */
    var subText: String?
        get() = category
        set(value) { category = value }

    /** Whether the time (notification.`when`) is shown. */
    var isOngoing: Boolean = false
        set(value) { field = value; compat.setShowWhen(value) }

    /** Updates make no sound or vibration. */
    var updated: Boolean
        get() = silent
        set(value) { silent = value }

    /** The files name no body for it; as applyDefaults: no default sound, vibration or lights. */
    fun reset() = applyDefaults()

    fun build(): Notification {
        compat.setSmallIcon(notification.icon)
        compat.setWhen(notification.`when`)
        val built = compat.build()
        built.flags = (built.flags and clearedFlags.inv()) or notification.flags
        return built
    }

    companion object {
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text

        // s7lib10: DownloadNotifier's name for it.
        fun textOf(text: CharSequence?): CharSequence? = limitLength(text)
    }
}
