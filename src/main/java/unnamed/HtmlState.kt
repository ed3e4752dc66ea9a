package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration

/**
 * One HTML-to-AnnotatedString conversion (BackgroundTaskCoroutine kind 12): the source, the plain text
 * written so far, the tags still open and the styled ranges of the closed ones.
 */
class HtmlState(@JvmField val source: String) {

    @JvmField
    val text = StringBuilder()

    @JvmField
    val openTags = ArrayList<OpenTag>()

    @JvmField
    val spans = ArrayList<AnnotatedString.Range<SpanStyle>>()

    /** Text between tags: references decoded, each run of blanks written as one space. */
    fun appendText(raw: String) {
        for (c in HtmlEscape.decode(raw)) {
            if (c == ' ' || c == '\t') {
                if (text.isNotEmpty() && text.last() != ' ' && text.last() != '\n') text.append(' ')
            } else {
                text.append(c)
            }
        }
    }

    /** Writes [separator] unless the text already ends with it; with [parents], only inside one of them. */
    fun appendSeparator(separator: String, parents: Set<String>) {
        if (parents.isNotEmpty() && openTags.none { it.name in parents }) return
        if (!text.endsWith(separator)) text.append(separator)
    }

    /** Ends the text with at least [count] line breaks; an empty text gets none. */
    fun ensureLineBreaks(count: Int) {
        if (text.isEmpty()) return
        var present = 0
        while (present < text.length && text[text.length - 1 - present] == '\n') present++
        repeat(count - present) { text.append('\n') }
    }

    /** Closes the innermost open tag called [name] with the tags opened inside it; unknown names are ignored. */
    fun closeTag(name: String) {
        val index = openTags.indexOfLast { it.name == name }
        if (index < 0) return
        while (openTags.size > index) {
            closeOpenTag(openTags.removeAt(openTags.size - 1))
        }
    }

    /** Ends [tag]: its text gets the tag's style, and a block ends with the breaks it began with. */
    fun closeOpenTag(tag: OpenTag) {
        val style = styleOf(tag.name)
        if (style != null && text.length > tag.start) {
            spans.add(AnnotatedString.Range(style, tag.start, text.length))
        }
        when (tag.name) {
            "p", "li", "ul", "blockquote", "h1", "h2", "h3", "h4", "h5", "h6" -> ensureLineBreaks(2)
            "div" -> ensureLineBreaks(1)
        }
    }

    private fun styleOf(name: String): SpanStyle? = when (name) {
        "b", "strong", "h1", "h2", "h3", "h4", "h5", "h6" -> SpanStyle(fontWeight = FontWeight.Bold)
        "i", "em", "cite", "dfn" -> SpanStyle(fontStyle = FontStyle.Italic)
        "u", "ins", "a" -> SpanStyle(textDecoration = TextDecoration.Underline)
        "s", "strike", "del" -> SpanStyle(textDecoration = TextDecoration.LineThrough)
        "code", "tt", "pre" -> SpanStyle(fontFamily = FontFamily.Monospace)
        "sup" -> SpanStyle(baselineShift = BaselineShift.Superscript)
        "sub" -> SpanStyle(baselineShift = BaselineShift.Subscript)
        else -> null
    }
}
