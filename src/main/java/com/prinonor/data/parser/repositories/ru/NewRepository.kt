/*
 * Turns one Russian manga site's JSON API into the app's manga entities: catalogue browsing,
 * search, filter options, updates, popular titles, translator projects, bookmarks, chapter pages
 * and title details. Most requests go to the domain from preferences, falling back to the source
 * URL, but every catalogue POST goes to a fixed address. Catalogue responses are parsed by
 * getMangaList, while the other list methods parse their items inline and call isNSFW, which makes
 * one extra GET per item to decide the adult flag. getMangaInfo loads the details and then pages
 * through the first branch's chapters until a page comes back empty.
 */
package com.prinonor.data.parser.repositories.ru

import coil.util.parseJson
import coil.util.parseJsonArray

import com.prinonor.data.db.entity.currentSource.model.Source
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.JsonBody
import com.prinonor.data.parser.model.JsonFilter
import com.prinonor.data.parser.model.JsonGenres
import com.prinonor.data.parser.model.JsonPagination
import com.prinonor.data.parser.model.JsonRelease
import com.prinonor.data.parser.model.JsonSort
import com.prinonor.data.parser.model.JsonStatus
import com.prinonor.data.parser.model.NewMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.repositories.ParserRepository
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.PreferenceHelper

import io.grpc.delay
import io.grpc.remove
import io.grpc.toAbsoluteUrl
import io.grpc.toJson
import io.grpc.validateImgUrl

import okhttp3.Headers
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Parser for the NEWMANGA source; it keeps no state besides its two helpers, so each call works
 * only from the current domain preference and the responses it fetches.
 */
