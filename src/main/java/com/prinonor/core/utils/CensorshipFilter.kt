/*
 * Decides what content a user may see. Pirated titles are marked as licensed. Manga info loses its
 * chapter list when it is censored or licensed, and genres, the NSFW flag or a matching report can
 * make it censored. Full access in preferences skips every check here except filterPiracy. The
 * premium state decides which genre blocklist applies.
 */
package com.prinonor.core.utils

import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.piracy.PiracyEntity
import com.prinonor.data.db.entity.report.ReportEntity
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.preference.SharedPrefHelper

class CensorshipFilter(
    val sharedPrefHelper: SharedPrefHelper,
    val premiumChecker: PremiumChecker
) {

    companion object {
        @JvmStatic
        fun filterPiracy(
            mangaEntity: MangaEntity,
            piracyList: List<PiracyEntity>
        ): MangaEntity {
            var result = mangaEntity
            for (piracy in piracyList) {
                // A piracy entry matches by name, ignoring case, or by the manga URL with all
                // slashes removed, so "/abc/" becomes "abc". The first match ends the loop.
                val condition1 = piracy.names.any {
                    it.lowercase() == mangaEntity.name.lowercase()
                }
                val condition2 = piracy.dirs.contains(mangaEntity.urlManga.replace("/", ""))
                if (condition1 or condition2) {
                    // Pirated titles are marked as licensed so access to them is denied
                    result = mangaEntity.copy(isLicensed = true)
                    break
                }
            }
            return result
        }
    }

    fun filterAdultContent(
        mangaInfoEntity: MangaInfoEntity,
        reportEntityList: List<ReportEntity>,
        mangaEntity: MangaEntity?
    ): MangaInfoEntity {
        if (sharedPrefHelper.isFullAccess) return mangaInfoEntity

        // The title is censored if any non-blank genre is on the active blocklist or if the
        // entity's NSFW flag is set.
        var isCensored = mangaInfoEntity.genres.firstOrNull {
            it.lowercase() in getCensorshipList()
        }.isNullOrBlank().not() or (mangaEntity?.isNSFW ?: false)

        if (!isCensored) {
            // Reports match by the slash-free URL, or when a report name appears inside rusName,
            // engName and origName joined together, ignoring case.
            val urlManga = mangaEntity
                ?.urlManga
                ?.replace("/", "")

            isCensored = reportEntityList.find { it.url == urlManga } != null ||
                    reportEntityList.find {
                        "${mangaInfoEntity.rusName}${mangaInfoEntity.engName}${mangaInfoEntity.origName}"
                            .lowercase()
                            .contains(it.name.lowercase())
                    } != null
        }

        // Only the chapter list is cleared, and all other info is kept.
        return mangaInfoEntity.copy(
            chapters = if (isCensored || isAccessDenied(mangaEntity)) emptyList()
            else mangaInfoEntity.chapters
        )
    }

    fun removeNSFW(filterRemote: FilterRemote): FilterRemote {
        if (sharedPrefHelper.isFullAccess) return filterRemote

        // Genres and tags are compared by lowercase name against the active blocklist.
        val genres = filterRemote.genres.filter {
            it.name.lowercase() !in getCensorshipList()
        }
        val tags = filterRemote.tags.filter {
            it.name.lowercase() !in getCensorshipList()
        }
        return filterRemote.copy(
            genres = genres,
            tags = tags
        )
    }

    fun getCensorshipList(): List<String> {
        // Takes the latest cached premium value without suspending, and counts as non-premium
        // until a value exists. The cast throws unless premiumChecker is a PremiumCheckerImpl.
        val isPremium = (premiumChecker as PremiumCheckerImpl).isPremium.replayCache.firstOrNull() ?: false
        return if (isPremium) premiumFilter else defaultFilter
    }

    fun isAccessDenied(mangaEntity: MangaEntity?): Boolean {
        return if (sharedPrefHelper.isFullAccess) false
        else mangaEntity?.isLicensed == true
    }
}
