package unnamed

import androidx.core.app.NotificationCompat

/** Inbox style of a NotificationBuilder: one line per entry, a summary text and a big title. */
class NotificationStyle(val builder: NotificationBuilder) {

    val lines = ArrayList<CharSequence?>()
    var summaryText: CharSequence? = null
    var bigContentTitle: CharSequence? = null

    fun toInboxStyle(): NotificationCompat.InboxStyle {
        val style = NotificationCompat.InboxStyle()
        lines.forEach { style.addLine(it) }
        style.setSummaryText(summaryText)
        style.setBigContentTitle(bigContentTitle)
        return style
    }
}
