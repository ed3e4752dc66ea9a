/*
 * Immutable value record pairing a row id and manga id with display fields, flags and a source
 * identifier.
 */
package com.prinonor.ui.base.model

data class TinderRecent(
    val id: Long,
    val mangaId: Long,
    val name: String,
    val imgUrl: String,
    val urlManga: String,
    val isNSFW: Boolean,
    val isLicensed: Boolean,
    val state: Boolean,
    val sourceID: String
)
