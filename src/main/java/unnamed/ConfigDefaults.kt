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

    private fun Source.toPlan(tier: AccessTier) =
        Plan(id, name, null, icon, tier, tier == AccessTier.DEFAULT, index)
}
