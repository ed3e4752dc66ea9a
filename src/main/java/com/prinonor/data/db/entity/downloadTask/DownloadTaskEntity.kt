package com.prinonor.data.db.entity.downloadTask

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The chapters of one download work, kept under the work's task id.
 */
@Entity(tableName = "download_tasks")
data class DownloadTaskEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val mangaId: Long,
    val taskId: String,
    val chaptersIds: LongArray,
)
