package unnamed

import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.include
import com.prinonor.data.parser.sites.Source
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import com.prinonor.data.db.entity.manga.MangaEntity as StoredManga

/*
 * MangaListLoader's names over the built layer: the source entry is the Gen-2 Source, the filter the
 * parsers' FilterRemote, the rules RuleFilter's over the repository's lists, the saved entry the v39
 * manga row; the JSON reads are JsonObjectReads' under the newer layer's names.
 */

/** A source's entry (its id, domains and paths). */
typealias DefaultEntry = Source

/** A catalogue filter as the parsers give it. */
typealias FilterSet = FilterRemote

/** The state an entry is checked against (the two-value content setting). */
typealias EntryState = ContentGate

/** Only the selected (included) options of the filter. */
fun normalizeFilterSet(filterSet: FilterSet): FilterSet = filterSet.include

/** The filter's genres, sent as labels together with its tags. */
val FilterRemote.extraTags: List<FilterItem> get() = genres

/** An option's key (its slug). */
val FilterItem.key: String get() = id

fun putJsonString(value: String, map: MutableMap<String, JsonElement>, key: String) {
    map[key] = JsonPrimitive(value)
}

fun JsonObject.getObjectOrNull(key: String): JsonObject? = getOptionalObject(key)

fun JsonObject.getArrayOrNull(key: String): JsonArray? = getOptionalArray(key)

fun JsonObject.getBooleanOrDefault(key: String, default: Boolean): Boolean = getBooleanOr(key, default)

fun JsonArray.asObjectList(): List<JsonObject> = getObjectList()

/** The string, or null when it is empty. */
fun String.nullIfEmpty(): String? = ifEmpty { null }

/** The content of the title in the language [lang] ("RU", "EN"), null when there is none or it is blank. */
fun findLocalizedTitle(titles: JsonArray?, lang: String): String? =
    titles?.asObjectList()
        ?.firstOrNull { it.getStringOrNull("lang") == lang }
        ?.getStringOrNull("content")
        ?.trim()
        ?.nullIfEmpty()

/** The audience flags a title's labels set (the genre censorship lists). */
fun detectContentFlags(labels: List<String>): GenreFlags = genreFlags(labels)

val GenreFlags.isMature: Boolean get() = isSuggestive

/** A catalogue entry of a GraphQL source. */
data class MangaItem(
    val id: Long,
    val title: String,
    val altTitles: List<String>,
    val coverUrl: String,
    val slug: String,
    val isNsfw: Boolean,
    val isExplicit: Boolean,
    val isMature: Boolean,
    val isFiltered: Boolean,
    val tags: List<String>,
    val source: String,
    val filterReason: String?,
)

/** One page of entries and the cursor of the next one (null on the last page). */
data class MangaPage(val nextCursor: String?, val items: List<MangaItem>)

/**
 * The entry as a manga row to save: v39 keeps no alternate titles, separate explicit/mature flags or
 * filter reason; the filtered flag is the row's licensed flag (as RuleFilter reads it).
 */
@Suppress("UNUSED_PARAMETER")
fun MangaEntity(
    id: Long,
    title: String,
    altTitles: List<String>,
    coverUrl: String,
    slug: String,
    isNsfw: Boolean,
    isExplicit: Boolean,
    isMature: Boolean,
    isFiltered: Boolean,
    source: String,
    filterReason: String?,
): StoredManga = StoredManga(mangaId = id, name = title, imgUrl = coverUrl, urlManga = slug, isNSFW = isNsfw, isLicensed = isFiltered, source = source)

/** The rule set from the repository's rules, hidden titles and piracy rows. */
fun RuleFilter.collectStates(rules: List<Rule>, extras: List<ExtraRecord>, pirates: List<PiracyRecord>): RuleSet =
    buildRuleSet(pirates, rules, extras)

/** Whether a title is filtered by the rules, and the rule's note. */
fun RuleFilter.evaluate(title: String, slug: String, altTitles: List<String>, ruleSet: RuleSet): kotlin.Pair<Boolean, String?> =
    resolveFields(title, slug, altTitles, ruleSet)

fun RuleFilter.hasState(entity: StoredManga, state: EntryState): Boolean = isHidden(entity, state)

/** The hidden titles, the entries the filter rules read besides the rules. */
suspend fun MangaRepository.loadFilterEntries() = loadCollections()

/** Saves the rows; each comes back with its stored id. */
suspend fun MangaRepository.saveEntries(entities: List<StoredManga>): List<StoredManga> = mangaDao.customUpsertManga(entities)
