package unnamed

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.Flow

/*
 * The members ContentPreferences calls under other names.
 */

/** The "isAdultContentEnabled" setting. */
val UserSettings.adultContentEnabled: Boolean
    get() = isAdultContentEnabled

/** The repository's profile cache (its authStore). */
val UserRepository.cache: AdultProfileCache
    get() = authStore

/** Sends the adult flag and the allowed types (null ones are left unchanged): updatePreferences. */
suspend fun UserRepository.buildState(enabled: Boolean?, hentai: Boolean?, yaoi: Boolean?): Result<User> =
    updatePreferences(enabled, hentai, yaoi)

/** The cache's preference store. */
val AdultProfileCache.prefs: SharedStateLoader
    get() = store

/** Changes the domain's pending-off content types (loadProfile). */
@Suppress("UNCHECKED_CAST")
fun AdultProfileCache.update(domain: String, transform: (Set<AdultGenre>) -> Set<AdultGenre>) =
    loadProfile(domain, object : ObjectFunction {
        override fun invoke(p1: Any?): Any? = transform(p1 as Set<AdultGenre>)
    })

/** The signed-in account: the domain whose adult settings are kept. */
fun AccountSource.currentDomain(): FirebaseUser? = currentAccount()

/** The account on every sign-in change. */
fun AccountSource.domainFlow(): Flow<FirebaseUser?> = accountFlow()

/** The account's id, the key of its pending-off types. */
val FirebaseUser.actualDomain: String
    get() = uid
