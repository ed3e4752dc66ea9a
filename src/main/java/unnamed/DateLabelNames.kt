package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

// The names DateLabelComponents.java (a date-labelled chapter row: title, "#number · date", badge, status icon; its
// placeholder; the status icon) uses that are in no file: kotlinx-datetime under the obfuscated names it calls, the
// row's state with the fields it reads, its restart lambdas. Where a body is in no file it is said at the class.

/**
 * One row's state (its file is not in the sources; the fields are the ones the row reads): a = the number, c = the
 * title, d = active, e = marked, f = available, g = the first status (its icon wins), h = highlighted, i = the read
 * progress, j = the date (null: no date).
 */
class ListItemState(
    @JvmField val a: Int, @JvmField val c: String, @JvmField val d: Boolean, @JvmField val e: Boolean, @JvmField val f: Boolean,
    @JvmField val g: Boolean, @JvmField val h: Boolean, @JvmField val i: Float, @JvmField val j: Instant?,
)

/** A day (kotlinx-datetime's LocalDate) as the row keeps it: c = the java.time date. */
class tl4(@JvmField val c: java.time.LocalDate)

/** toLocalDateTime(instant, zone); the result's a() is its date. */
object od8 {
    @JvmStatic
    fun i(instant: Instant, zone: TimeZone): DateTime = DateTime(instant.toLocalDateTime(zone).date.toJavaLocalDate())

    class DateTime(private val date: java.time.LocalDate) {
        fun a(): tl4 = tl4(date)
    }
}

/** The system clock (Clock.System): a.f() is now. */
object az3 {
    @JvmField val a = SystemClock()

    class SystemClock {
        fun f(): Instant = Clock.System.now()
    }
}

/** TimeZone.currentSystemDefault(). */
object hd8 {
    @JvmStatic
    fun b(): TimeZone = TimeZone.currentSystemDefault()
}

/** A date-time unit constant the row reads and does not use; its value is in no file. */
object xl4 {
    @JvmField val c: Int = 0
}

/** The row's date format (its pattern is in no file: the device's medium date). */
class vl4 {
    fun a(day: tl4): String = day.c.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
}

object DateFormats {
    @JvmField val a = vl4()
}

/** The named days (today, yesterday, the day before); their strings' entries are in no file. */
enum class RelativeDay(@JvmField val c: StringResource) {
    Today(sheetString("relative_day_today").value),
    Yesterday(sheetString("relative_day_yesterday").value),
    DayBeforeYesterday(sheetString("relative_day_before_yesterday").value),
}

/** The status icons' descriptions (e, f, g); their entries are in no file. */
object StatusColors {
    @JvmField val e = sheetString("StatusColors_e")
    @JvmField val f = sheetString("StatusColors_f")
    @JvmField val g = sheetString("StatusColors_g")
}

/** Throws for an invalid argument (require). */
object gx3 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

/** The row's background drawing (progress, highlight and surface colours, the action); its body is in no file. */
class vw0(val progress: Float, val highlightColor: Long, val surfaceColor: Long, val onAction: ia3) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = Unit
}

class j5(
    val state: ListItemState, val onAction: ia3, val onClick: ia3, val onBadgeClick: ia3?, val modifier: Modifier, val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) =
        DateLabelComponents.DateHeader(state, onAction, onClick, onBadgeClick, modifier, c, sheetAgain(changed), defaults)
}

class ww0(val icon: DrawableResource, val contentDescription: StringResource, val tint: Long, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) = DateLabelComponents.StatusIcon(icon, contentDescription, tint, c, sheetAgain(changed))
}

/** Kind 2: DateDivider's restart (the other kinds belong to other files' composables). */
class RowLambda(val modifier: Modifier, val changed: Int, val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(c: Composer, f: Int) {
        if (kind.toInt() == 2) DateLabelComponents.DateDivider(modifier, c, sheetAgain(changed))
    }
}
