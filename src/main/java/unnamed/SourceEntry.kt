package unnamed

/** One source of the backend's remote config: its id and its domain config (RemoteConfigFetcher). */
data class SourceEntry(val id: String, val config: DomainConfig)
