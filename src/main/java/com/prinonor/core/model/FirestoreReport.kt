/*
 * Carries one report's user, locale, timestamp, flags, source details and chapter progress, all
 * with defaults.
 */
package com.prinonor.core.model

import kotlinx.serialization.Serializable

/**
 * The generated serializer omits properties still equal to their defaults unless encodeDefaults is
 * enabled.
 */
@Serializable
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
