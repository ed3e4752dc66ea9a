/*
 * Wraps the database access objects in one repository that the rest of the app reads and writes
 * through. Most methods pass calls straight to one of them, and the list flows are taken from them
 * once when the repository is built. Reads of manga info go through the censorship filter, which
 * needs the current report list and the manga row, so each such read queries both again.
 * restoreBackup merges one backed-up manga, its info and its favorite entry into the stored rows
 * inside a single Room transaction, so if any step throws, none of its writes are kept.
 */
package com.prinonor.data.db.repository

import androidx.room.withTransaction

import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.MangaDatabase
import com.prinonor.data.db.entity.collection.CollectionEntity
import unnamed.CollectionDao
import unnamed.DownloadDao as DownloadTaskDao
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import unnamed.FavoritesDao as FavoriteMangaDao
import unnamed.SearchDao as HistorySearchDao
import com.prinonor.data.db.entity.manga.MangaEntity
import unnamed.MangaDao
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import unnamed.InfoDao as MangaInfoDao
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import unnamed.PreferenceDao as MangaPreferenceDao
import unnamed.PiracyDao
import unnamed.RecentDao as RecentMangaDao
import unnamed.ReportDao
import unnamed.RecentTinderDao as TinderRecentDao
import com.prinonor.data.db.relations.MangaAndMangaInfo

import java.io.File

