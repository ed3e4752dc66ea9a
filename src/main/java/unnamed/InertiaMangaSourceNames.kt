package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.Source
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import unnamed.sources.UserProfile

/*
 * InertiaMangaSource's names: the members it overrides (written from its overrides), its reply reads,
 * the HTTP error its profile read checks, and the v39 model under its names.
 */

interface InertiaMangaSourceApi {
    val source: Source

    val sortOrders: Map<SortOrder, String>

    suspend fun findUserId(name: String): String?

    suspend fun loadResources(): Any?

    suspend fun getUserProfile(): UserProfile?

    fun getSessionCookie(key: MangaKeyRef): String?

    suspend fun searchManga(page: Int, query: String): List<MangaEntity>

    suspend fun getMangaList(page: Int, sortOrder: SortOrder): List<MangaEntity>

    suspend fun fetchPages(chapterUrl: String): List<UrlPage>

    suspend fun getFilters(): FilterRemote

    suspend fun searchWithFilters(filters: FilterRemote, page: Int, sortOrder: SortOrder): List<MangaEntity>

    suspend fun loadDetails(manga: MangaEntity): Any?

    suspend fun searchByAuthor(page: Int, author: String): List<MangaEntity>
}

/** HTTP statuses (ktor's). */
typealias HttpStatusCodes = HttpStatusCode

/** A reply whose status is not 2xx. */
class HttpException(val statusCode: Int, message: String) : Exception(message)

suspend fun readJsonBody(response: HttpResponse): JsonObject = response.parseJson()

suspend fun readHtmlBody(response: HttpResponse): Document = Jsoup.parse(response.bodyAsText(), response.call.request.url.toString())

/** The url on [domain] when it is relative. */
fun UrlUtils.resolve(url: String, domain: String): String = url.toAbsoluteUrl(domain)

fun FilterRemote.withIncluded(): FilterRemote = included()
fun FilterRemote.withExcluded(): FilterRemote = excluded()

/** The translation states (the filter's fourth list). */
val FilterRemote.translated: List<FilterItem> get() = statuses

fun List<String>.toGenreFlags(): GenreFlags = genreFlags(this)

/** Any flag, then the explicit and the suggestive one. */
val GenreFlags.anyFlag: Boolean get() = isNsfw()
val GenreFlags.first: Boolean get() = isExplicit
val GenreFlags.second: Boolean get() = isSuggestive

/** A catalogue entry under InertiaMangaSource's names, as a v39 row; v39 keeps no authors or hidden flag. */
@Suppress("UNUSED_PARAMETER")
fun MangaRequest(
    title: String,
    authors: List<String>,
    coverUrl: String,
    relativeUrl: String,
    genreInclude: Boolean,
    genreExclude: Boolean,
    genreTranslated: Boolean,
    hideIfRead: Boolean,
    source: String,
): MangaEntity = MangaEntity(name = title, imgUrl = coverUrl, urlManga = relativeUrl, isNSFW = genreInclude || genreExclude || genreTranslated, source = source)
