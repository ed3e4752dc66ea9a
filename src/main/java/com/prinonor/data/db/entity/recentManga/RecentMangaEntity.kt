/*
 * Room row in table "recent" pairing a manga id with a Chapter and a date, keyed by id.
 */
package com.prinonor.data.db.entity.recentManga

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.prinonor.data.db.entity.mangaInfo.model.Chapter

@Entity(tableName = "recent")
data class RecentMangaEntity(
    @PrimaryKey val id: Long,
    val mangaId: Long,
    val chapter: Chapter,
    val date: Long
)
