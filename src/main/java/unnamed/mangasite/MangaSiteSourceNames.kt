package unnamed.mangasite

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.model.exclude
import com.prinonor.data.parser.model.include
import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HeadersImpl
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import okhttp3.Headers
import com.prinonor.data.ext.generateUid
import unnamed.MangaSiteSource
import unnamed.ApiMangaSource
import unnamed.ChapterItem
import unnamed.ConfigDefaults
import unnamed.DateParser
import unnamed.HttpClient2
import unnamed.MangaKeyRef
import unnamed.SortOrder
import unnamed.SourcePage
import unnamed.SuspendLazy
import unnamed.getObjectList
import unnamed.getOptionalArray
import unnamed.getOptionalObject
import unnamed.getStringOrEmpty
import unnamed.getStringOrNull
import unnamed.request
import unnamed.sources.UserProfile

/*
 * MangaSiteSource's names. Its three modes are the Gen-2 LibsParser sites with the same site ids (the
 * site-id header and site_id[] query: 1 MANGALIB, 2 SLASHLIB, 4 HENTAILIB, as MangaLibParser maps them);
 * its chapter pages come from ResumableTask2 kind 17, which reads it as an ApiMangaSource. Where a name
 * means something else in the other newer source files, MangaSiteSource imports the one here under its
 * name. The source joins the program as a Gen-2 MangaParser.
 */

/** MangaSiteSource's own members, the ApiMangaSource members kind 17 reads, and the MangaParser members. */
interface MangaSiteSourceApi : ApiMangaSource, MangaParser {
    fun getUrlConfig(): Source
    fun getSiteIdHeader(): HeadersImpl
    suspend fun getCurrentUser(): UserProfile?
    fun getSiteUrl(headers: MangaKeyRef): String?
    suspend fun searchTitles(page: Int, query: String): List<MangaEntity>
    suspend fun getRatings(page: Int, sortOrder: SortOrder): List<MangaEntity>
    /** A chapter's pages (ResumableTask2 kind 17's list). */
    suspend fun getTitleDetails(slug: String): Any?
    suspend fun getCatalogTitles(): FilterRemote
    fun getSortFields(): Map<SortOrder, String>
    suspend fun getCatalogPage(filter: FilterRemote, page: Int, sortOrder: SortOrder): List<MangaEntity>
    suspend fun getTitleChapters(parsedRequest: MangaEntity): Pair<MangaInfoEntity, MangaEntity>
    suspend fun getPersonTitles(page: Int, personId: String): List<MangaEntity>
    fun getBaseUrl(): String
    fun getAuthToken(): String?
    suspend fun resolveImageServer(spec: String)
    var imageServer: String?

    override fun headers(): io.ktor.http.Headers = getSiteIdHeader()
    override fun baseUrl(): String = getBaseUrl()
    override fun authToken(): String? = getAuthToken()
    override suspend fun prepareImageHost(pageUrl: String) = resolveImageServer(pageUrl)
    override val imageBaseUrl: String? get() = imageServer

    override val source: Source get() = getUrlConfig()
    override val headers: Headers? get() = null
    override suspend fun getAllManga(page: Int): List<MangaEntity> = getRatings(page, SortOrder.POPULARITY)
    override suspend fun getPopularManga(): List<MangaEntity> = getRatings(1, SortOrder.POPULARITY)
    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> =
        getRatings(page, SortOrder.UPDATED).map { it.toUpdateMangaRemote() }
    override suspend fun search(page: Int, query: String): List<MangaEntity> = searchTitles(page, query)
    @Suppress("UNCHECKED_CAST")
    override suspend fun getPages(url: String): List<UrlPage> =
        (getTitleDetails(url) as List<SourcePage>).map { UrlPage(it.id, it.url, source) }
    override suspend fun getAuthorManga(page: Int, author: String): List<MangaEntity> = getPersonTitles(page, author)
    /** The manga's current cover. */
    override suspend fun refresh(url: String): String =
        getTitleChapters(MangaEntity(name = "", imgUrl = "", urlManga = url, source = source.id)).second.imgUrl
    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> =
        getCatalogPage(filter, page, SortOrder.POPULARITY)
    override suspend fun getMangaInfo(entity: MangaEntity): MangaInfoEntity = getTitleChapters(entity).first
    override suspend fun getFilter(): FilterRemote = getCatalogTitles()
}

/** The site of mode 1 (site id 1). */
val ConfigDefaults.site1: Source get() = RuSources.MANGALIB

/** The site of mode 2 (site id 2). */
val ConfigDefaults.site2: Source get() = RuSources.SLASHLIB

/** The site of any other mode (site id 4). */
val ConfigDefaults.site4: Source get() = RuSources.HENTAILIB

/** The family's first site (MangaLibParser's default). */
val ConfigDefaults.primary: Source get() = RuSources.MANGALIB

/** The built-in domain. */
val Source.fallbackUrl: String get() = parseDomain

object Resources2 {
    /** Request headers holding the one header. */
    fun createHeaders(name: String, value: String): HeadersImpl = HeadersImpl(mapOf(name to listOf(value)))
}

object ModifierFactory {
    fun isSuccess(status: HttpStatusCode): Boolean = status.isSuccess()
}

object ComposeError {
    /** The page path on the image server (LibsParser's probe url: the server, then the path). */
    fun digest(server: String, spec: String): String = server + spec
}

object zg {
    /** The probe's answer as it is. */
    fun <T> E(value: T): T = value
}

object Delay {
    fun splitIncluded(filter: FilterRemote): FilterRemote = filter.include
    fun splitExcluded(filter: FilterRemote): FilterRemote = filter.exclude
}

