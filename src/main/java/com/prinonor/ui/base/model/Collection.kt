/*
 * Room entity stored in the collection table, with a string uid primary key and rusName and
 * engName columns.
 */
package com.prinonor.ui.base.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "collection")
data class Collection(
    @PrimaryKey @ColumnInfo(name = "uid") val id: String,
    @ColumnInfo(name = "rusName") val rusName: String,
    @ColumnInfo(name = "engName") val engName: String,
)
