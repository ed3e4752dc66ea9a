/*
 * Room entity for the allManga table, with one row per mangaId holding the name, image and manga
 * URLs, flags, source and progress.
 */
package com.prinonor.ui.base.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "allManga",
)
data class Manga(
    @PrimaryKey(false) val mangaId: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "imgUrl") val imgUrl: String,
    @ColumnInfo(name = "urlManga") val urlManga: String,
    @ColumnInfo(name = "isNSFW") val isNSFW: Boolean,
    @ColumnInfo(name = "isLicensed") val isLicensed: Boolean,
    @ColumnInfo(name = "isDownload") val isDownload: Boolean,
    @ColumnInfo(name = "source") val source: String,
    @ColumnInfo(name = "progress") val progress: Float,
)
