package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/*
 * The names ResumableTask2 kind 21 (a signed-in user's bookmarks from a JSON API, page by page) uses.
 * Nothing in the files constructs kind 21 or names the API class: written from its lines only.
 */

/** A JSON object (org.json) under the name the callers use. */
typealias JsonMap = JSONObject

/** The object under [key], or null. */
fun JsonMap.objectOrNull(key: String): JsonMap? = optJSONObject(key)

/** The int under [key], or [fallback]. */
fun JsonMap.intValue(key: String, fallback: Int): Int = optInt(key, fallback)

/** A manga of the bookmark list, told apart by its url. */
interface BookmarkApiManga {
    val url: String
}

/** A JSON API with the user's bookmarks. */
interface BookmarkApi {
    suspend fun getJson(path: String): Any?

    fun parseManga(json: JsonMap): BookmarkApiManga?

    companion object {
        /** The entries of [json]'s list [key]; how they are stored is not in the files: none. */
        fun entriesOf(json: JsonMap, key: String): List<Any?> = emptyList()
    }
}

/** Loads bookmark page [page] of [api]; the request is not in the files: it yields no entries. */
class BookmarkApiPageLoader(val api: BookmarkApi, val page: Int, val completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = emptyList<Any?>()
}
