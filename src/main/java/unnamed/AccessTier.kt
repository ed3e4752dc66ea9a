package unnamed

/**
 * The access level a catalog needs (Plan.tier). PlanRepository shows a plan when its tier is at most
 * the user's, so the order is the rank: default, premium, full access.
 */
enum class AccessTier {
    DEFAULT,
    PREMIUM,
    FULL,
}
