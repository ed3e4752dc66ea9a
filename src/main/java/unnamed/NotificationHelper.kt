package unnamed

import android.app.NotificationManager
import android.content.Context

/** The system NotificationManager of the backup worker and the download notifier. */
class NotificationHelper(context: Context) {

    @JvmField
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Removes the notification [id] (with [tag], if one was given when it was shown). */
    fun cancel(id: Int, tag: String?) {
        notificationManager.cancel(tag, id)
    }
}