class DatabaseRepository(
    val censorshipFilter: CensorshipFilter,
    val mangaDao: MangaDao,
    val favoriteMangaDao: FavoriteMangaDao,
    val mangaInfoDao: MangaInfoDao,
    val historySearchDao: HistorySearchDao,
    val mangaPreferenceDao: MangaPreferenceDao,
    val recentMangaDao: RecentMangaDao,
    val tinderRecentDao: TinderRecentDao,
    val reportDao: ReportDao,
    val collectionDao: CollectionDao,
    val downloadTaskDao: DownloadTaskDao,
    val piracyDao: PiracyDao,
    val database: MangaDatabase
) {
    /**
     * These flows are taken once at construction, so every caller shares the same flow objects for
     * this repository instance.
     */
    val readMangaListByDownloadFlow = mangaDao.readMangaListByDownload()
    val readFavoriteWithMangaListFlow = favoriteMangaDao.readFavoriteWithMangaList()
    val readFavoriteMangaListFlow = favoriteMangaDao.readFavoriteMangaList()
    val readHistorySearchFlowList = historySearchDao.readHistorySearchList()
    val readRecentWithMangaListFlow = recentMangaDao.readRecentWithMangaList()
    val readTinderRecentWithMangaListFlow = tinderRecentDao.readTinderRecentWithMangaList()
    val readCollectionListFlow = collectionDao.readCollectionListFlow()

    suspend fun customUpsertManga(manga: List<MangaEntity>) =
        mangaDao.customUpsertManga(manga)

    suspend fun deleteCollection(collectionEntity: CollectionEntity) =
        collectionDao.deleteCollection(collectionEntity)

    suspend fun insertFavoriteManga(vararg favoriteMangaEntity: FavoriteMangaEntity) =
        favoriteMangaDao.insertFavoriteManga(*favoriteMangaEntity)

    suspend fun readMangaById(mangaId: Long) =
        mangaDao.readMangaById(mangaId)

    /**
     * Returns null when no info row exists; otherwise the row is returned only after the filter
     * has seen the full report list and the manga row for the same id.
     */
    suspend fun readMangaInfoByMangaId(mangaId: Long): MangaInfoEntity? =
        mangaInfoDao.readMangaInfoByMangaId(mangaId)?.let { mangaInfo ->
            censorshipFilter.filterAdultContent(mangaInfo, readReportList(), readMangaById(mangaId))
        }

    /**
     * The manga entity is passed through unchanged; only the info half of the pair is replaced by
     * the filtered copy.
     */
    suspend fun readMangaWithMangaInfoByMangaId(mangaId: Long): MangaAndMangaInfo? =
        mangaDao.readMangaWithMangaInfoByMangaId(mangaId)?.let { mangaAndMangaInfo ->
            val mangaInfo = mangaAndMangaInfo.mangaInfoEntity
            val reportList = readReportList()
            val filteredMangaInfo =
                censorshipFilter.filterAdultContent(mangaInfo, reportList, mangaAndMangaInfo.mangaEntity)
            MangaAndMangaInfo(
                mangaEntity = mangaAndMangaInfo.mangaEntity,
                mangaInfoEntity = filteredMangaInfo
            )
        }

    suspend fun readPiracyList() =
        piracyDao.readPiracyList()

    suspend fun readRecentMangaChapterByMangaId(mangaId: Long) =
        recentMangaDao.readRecentMangaChapterByMangaId(mangaId)

    suspend fun readReportList() =
        reportDao.readReportList()

    suspend fun restoreBackup(
        manga: MangaEntity,
        mangaInfo: MangaInfoEntity?,
        favoriteManga: FavoriteMangaEntity
    ) {
        database.withTransaction {
            val collection = favoriteManga.collectionId

            // A backed-up manga is matched to an existing row by its URL and source, not by the
            // mangaId stored in the backup.
            val remoteDbManga = mangaDao.readMangaByUrlAndSource(manga.urlManga, manga.source)
            // An existing row keeps all of its stored fields except progress, which comes from the
            // backup.
            val remoteDbTempManga = remoteDbManga?.copy(
                progress = manga.progress
            )
            var hasLocalImages = false
            // Chapter paths are kept only while their images still exist on disk
            val restoredMangaInfo = mangaInfo?.copy(
                chapters = mangaInfo
                    .chapters
                    .map {
                        // A path is kept only if it is non-empty and exists on disk; for example,
                        // a path whose directory has since been deleted becomes "".
                        val imagesDirectory = if (it.path.isNotEmpty() && File(it.path).exists()) {
                            it.path
                        } else ""
                        it.copy(path = imagesDirectory)
                    }
                    .also {
                        if (it.any { it.path.isNotEmpty() }) hasLocalImages = true
                    }
            )
            val restoredMangaId: Long
            var restoredMangaInfoEntity: MangaInfoEntity? = null

            // When no matching row exists, the manga is written with mangaId 0L, and the id
            // returned by the upsert becomes the id that the info and favorite rows point to.
            if (remoteDbTempManga == null) {
                restoredMangaId = mangaDao.upsertManga(
                    manga.copy(
                        mangaId = 0L,
                        isDownload = hasLocalImages
                    )
                )
            } else {
                restoredMangaId = remoteDbTempManga.mangaId

                // When the manga already exists, its stored info is merged with the backup's info
                // rather than simply overwritten.
                val remoteMangaInfo = mangaInfoDao.readMangaInfoByMangaId(restoredMangaId)
                // This is null when no info is stored, and the backup's info is then written at
                // the fallback below.
                val mergedMangaInfo = remoteMangaInfo?.let {
                    if (mangaInfo != null) {
                        // Chapters are keyed by URL, so if the backup holds duplicate URLs, the
                        // last one wins. Their paths are checked on disk in the same way as above.
                        val localChapters = mangaInfo.chapters
                            .associateBy { localChapter -> localChapter.url }
                            .mapValues { (_, localChapter) ->
                                val imagesDirectory = if (
                                    localChapter.path.isNotEmpty() && File(localChapter.path).exists()
                                ) localChapter.path else ""
                                localChapter.copy(path = imagesDirectory)
                            }

                        // The backup list wins when it is not shorter, otherwise it only replaces matching chapters
                        val finalChapters = if (localChapters.size >= it.chapters.size) {
                            localChapters.values.toList()
                        } else {
                            it.chapters.map { remoteChapter ->
                                localChapters[remoteChapter.url] ?: remoteChapter
                            }
                        }
                        // This replaces the flag set from the backup chapters, so it reflects the
                        // merged list.
                        hasLocalImages = finalChapters.any { chapter -> chapter.path.isNotEmpty() }

                        it.copy(chapters = finalChapters)

                    } else it.also { stored ->
                        hasLocalImages = stored.chapters.any { chapter -> chapter.path.isNotEmpty() }
                    }
                }

                restoredMangaInfoEntity = mergedMangaInfo

                // The stored mangaId is kept, so existing rows that refer to it stay linked.
                upsertManga(
                    remoteDbTempManga.copy(
                        isDownload = hasLocalImages
                    )
                )
            }

            // Merged info keeps its stored id. Otherwise the backup's info is inserted with id 0L
            // under the restored mangaId. If neither exists, no info is written.
            restoredMangaInfoEntity?.let {
                upsertMangaInfo(it)
            } ?: restoredMangaInfo?.let {
                mangaInfoDao.upsertMangaInfo(
                    it.copy(id = 0L, mangaId = restoredMangaId)
                )
            }

            // A favorite that already exists for this manga is left untouched, including its
            // collection.
            val favoriteMangaEntity = favoriteMangaDao.readFavoriteMangaByMangaId(restoredMangaId)

            if (favoriteMangaEntity == null) {
                insertFavoriteManga(favoriteManga.copy(id = 0L, mangaId = restoredMangaId))

                // The "read" and "progress" collection ids never get a collection row created
                // here. Any other id is upserted, passed as all three constructor arguments.
                if (
                    collection != "read" &&
                    collection != "progress"
                ) {
                    upsertCollection(CollectionEntity(collection, collection, collection))
                }
            }
        }
    }

    fun readFavoriteMangaByMangaIdFlow(mangaId: Long) =
        favoriteMangaDao.readFavoriteMangaByMangaIdFlow(mangaId)

    suspend fun deleteFavoriteMangaById(id: Long) =
        favoriteMangaDao.deleteFavoriteMangaById(id)

    suspend fun deleteAllFavorites() =
        favoriteMangaDao.deleteAllFavoriteManga()

    suspend fun getFavoriteMangaList() =
        favoriteMangaDao.readFavoriteWithMangaInfoList()

    suspend fun getMangaWithInfoList() =
        mangaDao.readMangaWithMangaInfoList()

    fun readMangaPreference(mangaId: Long) =
        mangaPreferenceDao.readMangaPreferenceFlowByMangaId(mangaId)

    suspend fun updateFavoriteManga(vararg favoriteMangaEntity: FavoriteMangaEntity) =
        favoriteMangaDao.updateFavoriteManga(*favoriteMangaEntity)

    suspend fun upsertCollection(vararg collectionEntity: CollectionEntity) =
        collectionDao.upsertCollection(*collectionEntity)

    suspend fun upsertManga(vararg manga: MangaEntity) =
        mangaDao.upsertManga(*manga)

    suspend fun upsertMangaInfo(mangaInfo: MangaInfoEntity) =
        mangaInfoDao.upsertMangaInfo(mangaInfo)

    suspend fun upsertMangaPreference(mangaPreference: MangaPreferenceEntity) =
        mangaPreferenceDao.upsertMangaPreference(mangaPreference)
}
