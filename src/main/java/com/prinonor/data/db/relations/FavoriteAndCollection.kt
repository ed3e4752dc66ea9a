/*
 * Room query result that embeds a favorite row and attaches the collection whose id equals the
 * favorite's collection_id; the collection is null when no row matches.
 */
package com.prinonor.data.db.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity

data class FavoriteAndCollection(
    @Embedded val favoriteMangaEntity: FavoriteMangaEntity,
    @Relation(
        parentColumn = "collection_id",
        entityColumn = "id"
    )
    val collectionEntity: CollectionEntity?
)
