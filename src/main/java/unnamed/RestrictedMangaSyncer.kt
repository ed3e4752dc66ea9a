/*
 * Brings the stored restricted-manga entries in line with the server's list. It fetches and parses
 * that list before any write, deletes stored ids the server no longer returns, and then upserts
 * every returned entry.
 */
package unnamed

import io.ktor.client.request.get

class RestrictedMangaSyncer(
	private val client: HttpClient,
	private val db: MangaRepository,
	providerConfigs: ProviderConfigs,
) {
	suspend fun sync() {
		val dao = db.progressDao

		val url = "${ProviderConfigs.baseUrl}/restricted-manga"
		val response = client.get(url)
		response.ensureSuccess()
		val json = response.parseJsonArray()
		val restrictedList = json.asJsonObjectList()
			.map { it.toRestricted() }

		// For example, stored ids {1,2,3} and server ids {2,3,4} delete 1 and upsert 2, 3 and 4.
		val trackedIds = db.loadCollections().map { it.id }.toSet()
		val restrictedIds = restrictedList.map { it.id }.toSet()
		// Stored entries that the server no longer lists
		val toRemove = trackedIds - restrictedIds

		// These guards skip the dao calls whenever there is nothing to pass.
		if (toRemove.isNotEmpty()) {
			dao.delete(*toRemove.toLongArray())
		}
		if (restrictedList.isNotEmpty()) {
			dao.upsert(*restrictedList.toTypedArray())
		}
	}

	/**
	 * A missing alt_names or dirs array becomes an empty list.
	 */
	private fun JsonObject.toRestricted() = RestrictedManga(
		id = getId(),
		name = getString("name"),
		altNames = getJSONArrayOrNull("alt_names")?.toStringList().orEmpty(),
		dirs = getJSONArrayOrNull("dirs")?.toStringList().orEmpty(),
	)
}
