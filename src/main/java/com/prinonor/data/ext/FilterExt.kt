/*
 * Hides adult content. A manga's chapters are emptied when its genres match the adult list or a
 * report names it. Filter options lose adult genres and tags unless NSFW display is on.
 */
package com.prinonor.data.ext

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.report.ReportEntity
import com.prinonor.data.parser.model.FilterRemote

/**
 * Matched against lowercased names, so entries must stay lowercase.
 */
val adultGenres = listOf(
    "эротика",
    "хэнтай",
    "хентай",
    "bdsm",
    "яой",
    "юри",
    "юрі",
    "eччі",
    "18_плюс",
    "этти",
    "lgbt",
)

fun MangaInfoEntity.filterAdultContent(
    nsfw: Boolean, reportEntityList: List<ReportEntity>, url: String
): MangaInfoEntity {
    return when {
        nsfw -> this
        // Either an adult genre or a report whose url equals the given url clears chapters; for
        // example, genres ["Drama","Яой"] match through "яой".
        genres.isNSFW() || reportEntityList.find { it.url == url } != null -> this.copy(
            chapters = emptyList()
        )

        // The three names are joined with no separator, so a report name matches as a substring of
        // one name or across a join.
        reportEntityList.find {
            "$rusName$engName$origName".contains(it.name)
        } != null -> this.copy(chapters = emptyList())

        else -> this.copy()
    }
}

fun List<String>.isNSFW(): Boolean {
    // Gives true at the first genre whose lowercase form is listed; an empty list gives false.
    return find { adultGenres.contains(it.lowercase()) }?.isNotBlank() ?: false
}

/**
 * Returns this same instance when showNSFW is true. Otherwise it builds a new FilterRemote with
 * adult genres and tags removed and the other fields copied.
 */
fun FilterRemote.removeNSFW(showNSFW: Boolean): FilterRemote {
    return if (!showNSFW) {
        val filteredGenres =
            this.genres.filter { !adultGenres.contains(it.name.lowercase()) }
        val filteredTags =
            this.tags.filter { !adultGenres.contains(it.name.lowercase()) }
        FilterRemote(
            types = this.types,
            genres = filteredGenres,
            tags = filteredTags,
            statuses = this.statuses,
            yearFrom = this.yearFrom,
            yearTo = this.yearTo,
        )
    } else this
}
