package unnamed.mangareader

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.model.include
import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.parser.sites.Source
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import okhttp3.Headers
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import unnamed.ChapterItem
import unnamed.ConfigDefaults
import unnamed.DateParser
import unnamed.SortOrder
import unnamed.ensureSuccess
import unnamed.getOptionalArray
import unnamed.getOptionalObject
import unnamed.normalizeUrl
import unnamed.parseHtml

/*
 * MangaReaderSource's names. Variant 1 reads a JSON API site (/api/v1/manga), variant 0 an HTML catalogue
 * (.b-catalog_entry cards with tooltips, a reader config in the chapter page). The files give neither
 * site's id nor host: each entry's id is its own name here and its domain is the one the settings hold
 * for it (UserSettings' "<id>_domain"). Where a name means something else in the other newer source
 * files, MangaReaderSource imports the one here under its name; the obfuscated jsoup and string calls
 * are jsoup's and kotlin.text's. The source joins the program as a Gen-2 MangaParser.
 */

/** MangaReaderSource's own members, and the MangaParser members answered through them. */
interface MangaReaderSourceApi : MangaParser {
    val getSource: Source
    suspend fun loadTags(): List<FilterItem>
    suspend fun searchPage(i: Int, s: String): List<MangaEntity>
    suspend fun fetchSortedPage(i: Int, vs: SortOrder): List<MangaEntity>
    suspend fun fetchChapterPages(s: String): List<UrlPage>
    suspend fun fetchFilterOptions(): FilterRemote
    val sortKeys: Map<SortOrder, String>
    suspend fun fetchFilteredPage(cy: FilterRemote, i: Int, vs: SortOrder): List<MangaEntity>
    suspend fun fetchDetails(m: MangaEntity): Pair<MangaInfoEntity, MangaEntity>
    suspend fun searchSuggestions(i: Int, s: String): List<MangaEntity>

    override val headers: Headers? get() = null
    override suspend fun getAllManga(page: Int): List<MangaEntity> = fetchSortedPage(page, SortOrder.POPULARITY)
    override suspend fun getPopularManga(): List<MangaEntity> = fetchSortedPage(1, SortOrder.POPULARITY)
    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> =
        fetchSortedPage(page, SortOrder.UPDATED).map { it.toUpdateMangaRemote() }
    override suspend fun search(page: Int, query: String): List<MangaEntity> = searchPage(page, query)
    override suspend fun getPages(url: String): List<UrlPage> = fetchChapterPages(url)
    /** The sites keep no bookmarks the source reads. */
    override suspend fun getBookmarks(): List<MangaEntity> = emptyList()
    /** The sites list no author's titles the source reads. */
    override suspend fun getAuthorManga(page: Int, author: String): List<MangaEntity> = emptyList()
    /** The manga's current cover. */
    override suspend fun refresh(url: String): String =
        fetchDetails(MangaEntity(name = "", imgUrl = "", urlManga = url, source = source.id)).second.imgUrl
    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> =
        fetchFilteredPage(filter, page, SortOrder.POPULARITY)
    override suspend fun getMangaInfo(entity: MangaEntity): MangaInfoEntity = fetchDetails(entity).first
    override suspend fun getFilter(): FilterRemote = fetchFilterOptions()
}

object MangaReaderEntries {
    val api: Source = Source("apiSource", "", "", "", "/manga/", "apiSource", "")
    val catalog: Source = Source("catalogSource", "", "", "", "/manga/", "catalogSource", "")
}

/** Variant 1's site (the JSON API). */
val ConfigDefaults.apiSource: Source get() = MangaReaderEntries.api

/** Variant 0's site (the HTML catalogue). */
val ConfigDefaults.catalogSource: Source get() = MangaReaderEntries.catalog

/** The path manga pages stand under. */
val Source.pathPrefix: String get() = mangaPath

/** The audience flags of a title's genres: R18 the explicit ones, SFW-suggestive the others of the censorship list. */
class GenreFlags(val isR18: Boolean, val isSfw: Boolean) {
    fun isNsfw(): Boolean = isR18 || isSfw

    companion object {
        val NONE = GenreFlags(false, false)
    }
}

/** MangaReaderSource's reply parsing and genre flags. */
object ListUtils {
    suspend fun parseHtml(response: HttpResponse): Document = response.parseHtml()

    suspend fun parseJson(response: HttpResponse): JsonObject = Json.parseToJsonElement(response.bodyAsText()) as JsonObject

    /** The reply's JSON (a list, or an object holding one). */
    suspend fun parseJsonArray(response: HttpResponse): JsonElement = Json.parseToJsonElement(response.bodyAsText())

    fun genreFlags(genres: List<String>): GenreFlags =
        unnamed.genreFlags(genres).let { GenreFlags(it.isExplicit, it.isSuggestive) }
}

object ListUtils2 {
    /** The filter as the API takes it: its included options. */
    fun copyFilters(filters: FilterRemote): FilterRemote = filters.include
}

/** The list's entries: the reply's array, or the array under an object's "data". */
fun JsonElement.getObjectListFromBody(): List<JsonObject> =
    ((this as? JsonObject)?.getOptionalArray("data") ?: this as? JsonArray).orEmpty().filterIsInstance<JsonObject>()

