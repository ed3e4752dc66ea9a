package unnamed

import com.prinonor.core.utils.defaultFilter
import com.prinonor.core.utils.premiumFilter
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.helper.ParserHolder
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote

/*
 * SearchResultLoader's names over the built source layer: its sources are the Gen-2 parsers of the
 * DataModule map (parser id -> MangaParser, the HashMap Koin hands it), the request a manga row
 * (MangaRequest, as RuleFilter reads it), the parsed body the manga's info row (ChapterList) whose
 * chapters are the body's modifiers, the update state the favourite row.
 */

typealias MangaSourceApi = MangaParser
typealias ParserRegistry = ParserHolder
typealias ParsedRequest = MangaRequest
typealias ResultBody = ChapterList

/** The two-value content setting a search runs with (SearchViewModel2's ContentGate). */
typealias ContentFilter = ContentGate

/** A title page parsed: its info row and the request it was parsed for. */
suspend fun MangaParser.parsePage(request: MangaEntity): kotlin.Pair<ChapterList, MangaEntity> = getMangaInfo(request) to request

/**
 * A source's filters, as the parser gives them; null when they could not be fetched (the view model's Retry loads
 * missing filters again, ensureFiltersLoaded), so an unreachable source is not an uncaught failure of the filter load.
 */
suspend fun MangaParser.getFilters(): FilterRemote? = try { getFilter() } catch (e: kotlin.coroutines.cancellation.CancellationException) { throw e } catch (e: Exception) { null }

/** A source's titles for a query (its first search page). */
suspend fun MangaParser.fetchItems(query: String): List<MangaEntity>? = search(1, query)

/** The keys a repository lists: the map's body is not in the files, so it holds none. */
fun MangaParser.keyMap(): Map<String, Any?> = emptyMap()

/** The stored info row of a manga. */
suspend fun InfoDao.loadMangaBody(mangaId: Long): ChapterList? = find(mangaId)

/** The catalogue entries as stored rows: the rules applied, each kept under its stored id. */
suspend fun MangaRepository.buildMangaList(items: List<*>): List<MangaEntity> {
    val rules = mangaMerger.buildRuleSet(loadSearchHistory(), loadCollections(), loadTrackers())
    return mangaDao.customUpsertManga(items.filterIsInstance<MangaEntity>().map { mangaMerger.applyRuStoreLimit(mangaMerger.applyRules(it, rules), rules) })
}

/** RuleFilter.buildRuleSet with SearchResultLoader's order of the lists (rules, hidden titles, piracy rows). */
fun RuleFilter.buildRuleSet(rules: List<Rule>, extras: List<ExtraRecord>, pirates: List<PiracyRecord>): RuleSet =
    buildRuleSet(pirates, rules, extras)

val MangaEntity.url: String get() = urlManga
val MangaEntity.isNsfw: Boolean get() = isNSFW
/** v39 keeps one adult flag: no separate suggestive or explicit column. */
val MangaEntity.isSuggestive: Boolean get() = false
val MangaEntity.isExplicit: Boolean get() = false
fun MangaEntity.copy(isNsfw: Boolean, isSuggestive: Boolean, isExplicit: Boolean): MangaEntity = copy(isNSFW = isNsfw || isSuggestive || isExplicit)

val ChapterList.modifiers: List<Chapter> get() = chapters
fun ChapterList.copy(modifiers: List<Chapter>, tags: List<String>, id: Long): ChapterList = copy(chapters = modifiers, genres = tags, id = id)
fun Author.isNullOrBlank(): Boolean = name.isBlank()
val Chapter.isNew: Boolean get() = new

/** The filter lists SearchResultLoader thins out by the censored keys: the tags and the genres. */
val FilterRemote.excludedTags: List<FilterItem> get() = genres
fun FilterRemote.copy(tags: List<FilterItem>, excludedTags: List<FilterItem>): FilterRemote = copy(tags = tags, genres = excludedTags)

/**
 * The parsed chapters merged with the stored ones: a stored chapter (same url) stays as stored, with
 * its read state; a chapter not stored before is marked new when markNew. When nothing was parsed the
 * stored chapters stay.
 */
object ChapterMarks {
    fun create(parsed: List<Chapter>, stored: List<Chapter>, parsedAny: Boolean, markNew: Boolean): List<Chapter> {
        if (!parsedAny) return stored
        val storedByUrl = stored.associateBy { it.url }
        return parsed.map { chapter -> storedByUrl[chapter.url] ?: chapter.also { it.new = markNew } }
    }
}

/** The audience flags a title's genres set: the premium censorship list's genres are explicit, the rest of the default list suggestive. */
class GenreFlags(val isSuggestive: Boolean, val isExplicit: Boolean) {
    fun isNsfw() = isSuggestive || isExplicit
}

fun genreFlags(tags: List<String>): GenreFlags {
    val keys = tags.map { it.lowercase() }
    return GenreFlags(keys.any { it in defaultFilter && it !in premiumFilter }, keys.any { it in premiumFilter })
}

/** v39's one adult flag needs no normalizing: the request is returned as it is. */
object RequestNormalizer {
    fun normalize(request: MangaEntity): MangaEntity = request
}

/** The result of checking one favourite for new chapters (UpdateWorker's flow reads it). */
interface UpdateResult {
    val manga: MangaEntity
    val favorite: FavoriteMangaEntity
}

data class HasUpdate(
    override val manga: MangaEntity,
    override val favorite: FavoriteMangaEntity,
    val chapters: List<Chapter>,
    val shouldNotify: Boolean,
) : UpdateResult

class ParserNotFoundException(message: String) : Exception(message)

class NothingParsedException(message: String) : Exception(message)

/**
 * One page of a source's catalogue (what SearchViewModel2 and UserPlanViewModel ask for): the
 * catalogue, a query's results or a filter's, duplicates and hidden entries dropped. The Gen-2 parsers
 * take no sort order.
 */
suspend fun SearchResultLoader.search(sourceId: String, gate: ContentGate, request: CatalogRequest): SearchPage =
    loadDistinctItems(sourceId, gate) {
        when (request) {
            is BrowseRequest -> getAllManga(request.page)
            is QueryRequest -> search(request.page, request.query)
            is FilterRequest -> searchByFilter(request.filters.toFilterRemote(), request.page)
        }
    }

/** A filter request's options as the parsers' filter (the options carry ids only). */
fun RemoteFilters.toFilterRemote(): FilterRemote {
    fun List<RemoteFilterOption>.items() = map { FilterItem(it.id, "", it.state) }
    return FilterRemote(formats.items(), genres.items(), tags.items(), statusOptions.items(), rangeStart, rangeEnd, rangeStart > 0 || rangeEnd > 0)
}
