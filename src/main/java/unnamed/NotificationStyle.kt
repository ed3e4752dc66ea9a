package unnamed

import androidx.core.app.NotificationCompat

/**
 * Inbox style of a NotificationBuilder: one line per entry, a summary text and a big title; or, where a
 * big text is set (DownloadNotifier's error state), the big-text style.
 */
class NotificationStyle(val builder: NotificationBuilder?) {

    constructor() : this(null)

    var bigText: CharSequence? = null

    val lines = ArrayList<CharSequence?>()
    var summaryText: CharSequence? = null
    var bigContentTitle: CharSequence? = null

    fun toStyle(): NotificationCompat.Style =
        bigText?.let { NotificationCompat.BigTextStyle().bigText(it) } ?: toInboxStyle()

    fun toInboxStyle(): NotificationCompat.InboxStyle {
        val style = NotificationCompat.InboxStyle()
        lines.forEach { style.addLine(it) }
        style.setSummaryText(summaryText)
        style.setBigContentTitle(bigContentTitle)
        return style
    }
}
