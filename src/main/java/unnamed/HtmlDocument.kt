package unnamed

/** A parsed HTML page (jsoup) under the name the callers use. */
typealias HtmlDocument = org.jsoup.nodes.Document
