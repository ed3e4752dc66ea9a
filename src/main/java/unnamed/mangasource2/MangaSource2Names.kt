package unnamed.mangasource2

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.parser.sites.Source
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import okhttp3.Headers
import unnamed.GenreFlags
import unnamed.GraphqlClient
import unnamed.GraphqlQuery
import unnamed.MangaKeyRef
import unnamed.SortOrder
import unnamed.sources.UserProfile
import unnamed.findLocalizedTitle
import unnamed.getBooleanOr
import unnamed.getObjectList
import unnamed.getOptionalArray
import unnamed.getOptionalObject
import unnamed.getStringOrNull
import java.time.format.DateTimeFormatter

/*
 * MangaSource2's names (the GraphQL source; the built SenkuroParser's site: same endpoint, persisted
 * queries and replies). Where a name means something else in the other newer source files, MangaSource2
 * imports the one here under its name. The source joins the program as a Gen-2 MangaParser (the parser
 * map SearchResultLoader reads): its entries are manga rows, its details the info row, its chapters and
 * pages the Gen-2 Chapter and UrlPage.
 */

/** MangaSource2's own members, and the MangaParser members answered through them. */
interface MangaSource2Api : MangaParser {
    fun source(): Source
    fun sortOptions(): Map<SortOrder, String>
    suspend fun bookmarks(): List<MangaEntity>
    suspend fun userProfile(): UserProfile?
    fun slugFor(ref: MangaKeyRef): String?
    suspend fun popularManga(page: Int, sort: SortOrder): List<MangaEntity>
    suspend fun chapterPages(slug: String): List<UrlPage>
    suspend fun filters(): FilterRemote
    suspend fun filteredManga(filters: FilterRemote, page: Int, sort: SortOrder): List<MangaEntity>
    suspend fun loadDetails(request: MangaEntity): Pair<MangaInfoEntity, MangaEntity>
    suspend fun teamProjects(page: Int, teamId: String): List<MangaEntity>

    override val headers: Headers? get() = null
    override suspend fun getAllManga(page: Int): List<MangaEntity> = popularManga(page, SortOrder.POPULARITY)
    override suspend fun getPopularManga(): List<MangaEntity> = popularManga(1, SortOrder.POPULARITY)
    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> =
        popularManga(page, SortOrder.UPDATED).map { it.toUpdateMangaRemote() }
    override suspend fun getPages(url: String): List<UrlPage> = chapterPages(url)
    override suspend fun getBookmarks(): List<MangaEntity> = bookmarks()
    override suspend fun getAuthorManga(page: Int, author: String): List<MangaEntity> = teamProjects(page, author)
    /** The current cover of the manga at the url (what SenkuroParser.refresh gives). */
    override suspend fun refresh(url: String): String =
        loadDetails(MangaEntity(name = "", imgUrl = "", urlManga = url, source = source.id)).second.imgUrl
    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> =
        filteredManga(filter, page, SortOrder.POPULARITY)
    override suspend fun getMangaInfo(entity: MangaEntity): MangaInfoEntity = loadDetails(entity).first
    override suspend fun getFilter(): FilterRemote = filters()
}

/** A page of the manga list and the cursor of the next (hasNextPage, endCursor of the last reply). */
data class PagingState(val hasNext: Boolean = true, val cursor: String? = null)

/** The persisted queries MangaSource2 sends: the operation names and hashes the built SenkuroParser sends. */
object GraphQueries {
    val MANGA_DETAILS = GraphqlQuery("fetchManga", "08f66ec9b6a68ceb58645213aa63f4a93e7cac2efa572654b88a625781da8b69")
    val MANGAS = GraphqlQuery("fetchMangas", "0fd2decbd14ae2ebcc09f6f19d0dd9474d323c55e44bd15041d18666316b0944")
    val TEAM_PROJECTS = GraphqlQuery("fetchTeamProjects", "c5b73d18d66d769de64deb7265c3286284269d2dfd262dca9890f8524f7cdbc1")
    val VIEWER = GraphqlQuery("fetchViewer", "bf991e99b324b464a2ad983c4f527bab95fe370c872b099f731578a168bd0b09")
    val BOOKMARKS = GraphqlQuery("fetchUserBookmarks", "288f2f38ba174da5d90548ade67097d617e8bca0f25bd1b8018593dad13a0735")
    val LABELS = GraphqlQuery("fetchMangaFilters", "f08ba5bfa168b9aaafdaa3db4f812281c5d425b76f90f39d740f85ffb72a2e8c")
    val CHAPTERS = GraphqlQuery("fetchMangaChapters", "8c854e121f05aa93b0c37889e732410df9ea207b4186c965c845a8d970bdcc12")
    val CHAPTER_PAGES = GraphqlQuery("fetchMangaChapter", "320a2637126c71ccdbce6af04325fe2f5878cc7adf9e90d06bdd6752f9bbb14e")
    val SEARCH = GraphqlQuery("search", "e64937b4fc9c921c2141f2995473161bed921c75855c5de934752392175936bc")
}

val GraphqlClient.source: Source get() = entry


suspend fun GraphqlClient.request(query: GraphqlQuery, variables: JsonObject?): JsonObject? = execute(query, variables)

