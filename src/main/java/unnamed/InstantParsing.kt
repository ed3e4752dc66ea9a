package unnamed

import kotlinx.datetime.Instant

/** The ISO-8601 instant in the text, or null when it is none. */
fun parseInstantOrNull(text: String): Instant? = try {
    Instant.parse(text)
} catch (e: IllegalArgumentException) {
    null
}
