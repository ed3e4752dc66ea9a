/*
 * Room DAO for manga_info: it reads the info for one manga, upserts it, and clears the table.
 */
package com.prinonor.data.db.entity.mangaInfo.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity

@Dao
interface MangaInfoDao {

    /**
     * The query has no LIMIT. The implementation keeps only the first row it reads.
     */
    @Query("SELECT * FROM manga_info WHERE manga_id = :mangaId")
    suspend fun readMangaInfoByMangaId(mangaId: Long) : MangaInfoEntity?

    @Upsert
    suspend fun upsertMangaInfo(mangaInfoEntity: MangaInfoEntity)

    @Query("DELETE FROM manga_info")
    suspend fun deleteAllMangaInfo()
}