/** The manga slug of an address under the source's manga path. */
fun MangaSource2Api.extractSlug(ref: MangaKeyRef): String? =
    ref.url.substringAfter(source.mangaPath, "").substringBefore('/').ifEmpty { null }

/** The type and status options: the built SenkuroParser's fixed lists, both empty. */
fun defaultTypeOptions(): List<FilterItem> = emptyList()

fun defaultStatusOptions(): List<FilterItem> = emptyList()

typealias ParsedRequest = MangaEntity

/** A catalogue entry as a manga row (v39 keeps no alternate titles). */
@Suppress("UNUSED_PARAMETER")
fun ParsedRequest(title: String, altTitles: List<String>, coverUrl: String, slug: String, isNsfw: Boolean, source: String): MangaEntity =
    MangaEntity(name = title, imgUrl = coverUrl, urlManga = slug, isNSFW = isNsfw, source = source)

val MangaEntity.title: String get() = name
val MangaEntity.slug: String get() = urlManga
val MangaEntity.isNsfw: Boolean get() = isNSFW
val MangaEntity.id: Long get() = mangaId
val MangaEntity.altTitles: List<String> get() = emptyList()

/** v39 keeps one adult flag: the adult and mature flags set it too. */
@Suppress("UNUSED_PARAMETER")
fun MangaEntity.copy(altTitles: List<String>, coverUrl: String, isNsfw: Boolean, adultFlag: Boolean, matureFlag: Boolean): MangaEntity =
    copy(imgUrl = coverUrl, isNSFW = isNsfw || adultFlag || matureFlag)

typealias ResultBody = MangaInfoEntity

fun ResultBody(
    listItemId: Long, description: String, author: Author, released: String, genres: List<String>,
    chapters: List<Chapter>, titleRu: String, titleEn: String, titleForeign: String,
): MangaInfoEntity = MangaInfoEntity(
    mangaId = listItemId, description = description, author = author, status = released, genres = genres,
    chapters = chapters, rusName = titleRu, engName = titleEn, origName = titleForeign,
)

/** A credit (the author) as the Gen-2 Author: name, image, id. */
fun Attributes(category: String, url: String = "", categoryKey: String = ""): Author = Author(category, url, categoryKey)

typealias ChapterItem2 = Chapter

/** A chapter (the Gen-2 Chapter keeps no date). */
@Suppress("UNUSED_PARAMETER")
fun ChapterItem2(id: Long, title: String, chapterId: String, time: Long?): Chapter = Chapter(id, title, chapterId)

typealias FilterSet = FilterRemote

/** The filter with its genres, themes (the tag list) and statuses as MangaSource2 names them. */
fun FilterSet(types: List<FilterItem>, genres: List<FilterItem>, themes: List<FilterItem>, statuses: List<FilterItem>): FilterRemote =
    FilterRemote(types, genres, themes, statuses)

val FilterRemote.themes: List<FilterItem> get() = tags
val FilterRemote.startYear: Int get() = yearFrom
val FilterRemote.endYear: Int get() = yearTo
val FilterItem.slug: String get() = id

/** The signed-in user (unnamed.sources.UserProfile) under MangaSource2's argument names. */
fun UserProfile(name: String, avatar: String?, id: String?): UserProfile = UserProfile(nickname = name, avatar = avatar, id = id)

fun JsonObject.optionalObject(key: String): JsonObject? = getOptionalObject(key)
fun JsonObject.optionalArray(key: String): JsonArray? = getOptionalArray(key)
fun JsonObject.obj(key: String): JsonObject = getOptionalObject(key) ?: throw IllegalStateException("No object $key")
fun JsonObject.stringOrNull(key: String): String? = getStringOrNull(key)
fun JsonObject.stringOrEmpty(key: String): String = getStringOrNull(key).orEmpty()
fun JsonObject.isTrue(key: String, default: Boolean): Boolean = getBooleanOr(key, default)
fun JsonObject.intOr(key: String, default: Int): Int = (get(key) as? JsonPrimitive)?.intOrNull ?: default
fun JsonArray.objectList(): List<JsonObject> = getObjectList()
fun JsonArray.optionalObjectAt(index: Int): JsonObject? = getOrNull(index) as? JsonObject
fun JsonArray.jsonToStringList(): List<String> = mapNotNull { (it as? JsonPrimitive)?.content }

/** The content of the title in the language (titles[{lang, content}]). */
fun titleFor(titles: JsonArray?, lang: String): String? = findLocalizedTitle(titles, lang)

/** The text of a description block: its text nodes, nested blocks included. */
fun appendTextBlock(builder: StringBuilder, block: JsonObject) {
    block.getStringOrNull("text")?.let { builder.append(it) }
    block.getOptionalArray("content")?.getObjectList()?.forEach { appendTextBlock(builder, it) }
}

fun GenreFlags.hasAny(): Boolean = isNsfw()
val GenreFlags.adult: Boolean get() = isExplicit
val GenreFlags.mature: Boolean get() = isSuggestive

object DateFormats {
    /** The chapters' createdAt: an ISO-8601 date-time. */
    val chapterDate: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
}
