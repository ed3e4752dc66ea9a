/*
 * Builds the status-bar notification for one download and rebuilds it whenever that download's
 * state changes. Construction registers a quiet, low-importance channel and sets up one builder
 * that every later call reuses. updateNotification runs under a mutex: it first puts that builder
 * back to a plain "downloading" state, then picks one case. The cases are no details yet,
 * finished, queued, paused, failed or running. Buttons come from the LazyAction fields, each
 * wrapping DownloadNotificationActions with this notifier and a code from 0 to 4.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.provider.Settings
import android.text.format.DateUtils
import com.prinonor.R
import com.prinonor.ui.MainActivity
import java.util.UUID
// s7lib10:
import kotlinx.coroutines.sync.Mutex

/**
 * downloadSource must be an AppProviderImpl at runtime, because contentIntent casts it while the
 * object is being constructed; any other AppProvider makes the constructor throw
 * ClassCastException.
 */
class DownloadNotifier(
    @JvmField val context: Context,
    val settings: WorkManagerHolder,
    val downloadSource: AppProvider,
    val downloadId: UUID
) {

    /**
     * One builder serves every updateNotification call, so whatever a previous call set stays on
     * it until a later call overwrites it.
     */
    val builder: NotificationBuilder = NotificationBuilder(context, CHANNEL_ID)
    /**
     * Serializes updateNotification so two coroutines cannot interleave changes to the shared
     * builder; Mutex is not reentrant, so calling updateNotification while holding it would
     * suspend forever.
     */
    val mutex = Mutex()

    // Request code -1: 0 is the update notifications' (intents differing only in extras share one PendingIntent), a manga id a finished download's.
    val contentIntent: PendingIntent = PendingIntentHelper.getActivity(
        context, -1,
        Intent((downloadSource as AppProviderImpl).context, MainActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("download_notification", true),
        0
    )

    /**
     * The codes 0 to 4 choose the action kind inside DownloadNotificationActions;
     * updateNotification reads each field's value only when it adds that button.
     */
    val pauseAction = LazyAction(DownloadNotificationActions(this, 0))
    val cancelAction = LazyAction(DownloadNotificationActions(this, 1))
    val retryAction = LazyAction(DownloadNotificationActions(this, 2))
    val openAction = LazyAction(DownloadNotificationActions(this, 3))
    val stopAction = LazyAction(DownloadNotificationActions(this, 4))

    // s7lib10: the names DownloadNotificationActions reads; retry reuses the resume button's intent.
    @JvmField val workManager: WorkManagerHolder = settings
    @JvmField val workId: UUID = downloadId
    /**
     * primaryAction is the very same object as retryAction, so readers of primaryAction get the
     * button that the paused case shows when there is no message.
     */
    @JvmField val primaryAction: LazyAction = retryAction

    /**
     * The channel must exist before a notification using CHANNEL_ID is posted; creating it again
     * with the same id on each new notifier does not add a second channel.
     */
    init {
        val helper = NotificationHelper(context)
        val sound: Uri = Settings.System.DEFAULT_NOTIFICATION_URI
        val sounds: AudioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.download_channel),
            NotificationManager.IMPORTANCE_LOW
        )
        channel.setDescription(null)
        channel.setGroup(null)
        channel.setShowBadge(true)
        // No sound, lights or vibration and low importance, so the frequent progress re-posts stay
        // silent.
        channel.setSound(null, null)
        channel.enableLights(false)
        channel.setLightColor(Color.TRANSPARENT)
        channel.setVibrationPattern(null)
        channel.enableVibration(false)
        helper.notificationManager.createNotificationChannel(channel)
        // Both the flag and onlyAlertOnce keep a re-posted notification with the same id from
        // alerting again on each progress tick.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)
        builder.reset()
        builder.priority = 1
        builder.onlyAlertOnce = true
        builder.group = NOTIFICATION_GROUP
        builder.visibility = 2
        builder.color = Color.TRANSPARENT
    }

    /**
     * A null spec means no download details yet, and shows "preparing" under an indeterminate bar;
     * the caller receives the built Notification to post.
     */
    suspend fun updateNotification(spec: NotificationSpec?): Notification {
        mutex.lock()
        try {
            if (spec == null) {
                builder.setContentTitle(context.getString(R.string.download_downloading))
                builder.setContentText(context.getString(R.string.download_preparing))
            } else {
                builder.setContentTitle(spec.manga.title)
                builder.setContentText(context.getString(R.string.download_downloading))
            }
            // This block restores the running defaults before any branch runs; without it, the
            // finished case's auto-cancel or the error case's big-text style would carry into the
            // next progress update.
            builder.setProgress(1, 0, true)
            val notification = builder.notification
            notification.icon = android.R.drawable.stat_sys_download
            builder.contentIntent = contentIntent
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false)
            builder.setStyle(null)
            // Each call adds its buttons again, so clearing first stops them piling up; ten
            // progress updates would otherwise show ten pause buttons.
            builder.actions.clear()
            builder.largeIcon = NotificationBuilder.textOf(null)
            builder.isOngoing = false
            builder.updated = true

            if (spec != null) {
                val message = spec.errorMessage
                val result = spec.downloadedManga
                // A downloaded manga wins over every other flag on the spec, so a finished
                // download is always shown as done.
                if (result != null) {
                    val mangaId = result.id
                    builder.setProgress(0, 0, false)
                    builder.setContentText(context.getString(R.string.download_completed))
                    // The request code comes from the manga id, so intents for different manga do
                    // not replace each other. FLAG_CANCEL_CURRENT discards an earlier intent with
                    // the same code so the new extra is used; the action keeps the update check's
                    // intent of the same manga (same code and extras, no action) from being that one.
                    builder.contentIntent = PendingIntentHelper.getActivity(
                        context, mangaId.hashCode(),
                        Intent((downloadSource as AppProviderImpl).context, MainActivity::class.java)
                            .setAction("download_completed")
                            .addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                            .putExtra("mangaId", mangaId),
                        PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    // Auto-cancel removes the finished notification when tapped; returning here
                    // leaves it with no buttons, since actions were cleared above.
                    builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                    notification.icon = android.R.drawable.stat_sys_download_done
                    builder.subText = null
                    builder.setStyle(null)
                    builder.setFlag(Notification.FLAG_ONGOING_EVENT, false)
                    builder.isOngoing = true
                    // Stamps the finish time so the shade shows when the download completed.
                    notification.`when` = System.currentTimeMillis()
                    return builder.build()
                } else {
                    val queued = spec.isQueued
                    // Queued shows no bar, only the pause button.
                    if (queued) {
                        builder.setProgress(0, 0, false)
                        builder.setContentText(context.getString(R.string.download_queued))
                        builder.subText = "progress"
                        builder.setStyle(null)
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                        notification.icon = R.drawable.ic_pause_filled
                        builder.addAction(pauseAction.value)
                    } else if (spec.isPaused) {
                        // Paused keeps the real bar position instead of the indeterminate one.
                        val max = spec.max
                        val progress = spec.progress
                        val percent = spec.percent
                        builder.setProgress(max, progress, false)
                        // A negative percent means unknown and gives null; otherwise it is treated
                        // as a fraction, so 0.425 becomes 42.5 before formatting into
                        // percent_string_pattern.
                        val string = percent
                            .takeIf { it >= 0 }
                            ?.let { context.getString(R.string.percent_string_pattern, (it * 100f).formatFloat(7)) }
                        if (message != null) {
                            builder.setContentText(context.getString(R.string.download_summary_pattern, string, message))
                        } else {
                            builder.setContentText(string)
                        }
                        builder.subText = "progress"
                        builder.setStyle(null)
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                        notification.icon = R.drawable.ic_pause_filled
                        builder.addAction(pauseAction.value)
                        // With a message the paused notification gets pause, open and stop;
                        // without one it gets pause and retry.
                        if (message != null) {
                            builder.addAction(openAction.value)
                            builder.addAction(stopAction.value)
                        } else {
                            builder.addAction(retryAction.value)
                        }
                    } else if (spec.error != null) {
                        // The error case hides the bar, puts the full message in a big-text style
                        // for the expanded view and returns early, so it gets no buttons.
                        builder.setProgress(0, 0, false)
                        notification.icon = android.R.drawable.stat_notify_error
                        builder.largeIcon = NotificationBuilder.textOf(context.getString(R.string.download_error))
                        builder.setContentText(message)
                        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false)
                        builder.subText = "err"
                        builder.isOngoing = true
                        notification.`when` = System.currentTimeMillis()
                        val style = NotificationStyle()
                        style.bigText = NotificationBuilder.textOf(message)
                        builder.setStyle(style)
                        return builder.build()
                    } else {
                        val max = spec.max
                        val progress = spec.progress
                        val percent = spec.percent
                        val eta = spec.eta
                        val stuck = spec.isStuck
                        builder.setProgress(max, progress, false)
                        val string = percent
                            .takeIf { it >= 0 }
                            ?.let { context.getString(R.string.percent_string_pattern, (it * 100f).formatFloat(7)) }
                        // eta is compared with currentTimeMillis, so it is an absolute time in
                        // milliseconds; zero or less means no estimate. A stuck download shows the
                        // stuck text instead, and eta = now + 120000 gives a relative text such as
                        // "in 2 minutes".
                        val estimateEnd = when {
                            eta <= 0L -> null
                            stuck -> context.getString(R.string.download_stuck)
                            else -> DateUtils.getRelativeTimeSpanString(
                                eta, System.currentTimeMillis(), DateUtils.SECOND_IN_MILLIS
                            )
                        }
                        // Whichever of percent and estimate exists is shown alone, both are joined
                        // by the summary pattern, and if both are null the text is null.
                        val summary = when {
                            string == null -> estimateEnd
                            estimateEnd == null -> string
                            else -> context.getString(R.string.download_summary_pattern, string, estimateEnd)
                        }
                        builder.setContentText(summary)
                        builder.subText = "progress"
                        builder.setStyle(null)
                        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
                        // A running download offers pause and cancel.
                        builder.addAction(pauseAction.value)
                        builder.addAction(cancelAction.value)
                    }
                }
            }
            // Reached for a null spec and for the queued, paused and running cases; the finally
            // block releases the mutex on every return and on any exception.
            return builder.build()
        } finally {
            mutex.unlock()
        }
    }

    companion object {
        /**
         * The same id names both the channel created in init and the builder's channel, so the two
         * must stay equal.
         */
        private const val CHANNEL_ID = "download_channel_id"
        private const val NOTIFICATION_GROUP = "downloads"
    }
}
