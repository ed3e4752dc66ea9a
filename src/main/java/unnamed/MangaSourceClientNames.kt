package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import java.time.format.DateTimeFormatter
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char
import kotlinx.datetime.toInstant as toZonedInstant
import unnamed.sources.UserProfile

/*
 * MangaSourceClient's names: the members it overrides (written from its overrides; the source is
 * also the program's MangaParser through them), its site (the
 * ReManga API: the same paths and forms request as Gen-2's ReMangaParser, so RuSources.REMANGA), and
 * the v39 model under its names.
 */

interface MangaSourceClientApi : MangaParser {
    override val headers: HeaderMap

    val site: Source

    val sortKeys: Map<SortOrder, String>

    override suspend fun getBookmarks(): List<MangaEntity>

    suspend fun fetchCurrentUser(): UserProfile?

    fun extractSlug(ref: MangaKeyRef): String?

    suspend fun searchTitles(page: Int, query: String): List<MangaEntity>

    suspend fun fetchCatalog(page: Int, sort: SortOrder): List<MangaEntity>

    suspend fun getRecommendations(page: Int, query: String): List<MangaEntity>

    suspend fun getChapterPages(url: String): List<UrlPage>

    suspend fun getFilters(): FilterRemote

    suspend fun fetchFilteredCatalog(filters: FilterRemote, page: Int, sort: SortOrder): List<MangaEntity>

    suspend fun fetchTitleDetails(manga: MangaEntity): kotlin.Pair<MangaInfoEntity, MangaEntity>

    // The program's source interface (the Gen-2 MangaParser that SearchResultLoader's map and
    // DataModule's map hold) over MangaSourceClient's members: the catalogue is the popular one,
    // the new titles the latest updated, the author slot its recommendations slot, a refresh gives
    // the title's current cover (as ReMangaParser's).
    override val source: Source get() = site

    override suspend fun getAllManga(page: Int): List<MangaEntity> = fetchCatalog(page, SortOrder.POPULARITY)

    override suspend fun getPopularManga(): List<MangaEntity> = fetchCatalog(1, SortOrder.POPULARITY)

    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> = fetchCatalog(page, SortOrder.UPDATED).map { it.toUpdateMangaRemote() }

    override suspend fun search(page: Int, query: String): List<MangaEntity> = searchTitles(page, query)

    override suspend fun getPages(url: String): List<UrlPage> = getChapterPages(url)

    override suspend fun getAuthorManga(page: Int, author: String): List<MangaEntity> = getRecommendations(page, author)

    override suspend fun refresh(url: String): String =
        fetchTitleDetails(MangaEntity(name = "", imgUrl = "", urlManga = url, source = site.name)).second.imgUrl

    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> = fetchFilteredCatalog(filter, page, SortOrder.POPULARITY)

    override suspend fun getMangaInfo(entity: MangaEntity): MangaInfoEntity = fetchTitleDetails(entity).first

    override suspend fun getFilter(): FilterRemote = getFilters()
}

/** Request headers as name/value pairs (okhttp's, as the Gen-2 parsers give theirs). */
typealias HeaderMap = okhttp3.Headers

object SourceDefaults {
    val SITE: Source = RuSources.REMANGA
}

val Source.domain: String get() = parseDomain


/** A chapter's release time as the page list reply gives it (ISO, read to the second) and as the message shows it. */
object InstantFormat {
    val parser: DateTimeFormat<LocalDateTime> = LocalDateTime.Formats.ISO
    val printer: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        dayOfMonth(); char('.'); monthNumber(); char('.'); year(); char(' '); hour(); char(':'); minute()
    }
}

fun currentTimeZone(): TimeZone = TimeZone.currentSystemDefault()

fun LocalDateTime.toInstant(zone: TimeZone): Instant = toZonedInstant(zone)

/** The chapters' upload dates. */
val UploadDateFormat: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

/** A catalogue entry under MangaSourceClient's names, as a v39 row; v39 keeps no alternative names or separate flags. */
@Suppress("UNUSED_PARAMETER", "FunctionParameterNaming")
fun MangaRequest(
    id: Long,
    title: String,
    altNames: List<String>,
    coverUrl: String,
    webLink: String,
    isNsfw: Boolean,
    isErotic: Boolean,
    isYaoi: Boolean,
    swaped_names: Boolean,
    site: String,
): MangaEntity = MangaEntity(mangaId = id, name = title, imgUrl = coverUrl, urlManga = webLink, isNSFW = isNsfw, source = site)

val MangaEntity.webLink: String get() = urlManga

/** v39 keeps no alternative names. */
val MangaEntity.altNames: List<String> get() = emptyList()

/** The info row of MangaSourceClient's details (no row id yet). */
fun ChapterList(mangaId: Long, description: String, author: Author, status: String, genres: List<String>, chapters: List<Chapter>, rusName: String, engName: String, origName: String): MangaInfoEntity =
    MangaInfoEntity(0L, mangaId, description, author, status, genres, chapters, rusName, engName, origName)

val GenreFlags.hasErotic: Boolean get() = isExplicit
val GenreFlags.hasYaoi: Boolean get() = isSuggestive
