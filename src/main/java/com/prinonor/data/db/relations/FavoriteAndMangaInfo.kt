/*
 * Room query result that embeds a favorite row and attaches the manga info sharing its manga_id;
 * the info is null when no such row exists.
 */
package com.prinonor.data.db.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity

data class FavoriteAndMangaInfo(
    @Embedded val favoriteMangaEntity: FavoriteMangaEntity,
    @Relation(
        parentColumn = "manga_id",
        entityColumn = "manga_id"
    )
    val mangaInfoEntity: MangaInfoEntity?
)