fun HttpResponse.requireSuccess() = ensureSuccess()

fun JsonObject.getObjectOrNull(key: String): JsonObject? = getOptionalObject(key)

fun JsonObject.getLongOrDefault(key: String, default: Long): Long = (get(key) as? JsonPrimitive)?.longOrNull ?: default

/** A page url with doubled slashes collapsed ("" when there is none). */
fun String?.normalizedUrl(): String = orEmpty().normalizeUrl()

/** The id of a chapter or page: a hash of its url (the same url always gives the same id). */
fun longHashOf(url: String): Long = unnamed.generateUid(url)

/** Whether two titles are the same, ignoring case and surrounding blanks. */
fun isSameTitle(first: String, second: String): Boolean = first.trim().equals(second.trim(), ignoreCase = true)

fun parseDateOrNull(text: String): Long? = DateParser.parse(text)

fun parseJsonElement(text: String): JsonElement = Json.parseToJsonElement(text)

/** The JSON value (object or array) that starts at [start] in the text, read up to its closing bracket. */
fun parseJsonElementAt(start: Int, text: String): JsonElement {
    var i = start
    while (i < text.length && text[i].isWhitespace()) i++
    var depth = 0
    var inString = false
    var end = i
    while (end < text.length) {
        val c = text[end]
        if (inString) {
            if (c == '\\') end++ else if (c == '"') inString = false
        } else when (c) {
            '"' -> inString = true
            '{', '[' -> depth++
            '}', ']' -> if (--depth == 0) break
        }
        end++
    }
    return Json.parseToJsonElement(text.substring(i, minOf(end + 1, text.length)))
}

typealias ParsedRequest = MangaEntity

/** A catalogue entry as a manga row (v39 keeps no alternate titles; its one adult flag stands for the three). */
@Suppress("UNUSED_PARAMETER")
fun ParsedRequest(
    id: Long, title: String, altTitles: List<String>, coverUrl: String, slug: String, isNsfw: Boolean,
    isR18: Boolean, isSfw: Boolean, source: String,
): MangaEntity = MangaEntity(mangaId = id, name = title, imgUrl = coverUrl, urlManga = slug, isNSFW = isNsfw || isR18 || isSfw, source = source)

val MangaEntity.title: String get() = name
val MangaEntity.slug: String get() = urlManga
val MangaEntity.altTitles: List<String> get() = emptyList()
val MangaEntity.isR18: Boolean get() = isNSFW
val MangaEntity.isSfw: Boolean get() = false

@Suppress("UNUSED_PARAMETER")
fun MangaEntity.copy(altTitles: List<String>, coverUrl: String, isNsfw: Boolean, isR18: Boolean, isSfw: Boolean): MangaEntity =
    copy(imgUrl = coverUrl, isNSFW = isNsfw || isR18 || isSfw)

typealias MangaDetails = MangaInfoEntity

fun MangaDetails(
    mangaId: Long, description: String, author: Author, status: String, genres: List<String>, chapters: List<Chapter>,
    title: String, titleEn: String, altName: String,
): MangaInfoEntity = MangaInfoEntity(0L, mangaId, description, author, status, genres, chapters, title, titleEn, altName)

fun AuthorInfo(name: String): Author = Author(name, "", "")

fun ChapterEntry(id: Long, name: String, url: String, uploadDate: Long?): Chapter = ChapterItem(id, name, url, uploadDate)

/**
 * The filter: the kinds are its tags, the main and extra genres its genres (the catalogue takes them in
 * one list), the statuses its statuses.
 */
fun FilterSet(tags: List<FilterItem>, genres: List<FilterItem>, extraGenres: List<FilterItem>, statuses: List<FilterItem>): FilterRemote =
    FilterRemote(emptyList(), genres + extraGenres, tags, statuses)

/** The extra genres stand in the genre list (see FilterSet). */
val FilterRemote.extraGenres: List<FilterItem> get() = emptyList()

// jsoup's Element and Elements under the calls MangaReaderSource makes
fun Element.d0(query: String): Elements = select(query)
fun Element.e0(query: String): Element? = selectFirst(query)
fun Element.a0(): String = data()
fun Element.c(key: String): String = attr(key)
fun Element.f0(): String = text()
fun Element.c0(): String = text()
fun Element.T(): Elements = children()
fun Element.z(key: String): Boolean = hasAttr(key)
fun Elements.d0(query: String): Elements = select(query)
fun Elements.f(): String = text()
fun Elements.a(key: String): String = attr(key)
fun Elements.b(): List<String> = eachText()

// kotlin.text under the calls MangaReaderSource makes (as r18 names them)
fun String.T0(delimiter: String, missing: String): String = substringAfter(delimiter, missing)
fun String.X0(delimiter: String): String = substringBefore(delimiter)
fun String.Z0(delimiter: String): String = substringBeforeLast(delimiter)
fun String.V0(): String = substringAfterLast('/')
fun String.e1(char: Char): String = trim(char)
fun String.g1(char: Char): String = trimEnd(char)
fun String.i1(char: Char): String = trimStart(char)
fun String.j0(other: String, ignoreCase: Boolean): Boolean = contains(other, ignoreCase)
fun String.a0(): CharArray = toCharArray()
