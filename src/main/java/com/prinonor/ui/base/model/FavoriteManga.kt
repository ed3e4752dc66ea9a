/*
 * Room entity for the favorites table that ties a mangaId to a collectionId, with a new-chapter
 * count and a following flag; the 0L default id lets Room generate the key.
 */
package com.prinonor.ui.base.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class FavoriteManga(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "mangaId") val mangaId: Long,
    @ColumnInfo(name = "collectionId") val collectionId: String = "Читаю",
    @ColumnInfo(name = "newChaptersCount") val newChaptersCount: Int = 0,
    @ColumnInfo(name = "isFollowing") val isFollowing: Boolean = true,
)
