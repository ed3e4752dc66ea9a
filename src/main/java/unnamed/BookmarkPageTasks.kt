package unnamed

import kotlinx.coroutines.CoroutineScope

/*
 * The page loads of ResumableTask2 kind 20 (a signed-in user's bookmark pages), through its companion's findDivRows.
 * Nothing in the files constructs kind 20: written from its lines only. Builds together with ResumableTask2.kt.
 */

/** Kind 3: the rows of the already fetched first bookmark page [document]. */
class PageParseTask(
    val document: HtmlDocument,
    val scope: CoroutineScope,
    val site: BookmarkSite,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = ResumableTask2.findDivRows(this.scope, site, document)
}

/** Loads bookmark page [page] of [path] and returns its rows; the page parameter's form is not in the files. */
class BookmarkPageLoader(
    val site: BookmarkSite,
    val path: String,
    val page: Int,
    val scope: CoroutineScope,
    val completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val document = site.fetchDocument(joinUrl(site.baseUrl(), "$path?page=$page")) as HtmlDocument
        return ResumableTask2.findDivRows(this.scope, site, document)
    }
}
