package unnamed

import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import org.json.JSONArray
import org.json.JSONTokener

/*
 * The names ResumableTask2 kind 17 (a chapter's page list from a site's JSON API; MangaSiteSource's getTitleDetails,
 * its sources' chapter-pages slot) uses. The site is MangaSiteSource (client, getBaseUrl, getAuthToken,
 * getSiteIdHeader, resolveImageServer, imageServer); it does not build yet, so kind 17 reads it through this
 * interface, which MangaSiteSource is to implement when it joins the build.
 */

/** A site source: the headers its requests and pages carry (its site id). */
interface SiteSource {
    fun headers(): Headers
}

/** A site with a JSON API: its client, base url, login token and image host. */
interface ApiMangaSource : SiteSource {
    val client: HttpClient2

    fun baseUrl(): String

    fun authToken(): String?

    /** Picks the image host that serves [pageUrl]; [imageBaseUrl] holds it afterwards. */
    suspend fun prepareImageHost(pageUrl: String)

    val imageBaseUrl: String?
}

/** The site is told the user is not logged in. */
class LoginRequiredException(path: String) : Exception(path)

typealias HttpStatus = HttpStatusCode

fun HttpResponse.status(): HttpStatusCode = status

/** [path] under [domain] (a path prefix, "/api" for kind 17) under [baseUrl]; the parameter names are MangaDetailsLoader's. */
fun buildUrl(baseUrl: String, domain: String, path: String): String = baseUrl.trimEnd('/') + domain + path

/** Gets [url] with [headers] and, when there is one, the user's token as bearer authorization. */
suspend fun HttpClient.get(url: String, headers: Headers, token: String?): HttpResponse = get(url) {
    headers { appendAll(headers) }
    if (!token.isNullOrEmpty()) {
        header("Authorization", "Bearer $token")
    }
}

/** The same GET through the newer sources' client (ApiMangaSource.client). */
suspend fun HttpClient2.get(url: String, headers: Headers, token: String?): HttpResponse = client.get(url, headers, token)

/** The reply's body as JSON: an object, an array or a plain value. */
suspend fun readJson(response: HttpResponse): Any? = JSONTokener(response.bodyAsText()).nextValue()

fun JsonMap.arrayOrNull(key: String): JSONArray? = optJSONArray(key)

/** The string under [key], "" when there is none. */
fun JsonMap.stringValue(key: String): String = optString(key)

fun JSONArray.objectAtOrNull(index: Int): JsonMap? = optJSONObject(index)

fun JSONArray.objectAt(index: Int): JsonMap = getJSONObject(index)

val JSONArray.indices: IntRange get() = 0 until length()

/**
 * A stable id for a page url of [source]. How the merged code hashes it is not in the files: this is the
 * app's generateUid scheme, the source told apart by its headers (its site id).
 */
fun pageId(source: SiteSource, url: String): Long {
    var hash = 1125899906842597L
    for (c in source.headers().entries().joinToString() + url) hash = 31 * hash + c.code
    return hash
}
