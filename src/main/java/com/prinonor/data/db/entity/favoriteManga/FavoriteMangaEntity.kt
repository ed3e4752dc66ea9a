package com.prinonor.data.db.entity.favoriteManga

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One favourite: the manga, the collection it sits in and how many new chapters it has.
 */
@Entity(tableName = "favorites")
@kotlinx.serialization.Serializable
data class FavoriteMangaEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val mangaId: Long,
    val collectionId: String,
    val newChaptersCount: Int = 0,
    val isFollowing: Boolean = true,
)
