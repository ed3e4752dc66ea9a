/*
 * Room row in "report_table" holding a url and a name; Room generates the id when a row is
 * inserted with id 0.
 */
package com.prinonor.data.db.entity.report

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "report_table")
data class ReportEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val url: String,
    val name: String,
)
