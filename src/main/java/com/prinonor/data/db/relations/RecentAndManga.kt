/*
 * Room query result that embeds a recent-read row and attaches the manga whose manga_id equals the
 * recent row's manga_id.
 */
package com.prinonor.data.db.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity

data class RecentAndManga(
    @Embedded val recentMangaEntity: RecentMangaEntity,
    @Relation(
        parentColumn = "manga_id",
        entityColumn = "manga_id"
    )
    val mangaEntity: MangaEntity
)
