/*
 * Appends zero-padded hour, minute and second fields to a kotlinx-datetime format builder, in the
 * order the calls are made.
 */
package unnamed

import kotlinx.datetime.format.DateTimeFormatBuilder

/** kotlinx-datetime's format builder: the time fields (zero-padded). */
object TimeFormatParts {
    /**
     * Calling hour then minute yields hours before minutes, e.g. 09 then 05.
     */
    @JvmStatic
    fun hour(builder: DateTimeFormatBuilder.WithTime) = builder.hour()

    @JvmStatic
    fun minute(builder: DateTimeFormatBuilder.WithTime) = builder.minute()

    @JvmStatic
    fun second(builder: DateTimeFormatBuilder.WithTime) = builder.second()
}
