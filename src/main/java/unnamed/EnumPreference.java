/*
 * Converts an enum setting to and from the string that PreferenceDelegate stores. Writes store the
 * constant's name, and reads look that name up in entries, falling back to defaultValue.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.reflect.KProperty;

/**
 * An enum setting, stored under its key as the constant's name; an unknown or missing name reads as the
 * default.
 */
public final class EnumPreference extends PreferenceDelegate {
    public final Enum defaultValue;
    public final List<? extends Enum> entries;

    public EnumPreference(SharedStateLoader store, String name, Enum defaultValue, List<? extends Enum> entries) {
        // The delegate's default is the default constant's name, so an unset key reads back as
        // that name and resolves to defaultValue.
        super(store, new Preferences.Key(name), defaultValue.name());
        this.defaultValue = defaultValue;
        this.entries = entries;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Object stored = super.getValue(thisRef, property);
        // The first entry whose name equals the stored string wins. A null or unknown name matches
        // none and falls through to defaultValue.
        for (Enum entry : entries) {
            if (entry.name().equals(stored)) {
                return entry;
            }
        }
        return defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        // Only the name is stored, and a null value is handed on as null.
        super.setValue(thisRef, property, value != null ? ((Enum) value).name() : null);
    }

    public final Object readValue(Object thisRef, KProperty property) {
        return getValue(thisRef, property);
    }
}
