/*
 * Picks the user's bookmarks URL for mode 0 or the manga list URL otherwise, executes it through
 * the owner's client and validates the response before returning it.
 */
package unnamed

class ListFetcher(private val mode: Byte, private val owner: MangaParserImpl) {
    suspend fun fetch(): Response {
        val prop = when {
            mode == (0).toByte() -> "${owner.getBaseUrl()}/users/${owner.siteSettings.getUserId(owner.source.id)}/bookmarks"
            else -> BuilderUtil.appendPath(owner.getBaseUrl(), "/manga")
        }
        return prop.let { owner.httpClient.execute(it, owner.source) }.also { ResponseValidator.validate(it) }
    }
}
