package com.prinonor.ui.base.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "historySearch",
)
/**
 * PrimaryKey(true) is autoGenerate, so an id of 0 lets Room assign one.
 */
data class HistorySearch(
    @PrimaryKey(true) val id: Long,
    @ColumnInfo(name = "history") val history: String,
)
