package unnamed

import com.prinonor.core.utils.defaultFilter
import com.prinonor.core.utils.premiumFilter
import com.prinonor.data.db.entity.licensed.LicensedEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.piracy.PiracyEntity
import com.prinonor.data.db.entity.report.ReportEntity
import com.prinonor.data.db.entity.restricted.RestrictedEntity

/*
 * RuleFilter's records over the v39 tables: piracy rows (names and dirs), licensed rows (the rules,
 * their url the note), restricted rows (the hidden titles), reported manga (the overrides), the manga
 * row as the request and its info row as its chapter list.
 */

typealias PiracyRecord = PiracyEntity
val PiracyEntity.titles: List<String> get() = names
val PiracyEntity.ids: List<String> get() = dirs

typealias Rule = LicensedEntity
val LicensedEntity.title: String get() = name
val LicensedEntity.altTitles: List<String> get() = altNames
val LicensedEntity.note: String? get() = url

typealias ExtraRecord = RestrictedEntity
val RestrictedEntity.title: String get() = name
val RestrictedEntity.altTitles: List<String> get() = altNames
val RestrictedEntity.ids: List<String> get() = dirs

typealias RuleEntry = ReportEntity
val ReportEntity.slug: String get() = url
val ReportEntity.keyword: String get() = name

/** The keys and ids RuleFilter.buildRuleSet prepares. */
data class RuleSet(
    val ruleByKey: Map<String, Rule>,
    val urlKeys: Set<String>,
    val idSet: Set<String>,
    val hiddenKeys: Set<String>,
    val hiddenIds: Set<String>,
)

/** The manga row as RuleFilter reads it (v39 keeps no alternate titles, note or store flag). */
typealias MangaRequest = MangaEntity
val MangaEntity.title: String get() = name
val MangaEntity.path: String get() = urlManga
val MangaEntity.altTitles: List<String> get() = emptyList()
val MangaEntity.isSensitive: Boolean get() = isNSFW
val MangaEntity.isRestricted: Boolean get() = isLicensed
val MangaEntity.isStoreHidden: Boolean get() = false
fun MangaEntity.copy(isRestricted: Boolean, restrictionNote: String?): MangaEntity = copy(isLicensed = isRestricted)
/** v39 has no column for the store flag: the row stays as it is. */
fun MangaEntity.copy(isStoreHidden: Boolean): MangaEntity = this

val ChapterList.tags: List<String> get() = genres
val ChapterList.title: String get() = rusName
val ChapterList.altTitle: String get() = engName
val ChapterList.items: List<Chapter> get() = chapters
fun ChapterList.copy(items: List<Chapter>): ChapterList = copy(chapters = items)

/** The genre keys of the censorship lists: primary the premium list, secondary the rest of the default one. */
object Keys {
    val primary: Set<String> = premiumFilter.toSet()
    val secondary: Set<String> = (defaultFilter - premiumFilter.toSet()).toSet()
    val combined: Set<String> = defaultFilter.toSet()
}

/** RuleFilter's visibility is the two-value content setting of the searches (ContentGate). */
typealias Visibility = ContentGate

/** The content settings as RuleFilter reads them. */
val ContentAccess.isTrial: Boolean get() = adultContentEnabled
val ContentAccess.isFree: Boolean get() = hentaiEnabled
val ContentAccess.isSubscribed: Boolean get() = domainIsAdult
val ContentAccess.hasPremium: Boolean get() = adultEnabled
val ContentAccess.isVerified: Boolean get() = yaoiEnabled

object ContentRules {
    /** An adult manga matches only an account with adult content on. */
    fun matchesAccount(state: ContentAccess, request: MangaRequest): Boolean =
        !request.isSensitive || (state.adultContentEnabled && state.adultEnabled)
}

/** RuleFilter.buildRuleSet over the rows the repository reads. */
@Suppress("UNCHECKED_CAST")
fun RuleFilter.buildRuleSet(pirates: List<*>, rules: List<*>, extras: List<*>): RuleSet =
    buildRuleSet(pirates as List<PiracyRecord>, rules as List<Rule>, extras as List<ExtraRecord>)

/** RuleFilter.applyFilters with the repository's overrides and manga row. */
@Suppress("UNCHECKED_CAST")
fun RuleFilter.filter(chapters: ChapterList, overrides: List<*>, manga: MangaEntity?): ChapterList =
    applyFilters(chapters, overrides as List<RuleEntry>, manga)
