/*
 * Turns one list element into a ParsedRequest. Kind 0 reads the bookmark layout and enlarges its
 * cover, while other kinds read the cards layout. It then suspends on site.getTagsAndAltNames for
 * the item's link to fill in the tags, summary, alternative name and status.
 */
package unnamed

class MangaListParser(val site: MangaParserImpl, val kind: Byte, val root: Element) {
    suspend fun parse(): ParsedRequest {
        val title: String
        val cover: String
        if (kind == 0.toByte()) {
            title = root.selectFirst(".bookmark__manga-name")?.text() ?: ""
            // the cover URL is quoted inside the inline style
            val imgStyle = root.selectFirst(".bookmark__manga-image")?.attr("style") ?: ""
            // The text between the first two single quotes, for example "url('/i/a-x70.jpg')"
            // gives "/i/a-x70.jpg"; with no quote, the whole style is used.
            val url = imgStyle.substringAfter("'", imgStyle).substringBefore("'")
            // Every "x70" in the resolved URL is replaced, not just the first one.
            cover = EditorHelper.resolveUrl(url, site.baseUrl()).replace("x70", "x180")
        } else {
            title = root.selectFirst(".cards__name")?.text() ?: ""
            val imgStyle = root.selectFirst(".cards__img")?.attr("style") ?: ""
            cover = EditorHelper.resolveUrl(imgStyle.substringAfter("'", imgStyle).substringBefore("'"), site.baseUrl())
        }
        // A missing link gives an empty url, which is still passed to the tag lookup.
        val url = root.selectFirst("a")?.attr("href")?.V0().orEmpty()
        val (details, tags) = site.getTagsAndAltNames(url)
        return ParsedRequest(0L, title, tags, cover, url, details.summary(), details.altName, details.downStatus,
            false, site.source.id, null, 14081)
    }
}
