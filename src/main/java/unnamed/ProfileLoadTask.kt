package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * One domain's pending-off update (AdultProfileCache.loadProfile, run by SharedStateLoader.update on
 * its MutablePreferences): the stored types are read as genres, given to transform, and its result
 * is stored back under the domain's key.
 */
class ProfileLoadTask(
    val cache: AdultProfileCache,
    val domain: String,
    val transform: ObjectFunction,
) : (Preferences) -> Preferences {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(prefs: Preferences): Preferences {
        val key = AdultProfileCache.pendingOffKey(domain)
        val genres = transform.invoke(AdultProfileCache.filterByContentType(prefs[key])) as Set<AdultGenre>
        (prefs as MutablePreferences)[key] = genres.map { it.name.lowercase() }.toSet()
        return prefs
    }
}
