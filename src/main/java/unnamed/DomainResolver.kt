package unnamed

/**
 * DomainResolver is the program's settings store, UserSettings: its callers ask it for a source's
 * config and auth token (the sources), setPaymentPending (BackoffRetry), the remote config keys
 * (RemoteConfigFetcher) and the current source (SearchViewModel2), all UserSettings members.
 */
typealias DomainResolver = UserSettings

// SearchViewModel2's names for UserSettings members.
fun DomainResolver.isProgressEnabled(): Boolean = isMangaProgressEnabled()

fun DomainResolver.hasDefaultCategory(): Boolean = isDefaultCollectionEnabled()

fun DomainResolver.defaultCategoryId(): String? = getDefaultCollectionId()
