package unnamed

import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source

/**
 * The built-in sources registry: the sources RuSources lists. RemoteConfigFetcher reconciles the stored
 * configs of SOURCES; PlanRepository's catalog is one plan per source, its tier from the list that
 * first holds it (RuDefaultSources: default, RuPremiumSources: premium, RuFullSources: full access), the
 * default sources being the user's own. An unknown id gets the dummy source, as the reader does.
 */
object ConfigDefaults {
    @JvmField
    val SOURCES: List<Source> = RuSources.RuFullSources

    // src2: kind 17's source ids of MangaSiteSource (mode n -> site id 1/2/4: the LibsParser site with that id),
    // MangaSource (variant n = DataModule's YaoiChanParser variant n), MangaSource2 (SenkuroParser's site),
    // MangaReaderSource and InkStoryClient (the files give no host for them: unnamed/mangareader's and unnamed/inkstory's entries).
    @JvmField
    val MANGA_SITE_0: Source = RuSources.HENTAILIB

    @JvmField
    val MANGA_SITE_1: Source = RuSources.MANGALIB

    @JvmField
    val MANGA_SITE_2: Source = RuSources.SLASHLIB

    @JvmField
    val MANGA_0: Source = RuSources.YAOICHAN

    @JvmField
    val MANGA_1: Source = RuSources.HENTAICHAN

    @JvmField
    val MANGA_2: Source = RuSources.MANGACHAN

    @JvmField
    val MANGA_SOURCE2: Source = RuSources.SENKURO

    @JvmField
    val MANGA_READER_0: Source = unnamed.mangareader.MangaReaderEntries.catalog

    @JvmField
    val MANGA_READER_1: Source = unnamed.mangareader.MangaReaderEntries.api

    @JvmField
    val INK_STORY: Source = unnamed.inkstory.InkStoryEntries.site

    @JvmField
    val plans: List<Plan> = SOURCES.map { source ->
        val tier = when {
            RuSources.RuDefaultSources.any { it.id == source.id } -> AccessTier.DEFAULT
            RuSources.RuPremiumSources.any { it.id == source.id } -> AccessTier.PREMIUM
            else -> AccessTier.FULL
        }
        source.toPlan(tier)
    }

    @JvmField
    val defaultPlan: Plan = RuSources.DUMMYSOURCE.toPlan(AccessTier.DEFAULT)

    // src1: kind 17's source ids the files give. READER_CATALOG_n is ReaderCatalogSource's variant n,
    // whose site id (1 -> 1, 2 -> 21, 3 -> 3, 4 -> 12, else 2) is the Grouple site of that RuSources
    // entry; MANGAPOISK is InertiaMangaSource's (its session cookie is "mangapoisk_session"; the files
    // give no host, so its domain is the one the settings hold); HTML_CATALOG is HtmlCatalogSource's.
    @JvmField
    val READER_CATALOG_0: Source = SessionConfigs.SITE_2

    @JvmField
    val READER_CATALOG_1: Source = SessionConfigs.SITE_1

    @JvmField
    val READER_CATALOG_2: Source = SessionConfigs.SITE_21

    @JvmField
    val READER_CATALOG_3: Source = SessionConfigs.SITE_3

    @JvmField
    val READER_CATALOG_4: Source = SessionConfigs.SITE_12

    @JvmField
    val MANGAPOISK: Source = Source("mangapoisk", "", "", "", "", "mangapoisk", "")

    @JvmField
    val INERTIA_MANGA: Source = MANGAPOISK

    @JvmField
    val HTML_CATALOG: Source = SourceEntries.htmlCatalog

    private fun Source.toPlan(tier: AccessTier) =
        Plan(id, name, null, icon, tier, tier == AccessTier.DEFAULT, index)
}
