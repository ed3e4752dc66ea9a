package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.exclude
import com.prinonor.data.parser.model.include
import com.prinonor.data.parser.sites.Source
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import io.ktor.client.request.get as ktorGet
import io.ktor.client.request.head as ktorHead
import io.ktor.client.request.post as ktorPost
import io.ktor.http.headers as ktorHeaders
import io.ktor.http.isSuccess as ktorIsSuccess
import com.prinonor.data.ext.toAbsoluteUrl as absoluteOn
import com.prinonor.data.ext.urlEncoded as encodedUrl

/*
 * The names the newest source layer (TypedCombiner kind 17's sources: ReaderCatalogSource,
 * MangaSiteSource, MangaSource, MangaSource2, MangaReaderSource, HtmlCatalogSource,
 * InertiaMangaSource, InkStoryClient; and MangaSourceClient) shares, over the built pieces: the
 * client is HttpClient2 (the app's ktor client) with the request shape of Gen-2's HttpHelper
 * (url, the source, a token, headers), the source entry is the Gen-2 Source, the model is the v39
 * one (MangaEntity, MangaInfoEntity with Chapter and Author, FilterRemote with FilterItem).
 */

// ---- The client: HttpHelper's requests on ktor ----

/**
 * As HttpHelper: Accept-Language always and the token as bearer authorization when there is one;
 * explicit headers replace both. [entry] is the source the request is for (HttpHelper tags the
 * request with it; nothing here reads the tag).
 */
private fun HttpRequestBuilder.sourceHeaders(token: String?, headers: Headers?) {
    if (headers != null) {
        this.headers.appendAll(headers)
    } else {
        header("Accept-Language", "ru-RU,ru;q=0.9,en-US;q=0.8,en;q=0.7")
        if (token != null) header("Authorization", "Bearer $token")
    }
}

@Suppress("UNUSED_PARAMETER")
suspend fun HttpClient2.get(url: String, entry: Any?, token: String? = null, headers: Headers? = null): HttpResponse =
    client.ktorGet(url) { sourceHeaders(token, headers) }

/** The same GET under the name the Inertia and reader sources call. */
suspend fun HttpClient2.request(url: String, entry: Any?, token: String? = null, headers: Headers? = null): HttpResponse =
    get(url, entry, token, headers)

@Suppress("UNUSED_PARAMETER")
suspend fun HttpClient2.head(url: String, entry: Any?, token: String? = null, headers: Headers? = null): HttpResponse =
    client.ktorHead(url) { sourceHeaders(token, headers) }

@Suppress("UNUSED_PARAMETER")
suspend fun HttpClient2.post(url: String, body: OutgoingContent, entry: Any?, token: String? = null, headers: Headers? = null): HttpResponse =
    client.ktorPost(url) {
        sourceHeaders(token, headers)
        setBody(body)
    }

/** A JSON request body (HttpHelper's MEDIA_TYPE). */
fun jsonBody(json: String): OutgoingContent = TextContent(json, ContentType.Application.Json)

/** Request headers built in place (ktor's builder). */
fun headers(builder: HeadersBuilder.() -> Unit): Headers = ktorHeaders(builder)

typealias RequestHeaders = Headers

fun HttpStatusCode.isSuccess(): Boolean = ktorIsSuccess()

/** The reply's body as an HTML page; relative links resolve against the request's url. */
suspend fun HttpResponse.parseHtml(): Document = Jsoup.parse(bodyAsText(), call.request.url.toString())

/** The reply's body as a JSON object. */
suspend fun HttpResponse.parseJson(): JsonObject = Json.parseToJsonElement(bodyAsText()).jsonObject

// ---- Urls and strings ----

/** The url on [domain] (Gen-2's toAbsoluteUrl). */
fun String.toAbsoluteUrl(domain: String): String = absoluteOn(domain)

@JvmName("absoluteUrl")
fun toAbsoluteUrl(url: String, domain: String): String = url.absoluteOn(domain)

fun String.urlEncoded(): String = encodedUrl()

fun String.urlEncode(): String = encodedUrl()

@JvmName("encodeUrl")
fun urlEncode(value: String): String = value.encodedUrl()

/** Doubled slashes after the scheme collapsed ("https://a//b" gives "https://a/b"). */
fun String.normalizeUrl(): String {
    val scheme = substringBefore("://", "")
    val rest = if (scheme.isEmpty()) this else substringAfter("://")
    val path = rest.replace(Regex("/{2,}"), "/")
    return if (scheme.isEmpty()) path else "$scheme://$path"
}

@JvmName("normalizedUrl")
fun normalizeUrl(url: String): String = url.normalizeUrl()

fun String.emptyToNull(): String? = ifEmpty { null }

/** A stable id for a chapter or page url (Gen-2's generateUid, without the source part). */
fun generateUid(url: String): Long {
    var hash = 1125899906842597L
    for (c in url) hash = 31 * hash + c.code
    return hash
}

/**
 * Dates as the sources give them, in epoch milliseconds: an ISO date-time (with or without offset)
 * or date, read with [format] when one is given; null when the text does not parse.
 */
