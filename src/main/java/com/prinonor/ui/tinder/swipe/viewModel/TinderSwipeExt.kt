package com.prinonor.ui.tinder.swipe.viewModel

import com.prinonor.data.db.relations.FavoriteAndMangaInfo
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.TinderMangaRemote
import com.prinonor.ui.base.model.TinderManga

/**
 * Names of the filter's genres and tags that occur more than once among the favourites' genres,
 * type names left out; of those ranked by count, the less frequent half is kept (with 5 names the
 * last 3, with 1 name that one).
 */
fun List<FavoriteAndMangaInfo>.getLikeableGenres(filter: FilterRemote): List<String> {
    val ranking = mapNotNull { it.mangaInfoEntity?.genres }
        .flatten()
        .groupingBy { it }
        .eachCount()
        .filterKeys { name -> filter.types.none { it.name == name } }
        .filterValues { it > 1 }
        .toList()
        .sortedByDescending { it.second }
        .map { it.first }
        .let { it.drop((it.size / 2f).toInt()) }
    val names = (filter.genres + filter.tags).map { it.name }
    return ranking.filter { it in names }
}

/**
 * The filter with only the named genres and tags, each included.
 */
fun FilterRemote.includeOnly(names: List<String>): FilterRemote = FilterRemote(
    types = emptyList(),
    genres = genres.filter { it.name in names }.map { it.copy(isInclude = true) },
    tags = tags.filter { it.name in names }.map { it.copy(isInclude = true) },
    statuses = emptyList()
)

fun TinderMangaRemote.toTinderManga(): TinderManga = TinderManga(
    mangaId = mangaId,
    name = name.orEmpty(),
    imgUrl = imgUrl,
    urlManga = urlManga.orEmpty(),
    isNSFW = isNSFW,
    isLicensed = isLicensed,
    genres = genres,
    sourceID = source,
    progress = progress
)
