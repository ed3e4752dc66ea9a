package com.prinonor.data.db.entity.licensed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A licensed title and where the partner offers it.
 */
@Entity(tableName = "licensed")
data class LicensedEntity(
    @PrimaryKey val id: Long,
    val partnerId: String,
    val name: String,
    val url: String,
    val altNames: List<String>,
)
