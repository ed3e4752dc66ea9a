package unnamed

/** The callers cast an AppProvider to this name to read its context: one class under both names. */
typealias AppProviderImpl = AppProvider
