/*
 * Holds the genre blocklists. The default list contains every premium entry plus extra ones, and
 * isNSFW checks only against the default list.
 */
@file:JvmName("CensorshipFilterKt")

package com.prinonor.core.utils

val premiumFilter = listOf("эротика", "хэнтай", "хентай", "bdsm", "18_плюс", "lgbt", "18+")

val defaultFilter = listOf("яой", "юри", "юрі", "eччі") + premiumFilter

fun List<String>.isNSFW(): Boolean {
    val bannedGenre = firstOrNull {
        it.lowercase() in defaultFilter
    }
    return bannedGenre.isNullOrBlank().not()
}
