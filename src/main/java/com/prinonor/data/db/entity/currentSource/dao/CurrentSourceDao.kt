/*
 * Room data access for the current_source table: an upsert, a one-shot suspend read and a Flow
 * read that emits again when the table changes.
 */
package com.prinonor.data.db.entity.currentSource.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

import com.prinonor.data.db.entity.currentSource.CurrentSourceEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface CurrentSourceDao {

    @Upsert
    suspend fun upsertCurrentSource(currentSourceEntity: CurrentSourceEntity)

    /**
     * For a single-entity result, only the first row is returned, or null when the table is empty.
     */
    @Query("SELECT * FROM current_source")
    fun readCurrentSourceFlow(): Flow<CurrentSourceEntity?>

    @Query("SELECT * FROM current_source")
    suspend fun readCurrentSource(): CurrentSourceEntity?
}
