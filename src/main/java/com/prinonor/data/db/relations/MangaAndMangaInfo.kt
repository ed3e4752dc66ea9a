/*
 * Room query result that embeds a manga row and attaches the manga info whose manga_id matches it;
 * the info field is typed non-null.
 */
package com.prinonor.data.db.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity

data class MangaAndMangaInfo(
    @Embedded val mangaEntity: MangaEntity,
    @Relation(
        parentColumn = "manga_id",
        entityColumn = "manga_id"
    )
    val mangaInfoEntity: MangaInfoEntity

)
