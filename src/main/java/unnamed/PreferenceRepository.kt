package unnamed

import androidx.datastore.preferences.core.Preferences

/**
 * The key maker SuspendTask2 kind 0 calls: the preference key of a domain's pending-off content
 * types (the key AdultProfileCache reads them under).
 */
object PreferenceRepository {
    fun keyOf(domain: String): Preferences.Key<Set<String>> = AdultProfileCache.pendingOffKey(domain)
}
