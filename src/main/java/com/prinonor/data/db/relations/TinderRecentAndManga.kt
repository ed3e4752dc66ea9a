/*
 * Room query result that embeds a TinderRecentEntity row and attaches the manga with the same
 * manga_id, which Room fetches through its relation lookup.
 */
package com.prinonor.data.db.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity

data class TinderRecentAndManga(
    @Embedded val tinderRecentEntity: TinderRecentEntity,
    @Relation(
        parentColumn = "manga_id",
        entityColumn = "manga_id"
    )
    val mangaEntity: MangaEntity
)
