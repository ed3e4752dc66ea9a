package unnamed

/**
 * The user's cloud documents (Firestore in CloudUserRepository): exported favourites, the banned
 * and licensed lists and the user's permission flags.
 */
interface CloudRepository {
    suspend fun refreshFavorites(): Boolean

    suspend fun fetchBannedList(): List<BannedEntry>

    suspend fun fetchLicensedList(): List<PiracyRecordId>

    suspend fun fetchUserPermissions(): UserPermissions?

    suspend fun saveFavoriteChunks(text: String): Boolean
}
