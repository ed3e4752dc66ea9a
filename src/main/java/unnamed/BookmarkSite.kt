package unnamed

import kotlinx.coroutines.CoroutineScope
import org.jsoup.nodes.Element

/*
 * The site side of ResumableTask2 kind 20 (a signed-in user's bookmark pages) and of its companion's
 * findDivRows. Nothing in the files constructs kind 20 or names the site class: written from those lines only.
 */

/** A site with bookmark pages: its base url, the signed-in session and page fetching. */
interface BookmarkSite {
    fun baseUrl(): String

    fun currentSession(): BookmarkSession?

    suspend fun fetchDocument(url: String): Any?
}

/** The signed-in user's session: the path of the user's profile. */
class BookmarkSession(val profilePath: String?)

/** [path] under [base], with one slash between them. */
fun joinUrl(base: String, path: String): String = base.trimEnd('/') + "/" + path.trimStart('/')

/** Kind 0: parses one bookmark row [row]; the row's parsing is not in the files, so it yields null. */
class BookmarkRowParser(
    val row: Element,
    val site: BookmarkSite,
    val completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
