/*
 * Room query result that embeds a favorite row and attaches the manga whose manga_id equals the
 * favorite's manga_id, which Room loads with a second query.
 */
package com.prinonor.data.db.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity

data class FavoriteAndManga(
    @Embedded val favoriteMangaEntity: FavoriteMangaEntity,
    @Relation(
        parentColumn = "manga_id",
        entityColumn = "manga_id"
    )
    val mangaEntity: MangaEntity
)
