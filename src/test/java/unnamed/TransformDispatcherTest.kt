/*
 * Builds a kotlinx-datetime LocalDateTime format from TransformDispatcher(15) and checks that it
 * renders year-month-day_hour-minute-second with zero padding.
 */
package unnamed

import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class TransformDispatcherTest {
    @Test
    fun kind15BuildsTheTimestampPattern() {
        val format = LocalDateTime.Format { TransformDispatcher(15.toByte()).invoke(this) }

        assertEquals("2024-03-07_09-05-01", format.format(LocalDateTime(2024, 3, 7, 9, 5, 1)))
    }
}
