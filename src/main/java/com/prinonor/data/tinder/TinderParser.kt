/*
 * Fetches one page of the source's catalog, sorted by descending rating and narrowed by the
 * filter's included genres and tags. Each JSON entry becomes a TinderMangaRemote. The parsed list
 * is then upserted into the database. The method returns copies of the parsed items that carry the
 * ids the database gave back.
 */
package com.prinonor.data.tinder

import coil.util._Bitmaps
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.TinderMangaRemote
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.PreferenceHelper
import io.grpc.`Status$1`

class TinderParser(
    private val httpHelper: HttpHelper,
    private val preferenceHelper: PreferenceHelper,
    private val databaseRepository: DatabaseRepository
) {
    /**
     * Domain lookups, token lookups and the source name stored on each result all use this single
     * source.
     */
    private val source = RuSources.REMANGA

    suspend fun searchByFilter(
        filter: FilterRemote,
        page: Int
    ): List<TinderMangaRemote> {
        val genresFilter = filter.include
        val url = buildString {
            // A domain saved in preferences takes priority, and the source's default url is used
            // when none is stored.
            append(preferenceHelper.getSourceDomain(source.name) ?: source.url)
            append("/api/search/catalog/")
            append("?page=$page")
            append("&ordering=-rating")
            append("&count=30")
            // Each id adds its own repeated parameter, so genre ids 3 and 7 give
            // "&genres=3&genres=7". An empty list adds nothing.
            genresFilter.genres.forEach {
                append(
                    "&genres=${it.id}",
                )
            }
            genresFilter.tags.forEach {
                append(
                    "&categories=${it.id}",
                )
            }
        }.toString()
        val token = preferenceHelper.getAccessToken(source.name)
        val body = httpHelper.httpGet(url, token)
        val mangaArray = _Bitmaps.parseJson(body).getJSONArray("content")

        val mangaList = (0 until mangaArray.length()).map { index ->
            val jsonObject = mangaArray.getJSONObject(index)
            // An entry counts as NSFW when either flag is true.
            val isNsfw =
                jsonObject.getBoolean("is_erotic") || jsonObject.getBoolean("is_yaoi")
            val categories = jsonObject.getJSONArray("categories")
            val categoriesStringList = (0 until categories.length()).map { catIndex ->
                categories.getJSONObject(catIndex).getString("name")
            }
            val genres = jsonObject.getJSONArray("genres")
            val genresStringList = (0 until genres.length()).map { genreIndex ->
                genres.getJSONObject(genreIndex).getString("name")
            }
            // Genre names come before category names. With 8 genres and 5 categories, the list
            // holds all 8 genres plus the first 2 categories.
            val genresList = (genresStringList + categoriesStringList).take(10)
            val name = jsonObject.getString("rus_name")
            val cover = jsonObject.getJSONObject("img").getString("high")
            // The cover path is resolved against the same domain that the request used.
            TinderMangaRemote(
                name = name,
                imgUrl = `Status$1`.toAbsoluteUrl(
                    cover,
                    preferenceHelper.getSourceDomain(source.name) ?: source.url
                ),
                urlManga = "/api/titles/${jsonObject.getString("dir")}".trim(),
                isNSFW = isNsfw,
                genres = genresList,
                source = source.name,
            )
        }
        // The entities keep only the stored fields, so genres are not saved.
        val mangaEntities = mangaList.map {
            MangaEntity(
                mangaId = it.mangaId,
                name = it.name,
                imgUrl = it.imgUrl,
                urlManga = it.urlManga,
                isNSFW = it.isNSFW,
                source = it.source,
                )
        }
        val returnList = databaseRepository.customUpsertManga(mangaEntities)
        val ids = returnList.map { it.mangaId }
        // Ids are paired by position, so the upsert must return one entry per input in the same
        // order.
        return mangaList.mapIndexed { index, it ->
            TinderMangaRemote(
                mangaId = ids[index],
                name = it.name,
                imgUrl = it.imgUrl,
                urlManga = it.urlManga,
                isNSFW = it.isNSFW,
                genres = it.genres,
                source = it.source
            )
        }
    }
}
