package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The cached premium status SubscriptionRepository keeps between runs (a preferences DataStore).
 */
class SettingsStore(context: Context) {
    private val dataStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("subscription") }

    val store = Store()

    /** The settings as last read or written; edit writes through and stamps STATUS_TIMESTAMP. */
    inner class Store {
        private val current by lazy { runBlocking { dataStore.data.first() } }

        @Volatile
        private var written: Preferences? = null

        operator fun get(key: Preferences.Key<*>): Any? = (written ?: current)[key]

        suspend fun edit(transform: (Editor) -> Unit) {
            written = dataStore.edit {
                transform(Editor(it))
                it[STATUS_TIMESTAMP] = System.currentTimeMillis()
            }
        }
    }

    /** Sets a value; null removes it. */
    class Editor(private val preferences: MutablePreferences) {
        operator fun <T> set(key: Preferences.Key<T>, value: T?) {
            if (value == null) preferences.remove(key) else preferences[key] = value
        }
    }

    /** True when the time stored under the key is missing or older than maxAgeMillis. */
    fun isOutdated(maxAgeMillis: Long, key: Preferences.Key<Long>): Boolean {
        val time = store[key] as Long? ?: return true
        return System.currentTimeMillis() - time > maxAgeMillis
    }

    companion object {
        val PREMIUM = booleanPreferencesKey("premium")
        val EXPIRES_AT = stringPreferencesKey("premium_expires_at")
        val TRIAL = booleanPreferencesKey("premium_trial")
        val LEGACY_TRIAL = booleanPreferencesKey("trial")
        val STATUS_TIMESTAMP = longPreferencesKey("premium_status_time")
    }

    // acct: DispatchFunction2 kind 6 puts a value into the store's entries (nothing constructs that kind).
    private val entries = LinkedHashMap<String, Any?>()

    fun entries(): MutableMap<String, Any?> = entries

    // account: ScreenViewModel's sign-out logs its AnalyticsEvent 15 through this; the app's tracker is in no file.
    @JvmField
    val tracker: Tracker = object : Tracker {}
}
