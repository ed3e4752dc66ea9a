package unnamed.mangasource

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.ext.generateUid
import com.prinonor.data.ext.removeDomain
import com.prinonor.data.ext.toAuthor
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
import okhttp3.Headers
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import unnamed.ChapterItem
import unnamed.ConfigDefaults
import unnamed.GenreFlags
import unnamed.SortOrder
import unnamed.parseHtml

/*
 * MangaSource's names (the HTML catalogue of the Gen-2 YaoiChanParser's sites: content_row cards,
 * /catalog and /tags/ listings, table_cha chapters, the reader's fullimg list). Its three variants are
 * the three sites the Gen-2 map builds YaoiChanParser for with the same variant numbers (DataModule:
 * 0 YAOICHAN, 1 HENTAICHAN, 2 MANGACHAN). Where a name means something else in the other newer source
 * files, MangaSource imports the one here under its name. The source joins the program as a Gen-2
 * MangaParser.
 */

/** MangaSource's own members, and the MangaParser members answered through them. */
interface MangaSourceApi : MangaParser {
    fun getConfig(): Source
    suspend fun loadTags(): List<FilterItem>
    val sortKeys: Map<SortOrder, String>
    suspend fun searchPage(page: Int, query: String): List<MangaEntity>
    suspend fun getCatalogPage(page: Int, sort: SortOrder): List<MangaEntity>
    suspend fun getChapterPages(url: String): List<UrlPage>
    suspend fun getFilters(): FilterRemote
    suspend fun getFilteredCatalog(filters: FilterRemote, page: Int, sort: SortOrder): List<MangaEntity>
    suspend fun getMangaDetails(request: MangaEntity): Pair<MangaInfoEntity, MangaEntity>
    suspend fun getGenrePage(page: Int, genre: String): List<MangaEntity>

    override val source: Source get() = getConfig()
    override val headers: Headers? get() = null
    override suspend fun getAllManga(page: Int): List<MangaEntity> = getCatalogPage(page, SortOrder.POPULARITY)
    override suspend fun getPopularManga(): List<MangaEntity> = getCatalogPage(1, SortOrder.POPULARITY)
    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> =
        getCatalogPage(page, SortOrder.NEW).map { it.toUpdateMangaRemote() }
    override suspend fun search(page: Int, query: String): List<MangaEntity> = searchPage(page, query)
    override suspend fun getPages(url: String): List<UrlPage> = getChapterPages(url)
    /** The sites keep no bookmarks the source reads. */
    override suspend fun getBookmarks(): List<MangaEntity> = emptyList()
    override suspend fun getAuthorManga(page: Int, author: String): List<MangaEntity> = getGenrePage(page, author)
    /** The manga's current cover. */
    override suspend fun refresh(url: String): String =
        getMangaDetails(MangaEntity(name = "", imgUrl = "", urlManga = url, source = source.id)).second.imgUrl
    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> =
        getFilteredCatalog(filter, page, SortOrder.POPULARITY)
    override suspend fun getMangaInfo(entity: MangaEntity): MangaInfoEntity = getMangaDetails(entity).first
    override suspend fun getFilter(): FilterRemote = getFilters()
}

/** Variant 1's site (YaoiChanParser variant 1). */
val ConfigDefaults.firstVariant: Source get() = RuSources.HENTAICHAN

/** Variant 2's site (YaoiChanParser variant 2). */
val ConfigDefaults.secondVariant: Source get() = RuSources.MANGACHAN

/** Any other variant's site (YaoiChanParser's default). */
val ConfigDefaults.otherVariant: Source get() = RuSources.YAOICHAN

/** The built-in domain. */
val Source.defaultUrl: String get() = parseDomain

/** The path manga pages stand under. */
val Source.pathPrefix: String get() = mangaPath

typealias HtmlElements = org.jsoup.select.Elements

/** The reply as an HTML page. */
suspend fun HttpResponse.parse(): Document = parseHtml()

/** A catalogue card as a manga row (v39 keeps no alternate titles; its one adult flag stands for all three). */
@Suppress("UNUSED_PARAMETER")
fun ParsedRequest(
    title: String, altTitles: List<String>, coverUrl: String, url: String, isNsfw: Boolean, isAdult: Boolean,
    isSuggestive: Boolean, sourceKey: String,
): MangaEntity = MangaEntity(name = title, imgUrl = coverUrl, urlManga = url, isNSFW = isNsfw || isAdult || isSuggestive, source = sourceKey)

val MangaEntity.altTitles: List<String> get() = emptyList()

@Suppress("UNUSED_PARAMETER")
fun MangaEntity.copy(altTitles: List<String>, coverUrl: String): MangaEntity = copy(imgUrl = coverUrl)

/** The audience flags of a card's genres. */
fun classifyGenres(genres: List<String>): GenreFlags = unnamed.genreFlags(genres)

val GenreFlags.adult: Boolean get() = isExplicit
val GenreFlags.suggestive: Boolean get() = isSuggestive

/** The url without the site's domain (Gen-2's removeDomain). */
fun toRelativeUrl(url: String, baseUrl: String): String = url.removeDomain(baseUrl)

/** A chapter's or page's id (Gen-2's generateUid for the source). */
fun generateId(source: MangaParser, url: String): Long = source.generateUid(url)

fun includedFilters(filters: FilterRemote): FilterRemote = filters.include

fun excludedFilters(filters: FilterRemote): FilterRemote = filters.exclude

object HtmlHelper {
    /** The element's text without the parts the selector matches. */
    fun extractText(element: Element, skip: String): String = element.clone().apply { select(skip).remove() }.text()

    /** The author row's author (Gen-2's toAuthor). */
    fun parseAuthor(row: Element?, baseUrl: String): Author = row.toAuthor(baseUrl)
}

/** A chapter (v39's chapter keeps no upload date; the single chapter of a one-shot has none). */
fun ChapterItem2(id: Long, title: String, url: String, uploadDate: Long? = null): Chapter = ChapterItem(id, title, url, uploadDate)
