package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.ext.removeDomain
import com.prinonor.data.ext.toAuthor
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonPrimitive
import org.jsoup.nodes.Element
import unnamed.sources.UserProfile

/*
 * ReaderCatalogSource's names: the members it overrides (written from its overrides), its request
 * config (the Grouple site it reads: the RuSources entry of its site id, as Gen-2's UsagiParser maps
 * them: 1 ReadManga, 2 MintManga, 3 SelfManga, 21 SeiManga; 12, the one left, Usagi), the settings it
 * reads cookies and domains from (UserSettings), and the v39 model under its names.
 */

interface ReaderCatalogSourceApi {
    fun reuse(): SessionConfig

    fun getSortTypeMap(): Map<SortOrder, String>

    fun source(link: LinkInfo): String?

    suspend fun copy(page: Int, query: String): List<MangaEntity>

    suspend fun getCatalogPage(page: Int, order: SortOrder): List<MangaEntity>

    suspend fun getFilteredPage(filters: FilterRemote, page: Int, order: SortOrder): List<MangaEntity>

    suspend fun getListPage(page: Int, url: String): List<MangaEntity>

    suspend fun azures(): FilterRemote

    suspend fun transformPart2(manga: MangaEntity): kotlin.Pair<MangaInfoEntity, MangaEntity>

    suspend fun getPages(chapterUrl: String): List<String>

    suspend fun shouldBindXOnly(): UserProfile?

    suspend fun affordedBURIntegrationModeOption(): List<MangaEntity>
}

/** The site a request is for: its RuSources entry. */
typealias SessionConfig = Source

val Source.mangaPathPrefix: String get() = mangaPath

object SessionConfigs {
    val SITE_1: SessionConfig = RuSources.READMANGA
    val SITE_2: SessionConfig = RuSources.MINTMANGA
    val SITE_3: SessionConfig = RuSources.SELFMANGA
    val SITE_12: SessionConfig = RuSources.USAGI
    val SITE_21: SessionConfig = RuSources.SEIMANGA
}

/** The settings a source reads its sign-in and domain from. */
typealias SourceCookieReader = UserSettings

/** The source's saved sign-in (its token; Gen-2's GroupleRepository sends the same one), "" when none is saved. */
fun SourceCookieReader.readCookies(key: String): String = getAuthToken(key) ?: ""

fun SourceCookieReader.getDomainOverride(key: String): String? = getConfig(key)

/** A link the app was opened with. */
class LinkInfo(val url: String) {
    /** The link's path on its site, as the manga urls are kept (no leading slash, no query). */
    fun toMangaUrl(): String? = url.substringAfter("://").substringAfter('/', "").substringBefore('?').ifEmpty { null }
}

/** A site path as the manga urls are kept: no leading slash, no query. */
fun String.normalizePath(): String = trim().substringBefore('?').removePrefix("/")

fun String.removeQuery(): String = substringBefore('?')

fun String.toRelativeUrl(domain: String): String = removeDomain(domain)

fun String.toJsonObject(): JsonObject = parseJsonObject()

/** The value under the key as text (a string's content, any other value as JSON). */
fun JsonObject.getValueText(key: String): String = get(key).let { if (it is JsonPrimitive) it.content else it.toString() }

/** The author line's first link (Gen-2's toAuthor). */
fun Element.parseAuthor(domain: String): Author = toAuthor(domain)

fun Element.extractDescription(): String = text()

/** A credit under ReaderCatalogSource's names. */
fun ElementsInfo(name: String, imageUrl: String = "", profileUrl: String = ""): Author = Author(name, imageUrl, profileUrl)

/** The chapters' dates (data-date-raw). */
val ChapterDateFormat: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

fun parseDate(text: String, format: DateTimeFormatter): Long? = DateParser.parse(text, format)

/** A catalogue entry under ReaderCatalogSource's names, as a v39 row; v39 keeps no alternative names. */
@Suppress("UNUSED_PARAMETER")
fun MangaRequest(
    title: String,
    altTitles: List<String> = emptyList(),
    coverUrl: String,
    url: String,
    isRestricted: Boolean,
    isAdult: Boolean,
    isMature: Boolean,
    source: String,
): MangaEntity = MangaEntity(name = title, imgUrl = coverUrl, urlManga = url, isNSFW = isRestricted || isAdult || isMature, source = source)
