/*
 * Builds the list of plans allowed by the current access status, with titles, descriptions and
 * icons taken from resolver overrides, and keeps it as hot StateFlows on the class's own
 * Default-dispatcher scope. The catalog is rebuilt whenever the retry status or the page updates
 * emit, and userPlans is the subset of it marked default. At construction, site and
 * coverDataManager are cast to their Impl types. The init block starts awaitCatalogReady, which
 * waits for a non-null status and then calls fetchAll.
 */
package unnamed

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlanRepository(
    val configResolver: DomainResolver,
    val site: RetryResultState,
    val coverDataManager: PageState,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Only lists that differ from the previous one are passed on. The starting value is computed
     * right away from the current status, so readers never see an empty placeholder.
     */
    val catalog: StateFlow<List<Plan>> = combine(
        (site as RetryResultStateImpl).status,
        (coverDataManager as PageStateImpl).updates,
    ) { status, _ ->
        filterPlansByTier(status)
    }
        .distinctUntilChanged()
        .stateIn(scope, SharingStarted.Eagerly, filterPlansByTier((site as RetryResultStateImpl).status.value))

    val userPlans: StateFlow<List<Plan>> = catalog
        .map { plans -> plans.filter { it.isDefault } }
        .stateIn(scope, SharingStarted.Eagerly, catalog.value.filter { it.isDefault })

    suspend fun awaitCatalogReady() {
        (site as RetryResultStateImpl).status.filterNotNull().first()
        (coverDataManager as PageStateImpl).fetchAll()
    }

    /**
     * Searches every plan whatever its tier, and an unknown id yields the default plan.
     */
    fun findPlanById(id: String): Plan =
        ConfigDefaults.plans.find { it.id == id }
            ?.withResolvedOverrides()
            ?: ConfigDefaults.defaultPlan

    fun filterPlansByTier(tier: AccessStatus?): ArrayList<Plan> {
        // Full access is checked before premium, so a status with both flags gets FULL, and a null
        // status gets DEFAULT. For example, a premium status keeps plans whose tier compares at or
        // below PREMIUM.
        val maxType = when {
            tier == null -> AccessTier.DEFAULT
            tier.isFullAccess -> AccessTier.FULL
            tier.isPremium -> AccessTier.PREMIUM
            else -> AccessTier.DEFAULT
        }
        // Positions are renumbered from 1 over the surviving plans. If three plans remain, they
        // get positions 1, 2 and 3 whatever positions they had before.
        return ConfigDefaults.plans
            .filter { it.tier <= maxType }
            .filter { entry ->
                // Below full access, plans switched off in the overrides are hidden.
                maxType == AccessTier.FULL ||
                        configResolver.overrides()[entry.id]?.enabled != false
            }
            .mapIndexedTo(ArrayList()) { index, plan ->
                plan.withResolvedOverrides().copy(position = index + 1)
            }
    }

    /**
     * Each field takes its override when one is non-null, and otherwise keeps the plan's own
     * value.
     */
    fun Plan.withResolvedOverrides(): Plan =
        copy(
            title = configResolver.titleFor(id) ?: title,
            description = configResolver.overrides()[id]?.description ?: description,
            iconUrl = configResolver.overrides()[id]?.iconUrl ?: iconUrl
        )

    init {
        scope.launch {
            awaitCatalogReady()
        }
    }
}