object CollectionUtils {
    /** Runs the block in a scope of its own (the suspend lambdas MangaSiteSource hands over). */
    suspend fun <T> withBlock(block: suspend (CoroutineScope) -> T): T = coroutineScope { block(this) }

    suspend fun <T> async(block: suspend (CoroutineScope) -> T): T = withBlock(block)

    /** A chapter's id: a hash of its url (Gen-2's generateUid for the source). */
    fun hashId(source: MangaParser, url: String): Long = source.generateUid(url)
}

/**
 * The image servers probed all at once for the page path; the first listed one that answers is taken,
 * NoSuchElementException when none does (the caller then takes the first server).
 */
@Suppress("UNUSED_PARAMETER")
fun ServerProbe(servers: List<String>, source: MangaSiteSource, spec: String, completion: Any?): suspend (CoroutineScope) -> String = { scope ->
    servers.map { server -> scope.async { server.takeIf { source.isHostReachable(ComposeError.digest(server, spec)) } } }
        .awaitAll().firstNotNullOf { it }
}

/** The filter options: the constant lists of the site (genres, tags, types, statuses) the catalogue filters by. */
@Suppress("UNUSED_PARAMETER")
fun CatalogTitlesBlock(source: MangaSiteSource, completion: Any?): suspend (CoroutineScope) -> FilterRemote = { scope ->
    val lists = listOf("types", "genres", "tags", "status").map { field -> scope.async { source.fetchConstantList(field) } }.awaitAll()
    FilterRemote(lists[0], lists[1], lists[2], lists[3])
}

/**
 * A title's details and chapters, read as the Gen-2 LibsParser reads the same site's title: the title
 * with its summary, genres, tags, authors, status and other names, then its chapter list.
 */
@Suppress("UNUSED_PARAMETER")
fun TitleChaptersBlock(site: MangaSiteSource, request: MangaEntity, completion: Any?): suspend (CoroutineScope) -> Pair<MangaInfoEntity, MangaEntity> = {
    val path = "/" + request.urlManga.trimStart('/')
    val response = site.client.request(
        "${site.getBaseUrl()}/api/manga$path?fields[]=summary&fields[]=genres&fields[]=tags&fields[]=authors&fields[]=status_id&fields[]=otherNames",
        site.getUrlConfig(), site.getAuthToken(),
    )
    val item = readBody(response).getOptionalObject("data")
    val author = item?.getOptionalArray("authors")?.getObjectList()?.firstOrNull()
    val info = MangaInfoEntity(
        mangaId = request.mangaId,
        description = item?.getStringOrEmpty("summary").orEmpty(),
        author = if (author == null) Author("", "Default no image", "") else Author(author.getStringOrEmpty("name"), "", author.getStringOrEmpty("id")),
        status = item?.getOptionalObject("status")?.getStringOrNull("label") ?: "Неизвестно",
        genres = listOf("genres", "tags").flatMap { key -> item?.getOptionalArray(key)?.getObjectList().orEmpty().map { it.getStringOrEmpty("name") } },
        chapters = site.fetchChapters(path),
        rusName = item?.getStringOrNull("rus_name").orEmpty(),
        engName = item?.getStringOrNull("eng_name").orEmpty(),
        origName = item?.getOptionalArray("otherNames")?.lastOrNull()?.let { (it as? JsonPrimitive)?.content }.orEmpty(),
    )
    info to request
}

/** The reply's JSON object. */
suspend fun readBody(response: HttpResponse): JsonObject = Json.parseToJsonElement(response.bodyAsText()).jsonObject

typealias JSONArray = JsonArray

fun JsonObject.optJSONArray(key: String): JsonArray? = getOptionalArray(key)
fun JsonObject.optJSONObject(key: String): JsonObject? = getOptionalObject(key)
fun JsonObject.getIntOr(key: String, default: Int): Int = (get(key) as? JsonPrimitive)?.intOrNull ?: default
fun JsonArray.optJSONObjectAt(index: Int): JsonObject? = getOrNull(index) as? JsonObject
val JsonArray.items: List<*> get() = this
fun JsonArray.readIntArray(): List<Int> = mapNotNull { (it as? JsonPrimitive)?.intOrNull }

/** A date as epoch milliseconds (null when it does not parse). */
fun String.toDate(): Long? = DateParser.parse(this)

fun List<String>.n1(): List<String> = distinct()
fun List<String>.j1(): List<String> = toList()

/** The signed-in user under MangaSiteSource's argument names. */
fun UserProfile(name: String, avatarUrl: String?, userId: String?): UserProfile = UserProfile(nickname = name, avatar = avatarUrl, id = userId)

val UserProfile.userId: String? get() = id

/** A page ref carries no request headers. */
@Suppress("UNUSED_PARAMETER")
fun MangaKeyRef.header(name: String): String? = null

fun MangaKeyRef.toUrl(): String = url

/** A chapter (v39's chapter keeps no date; a closed one is not free). */
fun ChapterItem2(id: Long, name: String, slug: String, isAvailable: Boolean, uploadDate: Long?): Chapter =
    ChapterItem(id, name, slug, isAvailable, uploadDate)

typealias ChapterItem2 = Chapter

typealias ParsedRequest = MangaEntity

/** A title as a manga row (v39 keeps no alternate names). */
@Suppress("UNUSED_PARAMETER")
fun ParsedRequest(name: String, altNames: List<String>, coverUrl: String, url: String, source: String): MangaEntity =
    MangaEntity(name = name, imgUrl = coverUrl, urlManga = url, source = source)

/** The year bounds of the filter (-1: unset). */
val FilterRemote.yearMin: Int get() = yearFrom
val FilterRemote.yearMax: Int get() = yearTo

/** The cached value (computed on the first call). */
suspend fun <T> SuspendLazy<T>.fetch(): T = get()
