/*
 * Fetches one page of catalog results from a fixed source's search API, filtered by the included
 * genre and tag ids and sorted by descending rating, and turns each entry into a card model. Each
 * entry is checked against the piracy list from the database to set its licensed flag. All entries
 * are then upserted, and the returned models carry the database ids. The upsert must run before
 * the final list is built, because those ids come from its result.
 */
package com.prinonor.data.parser.tinder

import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.removeDomain
import com.prinonor.data.ext.urlEncoded
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.TinderMangaRemote
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.data.ext.parseJson
import com.prinonor.data.parser.model.include

class TinderParser(
    private val httpHelper: HttpHelper,
    private val preferenceHelper: SharedPrefHelper,
    private val databaseRepository: DatabaseRepository,
    censorshipFilterUseCase: CensorshipFilter
) {

    private val source: Source = RuSources.REMANGA

    suspend fun searchByFilter(filter: FilterRemote, page: Int): List<TinderMangaRemote> {
        // The ban list is read once per call, so checking each entry needs no further database
        // reads.
        val banNamesList = databaseRepository.readPiracyList()

        val include = filter.include
        val includeGenres = include.genres
        val includeTags = include.tags

        val url = buildString {
            // A stored domain for this source takes precedence over its default parse domain, and
            // image URLs are resolved against the same choice.
            append(preferenceHelper.getSourceDomain(source.id) ?: source.parseDomain)
            append("/api/search/catalog/?page=$page&ordering=-rating&count=30")
            // Each selected id becomes a repeated query parameter, so genres 3 and 7 give
            // "&genres=3&genres=7"; tag ids go into "categories" the same way.
            includeGenres.forEach { genre ->
                append("&genres=${genre.id}")
            }
            includeTags.forEach { tag ->
                append("&categories=${tag.id}")
            }
        }

        val response = httpHelper.httpGet(
            url,
            source,
            preferenceHelper.getAccessToken(source.id)
        )

        val jsonArray = response.parseJson().getJSONArray("content")
        val nonFilteredList = (0 until jsonArray.length()).map { i ->
            val jsonObject = jsonArray.getJSONObject(i)

            // Either flag alone is enough to mark the entry NSFW.
            val isNSFW = jsonObject.getBoolean("is_erotic") || jsonObject.getBoolean("is_yaoi")

            // Category names are added before genre names, and only the first ten are kept, so
            // genres are dropped first when there are many categories.
            val tags = mutableListOf<String>()
            val categoriesJsonArray = jsonObject.getJSONArray("categories")
            val categories = (0 until categoriesJsonArray.length())
                .map { categoriesJsonArray.getJSONObject(it).getString("name") }
            tags.addAll(categories)

            val genresJsonArray = jsonObject.getJSONArray("genres")
            val genres = (0 until genresJsonArray.length())
                .map { genresJsonArray.getJSONObject(it).getString("name") }
            tags.addAll(genres)

            val name = jsonObject.getString("rus_name")
            val urlManga = jsonObject.getString("dir").trim()
            val imgUrl = (jsonObject.getJSONObject("img").getString("high")).toAbsoluteUrl(preferenceHelper.getSourceDomain(source.id) ?: source.parseDomain)
            // An entry is licensed when any ban entry has a name equal to the title ignoring case,
            // or a dir equal to the slug with slashes removed, so "/abc/" matches "abc".
            val isLicensed = banNamesList.any { ban ->
                ban.names.any { it.lowercase() == name.lowercase() } or ban.dirs.contains(urlManga.replace("/", ""))
            }
            // The id of 0 and progress of -1 are placeholders until the upsert below returns
            // stored ids.
            TinderMangaRemote(
                mangaId = 0L,
                name = name,
                imgUrl = imgUrl,
                urlManga = urlManga,
                isNSFW = isNSFW,
                isLicensed = isLicensed,
                genres = tags.take(10),
                source = source.id,
                progress = -1F
            )
        }
        val list = databaseRepository.customUpsertManga(
            manga = nonFilteredList.map {
                MangaEntity(
                    mangaId = it.mangaId,
                    name = it.name.orEmpty(),
                    imgUrl = it.imgUrl,
                    urlManga = it.urlManga.orEmpty(),
                    isNSFW = it.isNSFW,
                    isLicensed = it.isLicensed,
                    source = it.source,
                    progress = it.progress,
                )
            }
        ).map { entity ->
            entity.mangaId
        }
        // Each item is paired with the id at the same position in the upsert result.
        return nonFilteredList.mapIndexed { index, item ->
            TinderMangaRemote(
                mangaId = list[index],
                name = item.name,
                imgUrl = item.imgUrl,
                urlManga = item.urlManga,
                isNSFW = item.isNSFW,
                isLicensed = item.isLicensed,
                genres = item.genres,
                source = item.source,
                progress = item.progress
            )
        }
    }
}
