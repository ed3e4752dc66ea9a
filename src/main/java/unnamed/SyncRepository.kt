/*
 * Exports favorites to a JSON string and restores them from one. Export reads favorite records
 * from the database and joins them by manga id with the loaded favorite items. Import parses the
 * text and restores each entry through its own transaction call.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.builtins.ListSerializer

class SyncRepository(private val client: MangaRepository, private val converter: BackupConverter) {

    public suspend fun fetchAndMergeChapters(): String {
        val linkedFavorites = this.client.loadFavoriteItems()
        val favoritesDao = this.client.favoritesDao
        val favoriteRecords: List<FavoriteRecord> = CoroutineCalls.runDatabaseCall(
            favoritesDao.database,
            true,
            true,
            FavoritesQuery(favoritesDao, 0.toByte())
        )
        // If two items share a manga id, associateBy keeps the later one.
        val mangaById = linkedFavorites.associateBy { it.manga.id }
        val entries = ArrayList<FavoriteBackup>()

        for (record in favoriteRecords) {
            val mangaRecord = mangaById[record.favorite.mangaId]

            // Records with no matching loaded item are dropped, so three records with two matches
            // yield two entries.
            val entry = if (mangaRecord != null) {
                FavoriteBackup(mangaRecord.manga, record.category, record.favorite)
            } else {
                null
            }

            if (entry != null) {
                entries.add(entry)
            }
        }

        return JsonDefaults.json.encodeToString(ListSerializer(FavoriteBackup.serializer()), entries)
    }

    public suspend fun importChapterJson(json: String?) {
        if (json != null && !json.isBlank()) {
            val data = try {
                UrlUtils.parseBackup(json)
            } catch (t: CancellationException) {
                throw t
            } catch (t: InterruptedException) {
                throw t
            } catch (t: Throwable) {
                throw BackupFormatException(t)
            }

            for (entry in data) {
                val repository = this.client
                val restoreTask = FavoriteRestoreTask(repository, entry.manga, entry.category, entry.favorite, null)
                // Each entry gets a separate withTransaction call rather than one transaction for
                // the whole list.
                DatabaseTransactions.withTransaction(repository.database, TransactionBlock(0.toByte(), null, restoreTask))
            }
        } else {
            // Null or blank input is rejected with a BackupFormatException that has no cause.
            throw BackupFormatException(null)
        }
    }
}
