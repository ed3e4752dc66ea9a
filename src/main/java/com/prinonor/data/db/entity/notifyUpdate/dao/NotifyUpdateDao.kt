/*
 * Declares suspend Room access to the notify_update table: lookup by manga_id, the whole table
 * ordered by new_chapters_count descending, an upsert, and deletes by id, by manga_id or of every
 * row.
 */
package com.prinonor.data.db.entity.notifyUpdate.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.prinonor.data.db.entity.notifyUpdate.NotifyUpdateEntity

@Dao
interface NotifyUpdateDao {
    /**
     * Returns null when no row has this manga_id, and if several rows share it, only the first row
     * the cursor yields is returned.
     */
    @Query("SELECT * FROM notify_update WHERE manga_id = :mangaId")
    suspend fun readNotifyUpdateByMangaId(mangaId: Long): NotifyUpdateEntity?

    @Query("SELECT * FROM notify_update ORDER BY new_chapters_count DESC")
    suspend fun readNotifyUpdateList(): List<NotifyUpdateEntity>

    @Upsert
    suspend fun upsertNotifyUpdate(notifyUpdateEntity: NotifyUpdateEntity)

    @Query("DELETE FROM notify_update WHERE id = :id")
    suspend fun deleteNotifyUpdateById(id: Long)

    @Query("DELETE FROM notify_update WHERE manga_id = :mangaId")
    suspend fun deleteNotifyUpdateByMangaId(mangaId: Long)

    @Query("DELETE FROM notify_update")
    suspend fun deleteAllNotifyUpdate()
}
