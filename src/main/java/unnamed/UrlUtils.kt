package unnamed

import kotlinx.serialization.builtins.ListSerializer

object UrlUtils {
    /** Reads a backup file's text, as SyncRepository.fetchAndMergeChapters writes it. */
    fun parseBackup(json: String): List<FavoriteBackup> =
        JsonDefaults.json.decodeFromString(ListSerializer(FavoriteBackup.serializer()), json)
}
