package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The holder of a preferences DataStore whose stored values CoroutineTask kind 13 reads once (no class
 * of the files holds that body; written from it: the member it reads).
 */
interface NotificationProvider {
    val dataStore: DataStore<Preferences>
}
