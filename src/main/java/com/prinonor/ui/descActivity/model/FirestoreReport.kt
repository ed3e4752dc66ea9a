/*
 * Holds one report record as flat fields with null, zero or false defaults; since every parameter
 * has a default, Kotlin also generates a no-argument constructor.
 */
package com.prinonor.ui.descActivity.model

data class FirestoreReport(
    val id: Long = 0,
    val user: String? = null,
    val locale: String? = null,
    val timeStamp: String? = null,
    val fullAccess: Boolean = false,
    val isNSFW: Boolean = false,
    val name: String? = null,
    val source: String? = null,
    val url: String? = null,
    val reportedChapterInfo: String? = null,
    val availableChapters: Int = 0,
    val lastReadChapter: String? = null
)
