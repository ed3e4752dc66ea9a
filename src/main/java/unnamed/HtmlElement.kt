package unnamed

/**
 * jsoup's Element (an HTML element of a parsed page) under the name the Kotlin parser lambdas of this
 * package use.
 */
typealias HtmlElement = org.jsoup.nodes.Element