object DateParser {
    fun parse(text: String): Long? = parse(text, null)

    fun parse(text: String, format: DateTimeFormatter?): Long? {
        val value = text.trim()
        return runCatching {
            if (format != null) LocalDateTime.parse(value, format).toInstant(ZoneOffset.UTC).toEpochMilli() else null
        }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
            ?: runCatching { LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli() }.getOrNull()
            ?: runCatching { LocalDate.parse(value).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() }.getOrNull()
    }
}

// ---- Concurrency ----

/** At most [maxConcurrent] requests at a time (kotlinx.coroutines' semaphore). */
typealias RateLimiter = Semaphore

fun RateLimiter(maxConcurrent: Int): RateLimiter = Semaphore(maxConcurrent)

/** A value computed by a suspend block on first use, then kept (a failed run is tried again next time). */
class SuspendLazy<T>(private val block: suspend () -> T) {
    private val mutex = Mutex()

    @Volatile
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    suspend fun get(): T {
        val current = value
        if (current !== UNSET) return current as T
        return mutex.withLock {
            val stored = value
            if (stored !== UNSET) stored as T else block().also { value = it }
        }
    }

    suspend fun await(): T = get()

    private companion object {
        val UNSET = Any()
    }
}

fun <T> suspendLazy(block: suspend () -> T): SuspendLazy<T> = SuspendLazy(block)

/** The sources' once-computed values. */
object Async {
    fun <T> suspendLazy(block: suspend () -> T): SuspendLazy<T> = SuspendLazy(block)

    fun <T> cached(block: suspend () -> T): SuspendLazy<T> = SuspendLazy(block)
}

// ---- Sign-in page state ----

/** A page the user signed in on: its url and the cookies read for it (null when there are none). */
class MangaKeyRef(val url: String, val cookies: Lazy<String?>) {
    /** The url's path and query, without the scheme and host. */
    fun relativeUrl(): String = url.substringAfter("://").let { rest -> "/" + rest.substringAfter('/', "") }
}

// ---- The source entry (the Gen-2 Source) ----

/** The key the source's settings are stored under (its id). */
val Source.key: String get() = id

/** The domain used when no other is saved for the source. */
val Source.defaultDomain: String get() = parseDomain

// ---- The model: v39's rows ----

val MangaEntity.coverUrl: String get() = imgUrl

/** The entry with the details' cover; v39 keeps no alternative names, so those given are not kept. */
@Suppress("UNUSED_PARAMETER")
fun MangaEntity.copy(altTitles: List<String> = emptyList(), coverUrl: String, altNames: List<String> = emptyList()): MangaEntity =
    copy(imgUrl = coverUrl)

/** A title's audience flags under the sources' names: adult is explicit, mature suggestive; either restricts. */
val GenreFlags.adult: Boolean get() = isExplicit
val GenreFlags.mature: Boolean get() = isSuggestive
fun GenreFlags.isRestricted(): Boolean = isNsfw()

/** A chapter as the sources list it: v39's Chapter, which keeps no upload date. */
typealias ChapterItem = Chapter

@Suppress("UNUSED_PARAMETER")
fun ChapterItem(id: Long, title: String, url: String, uploadDate: Long?): Chapter = Chapter(id, title, url)

/** A chapter with its availability (paid chapters are listed, not free). */
@Suppress("UNUSED_PARAMETER")
fun ChapterItem(id: Long, title: String, url: String, available: Boolean, created_at: Long?): Chapter =
    Chapter(id, title, url, free = available)

/** A title's credit (author, publisher): its name, picture and link. */
fun Attributes(name: String, poster: String = "", id: String = ""): Author = Author(name, poster, id)

/** Only the filter's included options. */
fun FilterRemote.included(): FilterRemote = include

/** Only the filter's excluded options. */
fun FilterRemote.excluded(): FilterRemote = exclude

// ---- JSON reads (kotlinx.serialization) ----

typealias JsonArray = kotlinx.serialization.json.JsonArray

fun JsonArray.toObjectList(): List<JsonObject> = map { it.jsonObject }

fun JsonArray.getObjectAt(index: Int): JsonObject = get(index).jsonObject

fun JsonArray.getObjectAtOrNull(index: Int): JsonObject? = getOrNull(index) as? JsonObject

fun JsonObject.getInt(key: String): Int = getInt(key, 0)

fun JsonObject.getInt(key: String, default: Int): Int = (get(key) as? JsonPrimitive)?.intOrNull ?: default

fun JsonObject.getLong(key: String, default: Long): Long = (get(key) as? JsonPrimitive)?.longOrNull ?: default

fun JsonObject.getBoolean(key: String, default: Boolean): Boolean = (get(key) as? JsonPrimitive)?.booleanOrNull ?: default

/** Whether the key is missing or holds null. */
fun JsonObject.isNull(key: String): Boolean = get(key) == null || get(key) is JsonNull

/** The value under the key as text, "" when it is missing or null. */
fun JsonObject.getStringOrEmpty(key: String): String =
    (get(key) as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content.orEmpty()
