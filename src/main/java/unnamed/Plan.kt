package unnamed

/**
 * A catalog the program can search (PlanRepository's catalog; the other-sources search of
 * UserPlanViewModel leaves out the one whose id is the manga's source id). Its class is not in the
 * files: written from those two callers, the fields they read and copy.
 */
data class Plan(
    val id: String,
    val title: String,
    val description: String?,
    val iconUrl: String?,
    val tier: AccessTier,
    val isDefault: Boolean,
    val position: Int,
)
