/*
 * Builds PreferenceDelegate settings over a SharedStateLoader. Each factory makes a
 * Preferences.Key from the name and boxes its default. A read then gives the stored value, or that
 * default while the key is unset, and a write goes through the loader's update.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

/**
 * The typed settings of a SharedStateLoader: each reads and writes one key, with the default given.
 */
public final class PreferenceDelegates {
    public static PreferenceDelegate intPreference(SharedStateLoader store, String name, int defaultValue) {
        return new PreferenceDelegate(store, new Preferences.Key(name), defaultValue);
    }

    public static PreferenceDelegate booleanPreference(SharedStateLoader store, String name, boolean defaultValue) {
        return new PreferenceDelegate(store, new Preferences.Key(name), defaultValue);
    }

    public static PreferenceDelegate floatPreference(SharedStateLoader store, String name, float defaultValue) {
        return new PreferenceDelegate(store, new Preferences.Key(name), defaultValue);
    }

    /**
     * No default is passed in: a read gives -1 while the key is unset.
     */
    public static PreferenceDelegate longPreference(SharedStateLoader store, String name) {
        return new PreferenceDelegate(store, new Preferences.Key(name), -1L);
    }

    public static PreferenceDelegate stringPreference(SharedStateLoader store, String name, String defaultValue) {
        return new PreferenceDelegate(store, new Preferences.Key(name), defaultValue);
    }

    /**
     * The default is null, so a read gives null until a value is set, and setting null removes the
     * key again.
     */
    public static PreferenceDelegate nullableStringPreference(SharedStateLoader store, String name) {
        return new PreferenceDelegate(store, new Preferences.Key(name), null);
    }

    private PreferenceDelegates() {
    }
}
