package unnamed

/** A snapshot of a preferences DataStore (androidx datastore Preferences). */
typealias PreferenceSnapshot = androidx.datastore.preferences.core.Preferences
