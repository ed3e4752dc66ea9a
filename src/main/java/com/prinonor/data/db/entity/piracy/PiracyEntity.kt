/*
 * Room row for table "piracy" whose list columns need a type converter.
 */
package com.prinonor.data.db.entity.piracy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "piracy")
data class PiracyEntity(
    @PrimaryKey val id: Long,
    val names: List<String>,
    val dirs: List<String>
)
