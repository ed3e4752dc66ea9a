/*
 * Room DAO for the download_queue table, where each row is keyed by manga_id; it reads every
 * queued id or one row, inserts with replace on conflict, and deletes by manga id.
 */
package com.prinonor.data.db.entity.downloadQueue.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prinonor.data.db.entity.downloadQueue.DownloadQueueEntity

@Dao
interface DownloadQueueDao {

    /**
     * The query has no ORDER BY, so the ids come back in no guaranteed order.
     */
    @Query("SELECT manga_id FROM download_queue")
    suspend fun readDownloadQueueIds() : List<Long>

    @Query("SELECT * FROM download_queue WHERE manga_id = :id LIMIT 1")
    suspend fun readDownloadQueueById(id : Long) : DownloadQueueEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadQueue(downloadQueueEntity: DownloadQueueEntity)

    @Query("DELETE FROM download_queue WHERE manga_id = :id")
    suspend fun deleteDownloadQueueById(id : Long)
}
