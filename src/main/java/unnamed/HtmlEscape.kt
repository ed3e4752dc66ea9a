/*
 * Decodes HTML character references in one left-to-right pass and copies every other character
 * unchanged.
 */
package unnamed

/** Character references of HTML text and attribute values. */
object HtmlEscape {

    private val named = mapOf(
        "amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to "\u00a0",
    )

    /** Replaces `&name;`, `&#NNN;` and `&#xHH;` by their characters; unknown references stay. */
    @JvmStatic
    fun decode(value: String): String {
        // Text without '&' is returned as the same string, with no copy made.
        if (value.indexOf('&') < 0) return value
        val out = StringBuilder(value.length)
        var i = 0
        while (i < value.length) {
            val c = value[i]
            val end = if (c == '&') value.indexOf(';', i + 1) else -1
            // A reference must hold one to nine characters between '&' and ';': "&amp;" gives end
            // - i = 4, and a ';' further away is not taken.
            if (end > i + 1 && end - i <= 10) {
                val ref = value.substring(i + 1, end)
                val decoded = if (ref.startsWith("#")) {
                    val code = if (ref.startsWith("#x") || ref.startsWith("#X")) {
                        ref.substring(2).toIntOrNull(16)
                    } else {
                        ref.substring(1).toIntOrNull()
                    }
                    // A negative or out-of-range number, or digits that fail to parse, give null.
                    code?.takeIf { Character.isValidCodePoint(it) }?.let { String(Character.toChars(it)) }
                } else {
                    named[ref]
                }
                if (decoded != null) {
                    out.append(decoded)
                    i = end + 1
                    continue
                }
            }
            // An undecodable '&' is copied alone and scanning goes on at the next character, so
            // "&bogus;" stays as written.
            out.append(c)
            i++
        }
        return out.toString()
    }
}
