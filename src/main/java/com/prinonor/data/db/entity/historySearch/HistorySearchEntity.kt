package com.prinonor.data.db.entity.historySearch

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One past search query.
 */
@Entity(tableName = "history_search")
data class HistorySearchEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val history: String,
)
