package unnamed

import kotlin.text.Regex

/** The tag tables of the HTML-to-AnnotatedString conversion (BackgroundTaskCoroutine kind 12). */
object HtmlTags {

    /** Tags the conversion knows; any other '<' is not taken as markup. */
    @JvmField
    val allowedTags: HashSet<String> = hashSetOf(
        "a", "abbr", "b", "big", "blockquote", "br", "center", "cite", "code", "dd", "del", "dfn", "div",
        "dl", "dt", "em", "font", "h1", "h2", "h3", "h4", "h5", "h6", "hr", "i", "img", "ins", "li", "ol",
        "p", "pre", "q", "s", "small", "span", "strike", "strong", "sub", "sup", "table", "tbody", "td",
        "th", "thead", "tr", "tt", "u", "ul",
    )

    /** Line breaks in the source with the blanks around them; they carry no meaning in HTML. */
    @JvmField
    val newlinePattern: Regex = Regex("[ \\t]*[\\r\\n]+[ \\t]*")

    /** Cells: a separator goes before each. */
    @JvmField
    val separatorTags: Set<String> = setOf("td", "th")

    /** Tags that never have a closing tag. */
    @JvmField
    val voidTags: Set<String> = setOf("br", "hr", "img", "col", "embed", "input", "source", "wbr")
}
