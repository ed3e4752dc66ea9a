package unnamed.inkstory

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.ext.generateUid
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.parser.sites.Source
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import unnamed.ChapterItem
import unnamed.ConfigDefaults
import unnamed.DateParser
import unnamed.FlagPair
import unnamed.GenreFlagsKt
import unnamed.HttpClient2
import unnamed.MangaKeyRef
import unnamed.SortOrder
import unnamed.get
import unnamed.getObjectList
import unnamed.getOptionalArray
import unnamed.getOptionalObject
import unnamed.getStringOrNull
import unnamed.sources.UserProfile
import java.net.URLEncoder

/*
 * InkStoryClient's names. The site answers "server functions" (GET <domain>/_serverFn/<hash>?payload=...)
 * whose payload and reply are in Seroval's node form: the reply's "p" holds the parallel "k" (names) and
 * "v" (values) lists, an object node carries type tag 10 (what the file reads). The entry's id is the service
 * name the file sends ("inkstory"); the files give no host for it, so its domain is the one the settings hold.
 * Where a name means something else in the other newer source files, InkStoryClient imports the one here
 * under its name. The client joins the program as a Gen-2 MangaParser.
 */

/**
 * InkStoryClient's own members (internal ones, so a class: interface members can't be internal), and the
 * MangaParser members answered through them.
 */
internal abstract class InkStoryApi : MangaParser {
    abstract val site: Source
    internal abstract val sortKeysView: Map<SortOrder, String>
    internal abstract suspend fun browseBooks(page: Int, sortOrder: SortOrder): List<MangaEntity>
    internal abstract suspend fun searchBooks(page: Int, query: String): List<MangaEntity>
    internal abstract suspend fun searchBooksFiltered(filters: FilterRemote, page: Int, sort: SortOrder): List<MangaEntity>
    internal abstract suspend fun searchBookSuggestions(page: Int, query: String): List<MangaEntity>
    internal abstract suspend fun getFilters(): FilterRemote
    internal abstract suspend fun getBookIdBySlug(slug: String): String?
    internal abstract suspend fun getCurrentUserProfile(): UserProfile?
    internal abstract suspend fun getFolderBooks(): List<MangaEntity>
    internal abstract fun getSessionCookie(ref: MangaKeyRef): String?
    internal abstract suspend fun getBookDetails(request: MangaEntity): Pair<MangaInfoEntity, MangaEntity>
    internal abstract suspend fun getChapterPages(chapterId: String): List<UrlPage>

    override val source: Source get() = site
    override val headers: okhttp3.Headers? get() = null
    override suspend fun getAllManga(page: Int): List<MangaEntity> = browseBooks(page, SortOrder.POPULARITY)
    override suspend fun getPopularManga(): List<MangaEntity> = browseBooks(1, SortOrder.POPULARITY)
    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> =
        browseBooks(page, SortOrder.UPDATED).map { it.toUpdateMangaRemote() }
    override suspend fun search(page: Int, query: String): List<MangaEntity> = searchBooks(page, query)
    override suspend fun getPages(url: String): List<UrlPage> = getChapterPages(url)
    override suspend fun getBookmarks(): List<MangaEntity> = getFolderBooks()
    /** The site lists no author's titles the client reads. */
    override suspend fun getAuthorManga(page: Int, author: String): List<MangaEntity> = emptyList()
    /** The title's current cover. */
    override suspend fun refresh(url: String): String =
        getBookDetails(MangaEntity(name = "", imgUrl = "", urlManga = url, source = source.id)).second.imgUrl
    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> =
        searchBooksFiltered(filter, page, SortOrder.POPULARITY)
    override suspend fun getMangaInfo(entity: MangaEntity): MangaInfoEntity = getBookDetails(entity).first
    override suspend fun getFilter(): FilterRemote = getFilters()
}

object InkStoryEntries {
    val site: Source = Source("inkstory", "", "", "", "", "InkStory", "")
}

val ConfigDefaults.defaultSite: Source get() = InkStoryEntries.site

/** The built-in domain (none: the one the settings hold). */
val Source.baseUrl: String get() = parseDomain

/** FilterConstants' lists under the names InkStoryClient reads (the adult ratings are its adult genres). */
@Suppress("UNCHECKED_CAST")
object InkStoryConstants {
    val typeLabels: Map<String, String> get() = unnamed.FilterConstants.typeLabels as Map<String, String>
    val statusLabels: Map<String, String> get() = unnamed.FilterConstants.statusLabels as Map<String, String>
    val requestHeaders: Headers get() = unnamed.FilterConstants.requestHeaders
    val languages: List<String> get() = unnamed.FilterConstants.languages as List<String>
    val adultRatings: Set<String> get() = unnamed.FilterConstants.adultGenres as Set<String>
    val creditTypes: List<String> get() = unnamed.FilterConstants.creditTypes as List<String>
}

suspend fun HttpClient2.fetch(url: String, site: Source, headers: Headers? = null): HttpResponse = get(url, site, null, headers)

suspend fun HttpResponse.bodyAsJsonArray(): JsonArray = Json.parseToJsonElement(bodyAsText()).jsonArray

suspend fun HttpResponse.bodyAsJsonObject(): JsonObject = Json.parseToJsonElement(bodyAsText()).jsonObject

