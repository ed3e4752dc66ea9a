/*
 * Declares the Room operations on the recent table: upserting a row, reading a row or only its
 * chapter by manga id, listing rows newest first with their manga, and deleting a row by id.
 */
package com.prinonor.data.db.entity.recentManga.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import com.prinonor.data.db.relations.RecentAndManga

@Dao
interface RecentMangaDao {

    @Upsert(entity = RecentMangaEntity::class)
    suspend fun upsertRecentManga(recentMangaEntity: RecentMangaEntity)

    /**
     * Matches on manga_id, not on the row id, and returns null when no row has that manga id.
     */
    @Query("SELECT * FROM recent WHERE manga_id = :mangaId")
    suspend fun readRecentMangaByMangaId(mangaId: Long): RecentMangaEntity?

    @Query("SELECT chapter FROM recent WHERE manga_id = :mangaId")
    suspend fun readRecentMangaChapterByMangaId(mangaId: Long): Chapter?

    @Transaction
    @Query("SELECT * FROM recent ORDER BY date DESC")
    suspend fun readRecentWithMangaList(): List<RecentAndManga>

    @Query("DELETE FROM recent WHERE id = :id")
    suspend fun deleteRecentMangaById(id: Long)
}
