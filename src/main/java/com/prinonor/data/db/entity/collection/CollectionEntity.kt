package com.prinonor.data.db.entity.collection

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourites collection, named in Russian and English.
 */
@Entity(tableName = "collections")
@kotlinx.serialization.Serializable
data class CollectionEntity(
    @PrimaryKey val id: String,
    val rusName: String,
    val engName: String,
)
