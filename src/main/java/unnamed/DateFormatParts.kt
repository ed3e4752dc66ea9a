package unnamed

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

/**
 * kotlinx-datetime's format builder: the date fields (zero-padded) and a literal character.
 */
object DateFormatParts {
    @JvmStatic
    fun year(builder: DateTimeFormatBuilder.WithDate) = builder.year()

    @JvmStatic
    fun month(builder: DateTimeFormatBuilder.WithDate) = builder.monthNumber()

    @JvmStatic
    fun appendChar(builder: DateTimeFormatBuilder, value: Char) = builder.char(value)
}
