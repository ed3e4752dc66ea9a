package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * What DownloadNotifier.updateNotification shows: the download state the worker's notificationFactory is
 * handed (CoroutineTask kind 9 passes a DownloadState there).
 */
typealias NotificationSpec = DownloadState

/** The activity PendingIntent of the download notification; immutable, as API 31 and above require one kind. */
object PendingIntentHelper {
    fun getActivity(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
}

/**
 * A percent value as the notification's text shows it (42.5, 100). The second argument's meaning is in
 * no file; at most one fractional digit is shown.
 */
fun Float.formatFloat(flags: Int): String =
    DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.getDefault())).format(this)
