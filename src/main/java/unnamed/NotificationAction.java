package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/**
 * A notification button (icon, intent, label) as DownloadNotificationActions builds it: NotificationCompat's
 * Action, whose public actionIntent the retry button reuses.
 */
public final class NotificationAction extends NotificationCompat.Action {

    public NotificationAction(int icon, PendingIntent intent, CharSequence title) {
        super(icon, title, intent);
    }
}
