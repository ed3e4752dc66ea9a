package unnamed

import androidx.datastore.preferences.core.Preferences

/*
 * PlanRepository's and RemoteConfigFetcher's names for settings store members.
 */

/** The per-source configs (enabled, domains) stored under "<source>_config". */
fun DomainResolver.overrides(): Map<String, DomainConfig> = loadConfigs()

fun DomainResolver.domainConfigs(): Map<String, DomainConfig> = loadConfigs()

/** A stored config holds domains and the enabled flag only: no description, so the plan's own stands. */
val DomainConfig.description: String?
    get() = null

/** A stored config holds no icon, so the plan's own stands. */
val DomainConfig.iconUrl: String?
    get() = null

/** No setting stores a source title, so the plan's own stands. */
fun DomainResolver.titleFor(id: String): String? = null

/** The loaded snapshot (loaded first if there is none yet). */
fun SharedStateLoader.get(): Preferences = getOrCreateState()

/** The snapshot's entries by key. */
val Preferences.values: Map<Preferences.Key<*>, Any>
    get() = asMap()

/** Applies a store edit given as SetConfigAction (a raw Java transform). */
fun SharedStateLoader.update(action: SetConfigAction) = update { prefs -> action.invoke(prefs) as Preferences }
