package com.prinonor.data.ext

import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.parser.MangaParser
import java.net.URLEncoder
import org.json.JSONArray
import org.jsoup.nodes.Element

/**
 * "//host/a" gets "https:", "/a" and "a" get the domain; absolute URLs stay as they are.
 */
fun String.toAbsoluteUrl(domain: String): String = when {
    startsWith("http://") || startsWith("https://") -> this
    startsWith("//") -> "https:$this"
    startsWith("/") -> domain.removeSuffix("/") + this
    else -> domain.removeSuffix("/") + "/" + this
}

/**
 * The link without the given domain prefix: "https://site/manga/a" gives "/manga/a" for
 * "https://site" and "manga/a" for "https://site/".
 */
fun String.removeDomain(domain: String): String = removePrefix(domain)

fun String.urlEncoded(): String = URLEncoder.encode(this, "UTF-8")

/**
 * Adds the prefix unless the string already starts with it or is an absolute URL.
 */
fun String.checkPrefix(prefix: String): String =
    if (startsWith(prefix) || startsWith("http://") || startsWith("https://")) this else prefix + this

/**
 * The first quoted value after the key in a script, e.g. key "dir:" in `dir: "//host/a/"`.
 */
fun String.getDirOrUrl(key: String): String =
    substringAfter(key).substringAfter('"').substringBefore('"')

fun JSONArray.getStringArray(): List<String> = List(length()) { getString(it) }

/**
 * Name and link of the first author link in the element; empty when the element is missing. The
 * link is kept as a path on the domain without the leading slash ("manga/?author=1"), the form
 * getAuthorManga appends to the domain.
 */
fun Element?.toAuthor(domain: String): Author {
    val link = this?.selectFirst("a")
    return Author(
        name = link?.text().orEmpty(),
        imgUrl = "",
        url = link?.attr("href")?.removeDomain(domain)?.removePrefix("/").orEmpty(),
    )
}

/**
 * A stable id for a chapter or page URL, distinct per source.
 */
fun MangaParser.generateUid(url: String): Long {
    var hash = 1125899906842597L
    for (c in source.id) hash = 31 * hash + c.code
    for (c in url) hash = 31 * hash + c.code
    return hash
}