class NewRepository(
    private val httpHelper: HttpHelper,
    private val preferenceHelper: PreferenceHelper
) : ParserRepository {

    override val source: Source = RuSources.NEWMANGA

    /**
     * No extra headers are supplied for this source's requests.
     */
    override fun getHeaders(): Headers? = null

    /**
     * Reads the domain on every call, so a changed domain preference takes effect on the next
     * request.
     */
    override fun getDefaultDomain(): String {
        return preferenceHelper.getSourceDomain(source.name)
            ?: source.url
    }

    /**
     * Fixed type options whose ids are sent as filter.type.allowed in searchByFilter; the names
     * are only for display.
     */
    private val types = listOf(
        FilterItem(id = "MANGA", name = "манга"),
        FilterItem(id = "MANHWA", name = "манхва"),
        FilterItem(id = "MANHYA", name = "маньхуа"),
        FilterItem(id = "SINGLE", name = "сингл"),
        FilterItem(id = "OEL", name = "OEL-манга"),
        FilterItem(id = "COMICS", name = "комикс"),
        FilterItem(id = "RUSSIAN", name = "руманга"),
    )
    /**
     * Fixed status options whose ids are sent as filter.original_status.allowed in searchByFilter.
     */
    private val statuses = listOf(
        FilterItem(id = "ON_GOING", name = "выпускается"),
        FilterItem(id = "SUSPENDED", name = "приостановлен"),
        FilterItem(id = "COMPLETED", name = "завершён"),
        FilterItem(id = "ANNOUNCEMENT", name = "анонс"),
    )

    /**
     * Reads catalogue hits from result.hits[i].document and returns an empty list if result or
     * hits is missing.
     */
    private fun getMangaList(json: JSONObject): List<MangaEntity> {
        val newItemsArray = json.optJSONObject("result")?.optJSONArray("hits") ?: return emptyList()
        val manga = ArrayList<MangaEntity>(newItemsArray.length())
        for (i in 0 until newItemsArray.length()) {
            val obj = newItemsArray.getJSONObject(i)
            val document = obj.optJSONObject("document")
            // The URL is stored relative and is made absolute later with toAbsoluteUrl, for
            // example in getMangaInfo.
            val url = "/v2/projects/${document?.optString("id")}".trim()
            val imageUrl = document?.optString("image_large")?.validateImgUrl().orEmpty()
            val name = document?.optString("title_ru").orEmpty()

            // optInt gives 0 for a missing field and a missing document gives null, so only an
            // explicit adult value of 18 marks a title as adult.
            val isHentai = document?.optInt("adult") == 18

            manga.add(
                MangaEntity(
                    name = name,
                    imageUrl = imageUrl,
                    urlManga = url,
                    isHentai = isHentai,
                    site = source.name
                )
            )
        }
        return manga
    }

    override suspend fun getFilter(): FilterRemote {
        // Genres and tags are fetched by two sequential GETs, while types and statuses come from
        // the fixed lists above.
        val genresJson = httpHelper.httpGet("${getDefaultDomain()}/v2/genres").parseJsonArray()
        val genres = ArrayList<FilterItem>(genresJson.length())
        for (i in 0 until genresJson.length()) {
            val obj = genresJson.getJSONObject(i)
            val id = obj.optString("id")
            // An item without a Russian title keeps its id but gets an empty name.
            val name = obj.optJSONObject("title")?.optString("ru").orEmpty()
            genres.add(FilterItem(id = id, name = name))
        }

        val tagsJson = httpHelper.httpGet("${getDefaultDomain()}/v2/tags").parseJsonArray()
        val tags = ArrayList<FilterItem>(tagsJson.length())
        for (i in 0 until tagsJson.length()) {
            val obj = tagsJson.getJSONObject(i)
            val id = obj.optString("id")
            val name = obj.optJSONObject("title")?.optString("ru").orEmpty()
            tags.add(FilterItem(id = id, name = name))
        }

        return FilterRemote(types, genres, tags, statuses)
    }

    /**
     * Builds a catalogue query sorted by rating; types and statuses are sent by id, and genres and
     * tags by their names.
     */
    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        val include = filter.include
        val exclude = filter.exclude

        val jsonBody = JsonBody(
            pagination = JsonPagination(page.toString()),
            sort = JsonSort().apply {
                kind = "RATING"
            },
            filter = JsonFilter().apply {
                this.type = JsonStatus().apply {
                    this.allowed = include.types.map { it.id }
                }
                this.genres = JsonGenres().apply {
                    // Genres and tags are matched by their Russian title, so their names must stay
                    // exactly as getFilter read them.
                    this.included = include.genres.map { it.name }
                    this.excluded = exclude.genres.map { it.name }
                }
                this.tags = JsonGenres().apply {
                    this.included = include.tags.map { it.name }
                    this.excluded = exclude.tags.map { it.name }
                }
                this.original_status = JsonStatus().apply {
                    this.allowed = include.statuses.map { it.id }
                }
                this.released_year = JsonRelease().apply {
                    // A value of -1 means no bound, so that side stays at its JsonRelease default;
                    // for example yearFrom 2010 with yearTo -1 sends only min "2010".
                    if (filter.yearFrom != -1) this.min = filter.yearFrom.toString()
                    if (filter.yearTo != -1) this.max = filter.yearTo.toString()
                }

            }
        )

        // The catalogue host is fixed, so the domain preference does not affect filtered search,
        // text search or getAllManga.
        return getMangaList(httpHelper.httpPost("https://neo.newmanga.org/catalogue",
            jsonBody.toJson().toRequestBody(HttpHelper.MEDIA_TYPE)).parseJson())
    }

    /**
     * Text search sends only the page and the query, with no sort or filter set here.
     */
    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        val jsonBody = JsonBody(
            pagination = JsonPagination(page.toString()),
            query = query
        )

        return getMangaList(httpHelper.httpPost("https://neo.newmanga.org/catalogue",
            jsonBody.toJson().toRequestBody(HttpHelper.MEDIA_TYPE)).parseJson())
    }

    /**
     * Fetches 30 updates per page; the count is the number of entries in each item's chapters
     * array, and id is always 0.
     */
    override suspend fun getNewManga(page: Int): List<NewMangaRemote> {
        val newItemsArray = httpHelper.httpGet("${
            getDefaultDomain()
        }/v2/projects/updates?only_bookmarks=false&page=$page&size=30").parseJson().optJSONArray("items") ?: return emptyList()
        val manga = ArrayList<NewMangaRemote>(newItemsArray.length())
        for (i in 0 until newItemsArray.length()) {
            val obj = newItemsArray.getJSONObject(i)
            // Updates are keyed by "id" here, while the popular, author and bookmark lists build
            // their URLs from "slug".
            val slug = "/v2/projects/${obj.optString("id")}".trim()
            val imageUrl = obj.optJSONObject("image")?.optString("name")?.validateImgUrl().orEmpty()
            val title = obj.optJSONObject("title")?.optString("ru").orEmpty()
            val count = obj.optJSONArray("chapters")?.length() ?: 0

            // isHentai costs one more GET per item through isNSFW, so a full page makes up to 30
            // extra requests in sequence.
            manga.add(
                NewMangaRemote(
                    id = 0,
                    name = title,
                    imageUrl = imageUrl,
                    urlManga = slug,
                    count = count,
                    isHentai = isNSFW(slug),
                    site = source.name,
                )
            )
        }
        return manga
    }

    /**
     * Takes no page argument and always asks for 30 popular titles.
     */
    override suspend fun getPopularManga(): List<MangaEntity> {
        val newItemsArray = httpHelper.httpGet("${
            getDefaultDomain()
        }/v2/projects/popular?size=30").parseJson().optJSONArray("items") ?: return emptyList()

        val popularManga = ArrayList<MangaEntity>(newItemsArray.length())
        for (i in 0 until newItemsArray.length()) {
            val obj = newItemsArray.getJSONObject(i)
            val url = "/v2/projects/${obj.optString("slug")}".trim()
            val imageUrl = obj.optJSONObject("image")?.optString("name")?.validateImgUrl().orEmpty()
            val name = obj.optJSONObject("title")?.optString("ru").orEmpty()

            popularManga.add(
                MangaEntity(
                    name = name,
                    imageUrl = imageUrl,
                    urlManga = url,
                    isHentai = isNSFW(url),
                    site = source.name
                )
            )
        }
        return popularManga
    }

    /**
     * The same catalogue request as searchByFilter, sorted by rating but with no filter.
     */
    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        val jsonBody = JsonBody(
            pagination = JsonPagination(page.toString()),
            sort = JsonSort().apply {
                kind = "RATING"
            }
        )

        return getMangaList(httpHelper.httpPost("https://neo.newmanga.org/catalogue",
            jsonBody.toJson().toRequestBody(HttpHelper.MEDIA_TYPE)).parseJson())

    }

    /**
     * urlAuth is the translator projects URL that getMangaInfo puts in Author; the response is a
     * bare array of projects.
     */
    override suspend fun getAuthorManga(page: Int, urlAuth: String): List<MangaEntity> {
        val mangaJson = httpHelper.httpGet(urlAuth.toAbsoluteUrl(getDefaultDomain())).parseJsonArray()
        val manga = ArrayList<MangaEntity>(mangaJson.length())
        for (i in 0 until mangaJson.length()) {
            val obj = mangaJson.getJSONObject(i)
            val url = "/v2/projects/${obj.optString("slug")}".trim()
            val name = obj.optJSONObject("title")?.optString("ru").orEmpty()
            val imageUrl = obj.optJSONObject("image")?.optString("name")?.validateImgUrl().orEmpty()

            manga.add(
                MangaEntity(
                    name = name,
                    imageUrl = imageUrl,
                    urlManga = url,
                    isHentai = isNSFW(url),
                    site = source.name
                )
            )
        }
        return manga
    }

    override suspend fun getBookmarks(): List<MangaEntity> {
        // Each bookmark entry wraps its title in a "project" object.
        val bookUrl = httpHelper.httpGet("${getDefaultDomain()}/v2/user/bookmarks").parseJsonArray()

        val bookmarks = ArrayList<MangaEntity>(bookUrl.length())
        for (i in 0 until bookUrl.length()) {
            val obj = bookUrl.getJSONObject(i)
            val manga = obj.optJSONObject("project")
            val url = "/v2/projects/${manga?.optString("slug")}".trim()
            val title = manga?.optJSONObject("title")?.optString("ru").orEmpty()
            val imageUrl = manga?.optJSONObject("image")?.optString("name")?.validateImgUrl().orEmpty()

            bookmarks.add(
                MangaEntity(
                    name = title,
                    imageUrl = imageUrl,
                    urlManga = url,
                    isHentai = isNSFW(url),
                    site = source.name
                )
            )
        }

        return bookmarks
    }

    /**
     * Each element is one page with a number of image slices, and one UrlPage is made per slice;
     * for example id 5 with slices 3 gives .../5?slice=1, ?slice=2 and ?slice=3, and a missing
     * slices value gives 0, so the range 1..0 adds nothing.
     */
    override suspend fun getPages(url: String): List<UrlPage> {
        val urlRequest = url.toAbsoluteUrl(getDefaultDomain())
        val pages = httpHelper.httpGet(urlRequest).parseJsonArray()
        val pageList = ArrayList<UrlPage>()

        for (i in 0 until pages.length()) {
            val obj = pages.getJSONObject(i)
            val page = obj.optInt("id")
            val count = obj.optInt("slices")

            (1..count).onEach {
                pageList.add(UrlPage("$urlRequest/$page?slice=$it".trim(), source))
            }
        }

        return pageList
    }

    override suspend fun getMangaInfo(mangaEntity: MangaEntity): MangaInfoEntity {
        // One GET for the title details; the chapters are loaded separately below.
        val response = httpHelper.httpGet(mangaEntity.urlManga.toAbsoluteUrl(getDefaultDomain())).parseJson()

        // The displayed title joins the Russian and English names, for example "Имя | Name".
        val coverUrl = "${response.optJSONObject("title")?.optString("ru")} | " +
                response.optJSONObject("title")?.optString("en")

        // Only the first translator of the first branch is used for the author block.
        val translators = response.optJSONArray("branches")?.optJSONObject(0)?.optJSONArray("translators")?.optJSONObject(0)
        // When there is no translator, a placeholder with an empty name and no link is used;
        // otherwise the link points to that translator's projects, which getAuthorManga reads.
        val author = if (translators == null) Author("", "Default no image", "") else {
            Author(
                translators.optJSONObject("team")?.optString("name")?.let { "Переводчики: $it" }.orEmpty(),
                translators.optJSONObject("team")?.optJSONObject("image")?.optString("name")?.validateImgUrl()
                    ?: "Default no image",
                "${getDefaultDomain()}/v2/translators/${translators.optInt("id")}/projects"
            )
        }
        // Underscores are removed from the status, so "ON_GOING" becomes "ONGOING".
        val status = "Статус перевода: ${response.optString("status").replace("_", "")}"
        val description = response.optString("description").remove()
        // Only the first branch's chapters are loaded; any other branches are ignored.
        val branchId = response.optJSONArray("branches")?.optJSONObject(0)?.optString("id")
        val newChapters = ArrayList<Chapter>()
        var newPage = 1

        // Load chapter pages until the server returns an empty one
        while (true) {
            // Chapters come 100 per page from page 1 with reverse=true, so a title with 250
            // chapters takes three full requests plus one that returns empty.
            val currentJson = httpHelper.httpGet(
                "${getDefaultDomain()}/v2/branches/$branchId/chapters?reverse=true&page=$newPage&size=100"
            )
            val newChapter = currentJson.parseJson().optJSONArray("items")

            // A missing or empty items array ends the loop, which is the only way out of it.
            if (newChapter == null || newChapter.length() <= 0) break

            newChapters.addAll(ArrayList<Chapter>(newChapter.length()).apply {
                for (i in 0 until newChapter.length()) {
                    val obj = newChapter.getJSONObject(i)
                    val id = obj.optLong("id")
                    val name = obj.optString("name")
                    val isAvailable = obj.optBoolean("is_available")
                    // This relative chapter URL is what getPages later resolves against the
                    // domain.
                    val slug = "/v2/chapters/${id}/pages".trim()
                    val numberChapter = StringBuilder().apply {
                        // For example tom 2, number "15" and name "Начало" give "Том 2 Глава 15 -
                        // Начало".
                        append("Том ${obj.optInt("tom")} Глава ${obj.optString("number")}")
                        // A JSON null name comes back from optString as the text "null", so the
                        // name part is dropped then.
                        if (name != "null") append(" - $name")
                    }.toString()

                    // Unavailable chapters are still listed, marked as locked.
                    add(
                        Chapter(
                        name = numberChapter,
                        chapterUrl = slug,
                        isLocked = !isAvailable
                        )
                    )
                }
            })
            // Pauses between chapter page requests so that the next page is not requested right
            // away.
            delay()
            newPage++
        }

        // Genres and tags are both read from title.ru, and an item without one adds an empty
        // string.
        val adultJson = response.optJSONArray("genres")
        val sortedGenre = ArrayList<String>()
        if (adultJson != null) {
            for (i in 0 until adultJson.length()) {
                val obj = adultJson.getJSONObject(i)
                val genre = obj.optJSONObject("title")?.optString("ru").orEmpty()
                sortedGenre.add(genre)
            }
        }
        val tagJson = response.optJSONArray("tags")

        val sortedTag = ArrayList<String>()
        if (tagJson != null) {
            for (i in 0 until tagJson.length()) {
                val obj = tagJson.getJSONObject(i)
                val tag = obj.optJSONObject("title")?.optString("ru").orEmpty()
                sortedTag.add(tag)
            }
        }

        // Tags come first in the combined list, then genres.
        val allGenreList = sortedTag + sortedGenre

        return MangaInfoEntity(
            mangaId = mangaEntity.mangaId,
            description = description,
            author = author,
            status = status,
            genres = allGenreList,
            chapters = newChapters,
            title = coverUrl
        )
    }

    /**
     * Fetches the full project just to read its adult field, so each call costs a network round
     * trip.
     */
    private suspend fun isNSFW(slug: String): Boolean {
        return httpHelper.httpGet(slug.toAbsoluteUrl(getDefaultDomain())).parseJson().optInt("adult") == 18
    }


    /**
     * Returns the title's current cover image URL, or an empty string when the project has no
     * image name.
     */
    override suspend fun refresh(urlManga: String): String {
        val json = httpHelper.httpGet(urlManga.toAbsoluteUrl(getDefaultDomain())).parseJson().optJSONObject("image")?.optString("name")
        return json?.validateImgUrl().orEmpty()
    }
}
