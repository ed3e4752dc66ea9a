/*
 * Room DAO for the manga table. It reads by URL, id, download flag or source name, optionally
 * joined to manga info. Besides plain insert, update and upsert, customUpsertManga merges a batch
 * by URL inside one transaction and hands the stored copies back to the caller.
 */
package com.prinonor.data.db.entity.manga.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.relations.MangaAndMangaInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface MangaDao {

    @Query("SELECT * FROM manga WHERE url_manga = :urlManga LIMIT 1")
    suspend fun readMangaByUrl(urlManga: String) : MangaEntity?

    @Query("SELECT * FROM manga WHERE manga_id = :id LIMIT 1")
    suspend fun readMangaById(id: Long) : MangaEntity?

    @Transaction
    @Query("SELECT * FROM manga WHERE manga_id = :mangaId")
    suspend fun readMangaWithMangaInfoByMangaId(mangaId: Long) : MangaAndMangaInfo?

    @Transaction
    @Query("SELECT * FROM manga WHERE is_download = :download")
    suspend fun readMangaWithMangaInfoListByDownload(download : Boolean) : List<MangaAndMangaInfo>

    /**
     * Sorted by manga_id descending, so the highest id is emitted first.
     */
    @Query("SELECT * FROM manga WHERE is_download = :download ORDER BY manga_id DESC")
    fun readMangaListByDownloadFlow(download: Boolean) : Flow<List<MangaEntity>>

    @Query("SELECT * FROM manga WHERE source_name = :source")
    suspend fun readMangaListBySource(source: String) : List<MangaEntity>

    /**
     * With ABORT, a constraint conflict throws instead of overwriting. The returned Long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertManga(mangaEntity: MangaEntity) : Long

    @Update
    suspend fun updateManga(mangaEntity: MangaEntity)

    @Upsert
    suspend fun upsertManga(vararg mangaEntity: MangaEntity)

    // Manga already stored under the same URL keep their id and download flag.
    @Transaction
    suspend fun customUpsertManga(mangaList: List<MangaEntity>): List<MangaEntity> {
        // A list of two, one new URL and one known URL with id 7, returns the new one with its
        // fresh id and the known one with id 7 and its stored download flag.
        return mangaList.map { manga ->
            val existingManga = readMangaByUrl(manga.urlManga)
            // A URL match decides between insert and update, so the incoming mangaId is ignored in
            // both cases.
            if (existingManga == null) {
                val newId = insertManga(manga)
                manga.copy(mangaId = newId)
            } else {
                val updatedManga = manga.copy(
                    mangaId = existingManga.mangaId,
                    isDownload = existingManga.isDownload
                )
                // updateManga matches on the primary key, which is why mangaId is copied from the
                // stored row first.
                updateManga(updatedManga)
                updatedManga
            }
        }
    }
}
