package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.Source
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import unnamed.sources.UserProfile

/*
 * HtmlCatalogSource's names: the members it overrides (written from its overrides; nothing else in the
 * files declares them), its entry, the filter under its field names and the details it builds (the v39
 * info row: tags as genres, the first two alternative names as the English and original names).
 */

/** An HTML catalogue source as HtmlCatalogSource implements it. */
interface HtmlCatalogSourceApi {
    val sourceConfig: Source

    suspend fun fetchFilterList(): List<FilterItem>

    suspend fun fetchUserProfile(): UserProfile?

    fun extractRememberToken(key: MangaKeyRef): String?

    suspend fun searchByTitle(page: Int, query: String): List<SearchResult>

    suspend fun browseBySort(page: Int, sort: SortOrder): List<SearchResult>

    suspend fun fetchChapterImages(url: String): List<UrlPage>

    suspend fun fetchExploreFilters(): FilterRemote

    fun getSortParams(): Map<SortOrder, String>

    suspend fun searchWithFilters(filters: FilterRemote, page: Int, sort: SortOrder): List<SearchResult>

    suspend fun fetchBookDetails(request: MangaEntity): MangaInfoEntity?

    suspend fun fetchCatalogPage(page: Int, path: String): List<SearchResult>
}

/** A catalogue entry as the HTML catalogue lists it: the id of its link, title, cover and date. */
data class SearchResult(val id: Long, val title: String, val coverUrl: String, val releaseDate: Long?)

/** The filter list fetchFilterList gives (options). */
typealias FilterOption2 = FilterItem

/** The source's sign-in context (kind 17 hands a CatalogSourceService); HtmlCatalogSource keeps it, reading nothing of it. */
interface SourceContext

/** The filter under HtmlCatalogSource's names: format is the types, status the statuses. */
fun FilterSet(format: List<FilterItem>, genres: List<FilterItem>, tags: List<FilterItem>, status: List<FilterItem>): FilterRemote =
    FilterRemote(format, genres, tags, status)

val FilterRemote.format: List<FilterItem> get() = types
val FilterRemote.status: List<FilterItem> get() = statuses
fun FilterRemote.includedOnly(): FilterRemote = included()
fun FilterRemote.excludedOnly(): FilterRemote = excluded()

/** The path a title's page sits under on the source (its manga path). */
val Source.detailsPath: String get() = mangaPath

fun String.mapToAbsoluteUrl(domain: String): String = toAbsoluteUrl(domain)

/** "//host/a" with the scheme put in front; other urls stay. */
fun String.ensureScheme(scheme: String): String = if (startsWith("//")) scheme + this else this

val Elements.items: List<Element> get() = this

/** The title's details: its tags as genres, its chapters; the first two alternative names as the English and original names. */
fun MangaEntity.withDetails(tags: Set<String>, altTitles: List<String>, chapters: List<Chapter>): MangaInfoEntity =
    MangaInfoEntity(
        mangaId = mangaId,
        description = "",
        author = Author("", "", ""),
        status = "",
        genres = tags.toList(),
        chapters = chapters,
        rusName = name,
        engName = altTitles.getOrElse(0) { "" },
        origName = altTitles.getOrElse(1) { "" },
    )

/**
 * HtmlCatalogSource's entry. The files give neither its id nor its host: the id is the entry's own
 * name here, the domain is the one the settings hold for it (UserSettings' "<id>_domain"), and its
 * title pages sit right under the domain.
 */
object SourceEntries {
    val htmlCatalog: Source = Source("htmlCatalog", "", "", "", "", "htmlCatalog", "")
}