/** The url-encoded text (the payload query parameter). */
fun String.encodeQuery(): String = URLEncoder.encode(this, "UTF-8")

/** A mutable page or id counter. s7lib4: the files' own unnamed.Counter (JsonEscaper's id counter, field next). */
typealias Counter = unnamed.Counter

var Counter.value: Int
    get() = next
    set(value) { next = value }

fun JsonObject.optArray(key: String): JsonArray? = getOptionalArray(key)
fun JsonObject.optObject(key: String): JsonObject? = getOptionalObject(key)
fun JsonObject.obj(key: String): JsonObject = getOptionalObject(key) ?: throw Exception("No object $key")
fun JsonObject.array(key: String): JsonArray = getOptionalArray(key) ?: throw Exception("No array $key")
fun JsonObject.stringOrNull(key: String): String? = getStringOrNull(key)
fun JsonObject.stringOrEmpty(key: String): String = getStringOrNull(key).orEmpty()
fun JsonObject.requireString(key: String): String = getStringOrNull(key) ?: (get(key) as? JsonPrimitive)?.content ?: throw Exception("No $key")
fun JsonObject.int(key: String): Int = (get(key) as? JsonPrimitive)?.intOrNull ?: 0
fun JsonArray.objects(): List<JsonObject> = getObjectList()
fun JsonArray.strings(): List<String> = mapNotNull { (it as? JsonPrimitive)?.content }

/** The flags of a title's genre and tag names. */
fun List<String>.toFlagPair(): FlagPair = GenreFlagsKt.parseGenreFlags(this)
val FlagPair.adult: Boolean get() = hentai
val FlagPair.restricted: Boolean get() = yaoi
fun FlagPair.isMature(): Boolean = hasAnyFlag()

/** A title as a manga row (v39 keeps no alternate titles; its one adult flag stands for the three). */
@Suppress("UNUSED_PARAMETER")
fun ParsedRequest(
    title: String, altTitles: List<String>, cover: String, key: String, nsfw: Boolean, adult: Boolean,
    restricted: Boolean, source: String,
): MangaEntity = MangaEntity(name = title, imgUrl = cover, urlManga = key, isNSFW = nsfw || adult, source = source)

val MangaEntity.key: String get() = urlManga
val MangaEntity.cover: String get() = imgUrl
val MangaEntity.nsfw: Boolean get() = isNSFW
val MangaEntity.adult: Boolean get() = isNSFW
val MangaEntity.restricted: Boolean get() = false
val MangaEntity.altTitles: List<String> get() = emptyList()

@Suppress("UNUSED_PARAMETER")
fun MangaEntity.copy(altTitles: List<String>, cover: String, nsfw: Boolean, adult: Boolean, restricted: Boolean): MangaEntity =
    copy(imgUrl = cover, isNSFW = nsfw || adult)

fun UserProfile(name: String, avatar: String?, id: String?): UserProfile = UserProfile(nickname = name, avatar = avatar, id = id)

val MangaKeyRef.name: String get() = url
val MangaKeyRef.holder: Lazy<String?> get() = cookies

typealias ChapterItem2 = Chapter

/** A credit (the publisher) as the Gen-2 Author (built by unnamed.Attributes). */
typealias Attributes = com.prinonor.data.db.entity.mangaInfo.model.Author

fun ChapterItem2(id: Long, name: String, itemUrl: String, date: Long?): Chapter = ChapterItem(id, name, itemUrl, date)

object CollectionUtils {
    /** A chapter's or page's id (Gen-2's generateUid for the source). */
    fun stableId(source: MangaParser, url: String): Long = source.generateUid(url)
}

/** Marks a page whose image needs unscrambling; how it unscrambles is in no file (UrlPage does not keep it). */
class ScrambledImageProcessor

/**
 * A value as a Seroval node: numbers tag 0, strings 1, constants 2, arrays 9, objects 10 (ids from the counter).
 * s7lib4: the files' own encoder is JsonEscaper.encodeValue (it also escapes the strings); this hands on to it.
 */
object SerovalWriter {
    fun write(counter: Counter, value: JsonElement): JsonElement = unnamed.JsonEscaper.encodeValue(counter, value)
}

/** A Seroval node read back as plain JSON (the tags SerovalWriter writes; others read as null). */
object SeroValueReader {
    fun readValue(node: JsonObject): JsonElement = when (node.int("t")) {
        0 -> (node["s"] as? JsonPrimitive) ?: JsonNull
        1 -> JsonPrimitive(node.stringOrEmpty("s"))
        2 -> when (node.int("s")) {
            2 -> JsonPrimitive(true)
            3 -> JsonPrimitive(false)
            else -> JsonNull
        }
        9 -> JsonArray(node.optArray("a").orEmpty().map { (it as? JsonObject)?.let(::readValue) ?: JsonNull })
        10, 11 -> {
            val props = node.optObject("p")
            val keys = props?.optArray("k")?.strings().orEmpty()
            val values = props?.optArray("v").orEmpty()
            JsonObject(keys.zip(values).associate { (k, v) -> k to ((v as? JsonObject)?.let(::readValue) ?: JsonNull) })
        }
        else -> JsonNull
    }
}
