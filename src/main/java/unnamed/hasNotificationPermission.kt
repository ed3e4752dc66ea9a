package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Whether notifications may be posted: POST_NOTIFICATIONS granted (API 33+) and, when a channel is
 * given, that channel not disabled.
 */
fun hasNotificationPermission(context: Context, channelId: String?): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        return false
    }
    val manager = NotificationManagerCompat.from(context)
    if (!manager.areNotificationsEnabled()) return false
    val channel = channelId?.let { manager.getNotificationChannelCompat(it) } ?: return true
    return channel.importance != NotificationManagerCompat.IMPORTANCE_NONE
}
