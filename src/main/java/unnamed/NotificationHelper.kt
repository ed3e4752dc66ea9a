package unnamed

import android.app.NotificationManager
import android.content.Context

/** The system NotificationManager of the backup worker and the download notifier. */
class NotificationHelper(context: Context) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
