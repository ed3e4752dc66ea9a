package com.prinonor.data.db.entity.restricted

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A title blocked in the region, by its names and the source directories it has.
 */
@Entity(tableName = "restricted")
data class RestrictedEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val altNames: List<String>,
    val dirs: List<String>,
)
