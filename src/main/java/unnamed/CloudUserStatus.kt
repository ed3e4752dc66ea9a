package unnamed

/**
 * The premium status the user's cloud document gives SubscriptionRepository: premium for an admin
 * (as CloudDatabaseImpl.checkPremium reads the same document), no expiry, trial unknown. Null when
 * the read failed.
 */
suspend fun CloudUserRepository.fetchStatus(): RemoteStatus? =
    fetchUserPermissions()?.let { RemoteStatus(it.isAdmin, null, null) }
