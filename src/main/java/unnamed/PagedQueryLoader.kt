/*
 * Fetches a numbered page of path while holding src.rateLimiter, then hands the document to
 * ListLoader.parseList.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PagedQueryLoader(val src: HtmlCatalogSource, val path: String, val pageIndex: Int,
                       val scope: CoroutineScope) {
    suspend fun load(): HtmlDocument {
        src.rateLimiter.lock()
        try {
            return src.fetchPage(src.baseUrl() + path + "?page=" + pageIndex)
        } finally {
            // Runs in finally, so a failed fetch still releases the limiter.
            src.rateLimiter.unlock()
        }
    }

    suspend fun run(): Any? = ListLoader.parseList(scope, src, load())
}
