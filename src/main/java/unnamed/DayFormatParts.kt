package unnamed

import kotlinx.datetime.format.DateTimeFormatBuilder

/** kotlinx-datetime's format builder: the day of month (zero-padded). */
object DayFormatParts {
    @JvmStatic
    fun day(builder: DateTimeFormatBuilder.WithDate) = builder.dayOfMonth()
}
