package unnamed

import androidx.datastore.preferences.core.Preferences

/** A settings store key holding a string (the "<source>_config" keys). */
typealias PreferenceKey = Preferences.Key<String>
