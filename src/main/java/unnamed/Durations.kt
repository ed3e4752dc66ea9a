package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Kotlin's Duration helpers (toDuration, inWholeMilliseconds, the companion) for the Java-shaped callers. */
object Durations {
    @JvmField
    val companion = Duration.Companion

    @JvmStatic
    fun toDuration(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}
