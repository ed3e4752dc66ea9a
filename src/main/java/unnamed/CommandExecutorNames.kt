package unnamed

import androidx.datastore.preferences.core.Preferences

/*
 * CommandExecutor's names (a source account's profile refresh) over the built classes.
 */

/** A failed boxed result (the stdlib's Result.Failure stand-in that CallResult reads). */
typealias Failure = xz6

/** The user stored for a source under "<source>_user" (UserSettings.getUser reads it back). */
typealias ProfileEntry = StoredUser

/**
 * A source's profile load. The built (Gen-2) parsers have no profile loader, so there is nothing to
 * load: null, which CommandExecutor treats like an empty load. (The newer source files name theirs
 * fetchCurrentUser/getCurrentUser/getCurrentUserProfile/userProfile...; none of them is built.)
 */
@Suppress("RedundantSuspendModifier")
suspend fun MangaSourceApi.load(): UserProfile? = null

/** Runs a store edit given as a raw Java transform (SetConfigAction, RemoveEntryAction) on the settings. */
fun SharedStateLoader.dispatch(action: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    update { prefs -> (action as Function1<Preferences, Any?>).invoke(prefs); prefs }
}
