package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * One stored setting of a SharedStateLoader: reads the key's value, or the default while it is unset, and
 * writes a new value back through the loader (null removes the key).
 */
open class PreferenceDelegate(val store: SharedStateLoader, val key: Preferences.Key<Any?>, val default: Any?) :
    ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = store.getOrCreateState()[key] ?: default

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        store.update { prefs ->
            val edit = prefs as MutablePreferences
            if (value == null) edit.remove(key) else edit[key] = value
            edit
        }
    }
}
