/*
 * Room DAO for the history_search table: it streams saved searches, inserts one with replace on
 * conflict, and clears them all.
 */
package com.prinonor.data.db.entity.historySearch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface HistorySearchDao {

    /**
     * ORDER BY id DESC puts the row with the highest id first.
     */
    @Query("SELECT * FROM history_search ORDER BY id DESC")
    fun readHistorySearchFlowList() : Flow<List<HistorySearchEntity>>

    @Query("DELETE FROM history_search")
    suspend fun deleteHistorySearch()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistorySearch(historySearchEntity: HistorySearchEntity)
}
