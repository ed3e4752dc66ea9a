/*
 * Turns the site's JSON API into the app's manga, chapter, filter and page models. Each request
 * builds its URL from getDefaultDomain and passes the stored access token to HttpHelper.httpGet.
 * The body is parsed with parseJson and read with opt* calls, so missing fields become empty
 * strings, false, zero or empty lists. Several list endpoints share getMangaList, while updates,
 * search and bookmarks read their own field layouts. getMangaInfo pages through chapters one
 * request at a time, and getPages either returns image URLs or throws with a message based on the
 * chapter's publication date.
 */
package com.prinonor.data.parser.ru

import com.prinonor.data.ext.generateUid
import com.prinonor.core.utils.isNSFW
import com.prinonor.data.ext.parseJson
import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.urlEncoded
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.model.exclude
import com.prinonor.data.parser.model.include
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.SharedPrefHelper
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no mutable state of its own. The domain and token are read from preferences on every call,
 * so changing either takes effect on the next request.
 */
class ReMangaParser(
    val httpHelper: HttpHelper,
    val sharedPrefHelper: SharedPrefHelper
) : MangaParser {

    override val source = RuSources.REMANGA
    /**
     * A fixed browser-style User-Agent that this parser exposes through the MangaParser contract.
     */
    override val headers = Headers.headersOf("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36 OPR/93.0.0.0 (Edition Yx GX)")

    /**
     * Returns null when no token is stored for this source id. The value is handed unchanged to
     * every httpGet call in this class.
     */
    fun getAccessToken(): String? {
        return sharedPrefHelper.getAccessToken(source.id)
    }

    /**
     * A domain stored for this source id takes precedence; with none stored, source.parseDomain is
     * used. It is re-read for each URL and each image link that gets resolved.
     */
    fun getDefaultDomain(): String {
        val customDomain = sharedPrefHelper.getSourceDomain(source.id)
        return customDomain ?: source.parseDomain
    }

    // Maps every element of the array, read as a JSONObject.
    private inline fun <T> JSONArray.map(transform: (JSONObject) -> T): List<T> {
        val result = ArrayList<T>(length())
        for (i in 0 until length()) {
            result.add(transform(getJSONObject(i)))
        }
        return result
    }

    /**
     * Shared by the popular, catalog, filtered-search and author listings, which all return titles
     * under "content". A missing array yields an empty list.
     */
    fun getMangaList(obj: JSONObject): List<MangaEntity>{
        return obj.optJSONArray("content")?.map { jsonObject ->
            val isErotic = jsonObject.optBoolean("is_erotic")
            val isYaoi = jsonObject.optBoolean("is_yaoi")

            // Either flag set short-circuits to true. Otherwise genre or category names decide
            // through isNSFW. An absent array gives null, which counts as false, so a title with
            // both flags false and no genres or categories is not NSFW.
            val isNsfw: Boolean = if (isErotic || isYaoi) {
                true
            } else {
                val genres = jsonObject.optJSONArray("genres")?.map { it.optString("name") }?.isNSFW()
                val categories = jsonObject.optJSONArray("categories")?.map { it.optString("name") }?.isNSFW()
                if (genres == true || categories == true) {
                    true
                } else {
                    false
                }
            }

            MangaEntity(
                name = jsonObject.optString("rus_name"),
                imgUrl = jsonObject.optJSONObject("img")?.optString("high")?.toAbsoluteUrl(getDefaultDomain()) ?: "",
                urlManga = jsonObject.optString("dir").trim(),
                isNSFW = isNsfw,
                source = source.id
            )
        } ?: emptyList()
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        // Sorted by descending votes, 30 items, and no page parameter, so only the first page is
        // ever read.
        val responseBody = httpHelper.httpGet("${getDefaultDomain()}/api/titles/?ordering=-votes&count=30", source, getAccessToken())
        val jsonObject = responseBody.parseJson()

        return getMangaList(jsonObject)
    }

    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> {
        val responseBody = httpHelper.httpGet("${getDefaultDomain()}/api/titles/last-chapters/?page=$page", source, getAccessToken())
        val jsonObject = responseBody.parseJson()

        // Unlike getMangaList, only the erotic and yaoi flags decide NSFW here; genre and category
        // names are not checked.
        return jsonObject.optJSONArray("content")?.map { jsonObject ->
            val isErotic = jsonObject.optBoolean("is_erotic")
            val isYaoi = jsonObject.optBoolean("is_yaoi")

            val isNsfw: Boolean = isErotic || isYaoi

            UpdateMangaRemote(
                0L,
                jsonObject.optString("rus_name"),
                jsonObject.optJSONObject("img")?.optString("high")?.toAbsoluteUrl(getDefaultDomain()) ?: "",
                jsonObject.optString("dir").trim(),
                jsonObject.optInt("count_chapters") + 1,
                isNsfw,
                false,
                source.id,
                -1.0F
            )
        } ?: emptyList()
    }

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        val responseBody = httpHelper.httpGet("${getDefaultDomain()}/api/search/catalog/?page=$page", source, getAccessToken())
        val jsonObject = responseBody.parseJson()

        return getMangaList(jsonObject)
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        // The query is URL-encoded. This endpoint returns items under "results", with "main_name"
        // and "cover" instead of "rus_name" and "img", so it cannot reuse getMangaList.
        val responseBody = httpHelper.httpGet("${getDefaultDomain()}/api/v2/search/?query=${query.urlEncoded()}&count=30&page=$page", source, getAccessToken())
        val jsonObject = responseBody.parseJson()

        return jsonObject.optJSONArray("results")?.map { jsonObject ->
            val isErotic = jsonObject.optBoolean("is_erotic")
            val isYaoi = jsonObject.optBoolean("is_yaoi")

            val isNsfw: Boolean = isErotic || isYaoi

            MangaEntity(
                name = jsonObject.optString("main_name"),
                imgUrl = jsonObject.optJSONObject("cover")?.optString("high")?.toAbsoluteUrl(getDefaultDomain()) ?: "",
                urlManga = jsonObject.optString("dir").trim(),
                isNSFW = isNsfw,
                source = source.id
            )
        } ?: emptyList()
    }

    /**
     * Runs three requests in order. The first gets the current user id. The second sums the
     * per-group bookmark counts. The third asks for that many bookmarks, so everything arrives in
     * one page: groups of 12 and 3 give count=15.
     */
    override suspend fun getBookmarks(): List<MangaEntity> {
        val responseBodyInfo = httpHelper.httpGet("${getDefaultDomain()}/api/users/current/", source, getAccessToken())
        val jsonObjectInfo = responseBodyInfo.parseJson()
        val id = jsonObjectInfo.optJSONObject("content")?.optInt("id")

        val responseBodyMeta = httpHelper.httpGet("${getDefaultDomain()}/api/users/$id/user_bookmarks", source, getAccessToken())
        val jsonObjectMeta = responseBodyMeta.parseJson()
        // getInt throws if a group lacks "count", unlike the opt* reads around it.
        val count = jsonObjectMeta.optJSONArray("content")?.map { it.getInt("count") }?.sum()

        val responseBodyManga = httpHelper.httpGet("${getDefaultDomain()}/api/users/$id/bookmarks/?count=$count", source, getAccessToken())
        val jsonObjectManga = responseBodyManga.parseJson()

        return jsonObjectManga.optJSONArray("content")?.map { jsonObject ->
            val title = jsonObject.optJSONObject("title")
            val url = (title?.optString("dir") ?: "").trim()
            val img = title?.optJSONObject("img")?.optString("high")?.toAbsoluteUrl(getDefaultDomain()) ?: ""

            val isErotic = title?.optBoolean("is_erotic") == true
            val isYaoi = title?.optBoolean("is_yaoi") == true
            val isNsfw: Boolean = isErotic || isYaoi

            val name = title?.optString("rus_name") ?: ""

            MangaEntity(
                name = name,
                imgUrl = img,
                urlManga = url,
                isNSFW = isNsfw,
                source = source.id
            )
        } ?: emptyList()
    }

    override suspend fun getFilter(): FilterRemote  {
        // One request fetches all four lists. Ids are kept as strings, and the site's categories
        // become tags.
        val responseBody = httpHelper.httpGet("${getDefaultDomain()}/api/forms/titles/?get=genres&get=categories&get=types&get=status", source, getAccessToken())
        val jsonObject = responseBody.parseJson()
        val filter = jsonObject.optJSONObject("content")

        val types = filter?.optJSONArray("types")?.map { FilterItem(id = it.optString("id"), name = it.optString("name")) } ?: emptyList()
        val genres = filter?.optJSONArray("genres")?.map { FilterItem(id = it.optString("id"), name = it.optString("name")) } ?: emptyList()
        val tags = filter?.optJSONArray("categories")?.map { FilterItem(id = it.optString("id"), name = it.optString("name")) } ?: emptyList()
        val status = filter?.optJSONArray("status")?.map { FilterItem(id = it.optString("id"), name = it.optString("name")) } ?: emptyList()

        return FilterRemote(types, genres, tags, status)
    }

    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        val include = filter.include
        val exclude = filter.exclude

        // Results are fixed to rating order and 30 per page. Each selected item appends its own
        // repeated parameter, so including genres 2 and 5 adds &genres=2&genres=5.
        var url = "${getDefaultDomain()}/api/search/catalog/?page=$page&ordering=-rating&count=30"
        include.types.forEach { url = "$url&types=${it.id}" }
        include.genres.forEach { url = "$url&genres=${it.id}" }
        include.tags.forEach { url = "$url&categories=${it.id}" }
        include.statuses.forEach { url = "$url&status=${it.id}"}
        // A year of -1 means no bound, so no parameter is added.
        if (include.yearFrom != -1) { url = "$url&issue_year_gte=${include.yearFrom}"}
        if (include.yearTo != -1) { url = "$url&issue_year_lte=${include.yearTo}"}

        // Statuses have no exclude parameter; only types, genres and tags can be excluded.
        exclude.types.forEach { url = "$url&exclude_types=${it.id}" }
        exclude.genres.forEach { url = "$url&exclude_genres=${it.id}" }
        exclude.tags.forEach { url = "$url&exclude_categories=${it.id}" }

        val responseBody = httpHelper.httpGet(url, source, getAccessToken())
        val jsonObject = responseBody.parseJson()

        return getMangaList(jsonObject)
    }

    override suspend fun refresh(url: String): String {
        // Re-reads the title only to return its current cover URL. This is an empty string when
        // content or img is missing.
        val responseBody = httpHelper.httpGet("${getDefaultDomain()}/api/titles/$url", source, getAccessToken())
        val jsonObject = responseBody.parseJson()
        val content = jsonObject.optJSONObject("content")
        val img = content?.optJSONObject("img")?.optString("high")?.toAbsoluteUrl(getDefaultDomain()) ?: ""

        return img
    }

    override suspend fun getAuthorManga(page: Int, url: String): List<MangaEntity> {
        // The stored author URL is expected to contain "page=1", which is swapped for the
        // requested page before the URL is resolved against the domain. For page 3, "?page=1&x=y"
        // becomes "?page=3&x=y".
        val responseBody = httpHelper.httpGet(url.replace("page=1", "page=$page").toAbsoluteUrl(getDefaultDomain()), source, getAccessToken())
        val jsonObject = responseBody.parseJson()

        return getMangaList(jsonObject)
    }

    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val responseBodyManga = httpHelper.httpGet("${getDefaultDomain()}/api/titles/${manga.urlManga}", source, getAccessToken())
        val jsonObjectManga = responseBodyManga.parseJson()

        val content = jsonObjectManga.optJSONObject("content")
        val nameRus = content?.optString("rus_name") ?: ""
        val nameEng = content?.optString("en_name") ?: ""
        // Only the part before the first slash is kept, so "A/B" gives "A". With no slash, the
        // whole string is kept.
        val another =  content?.optString("another_name")?.split("/")?.first() ?: ""
        // Falls back to "Неизвестно" when the title has no status object.
        val status = content?.optJSONObject("status")?.optString("name") ?: "Неизвестно"
        val description = content?.optString("description") ?: ""
        // Only the first branch's id is used to list chapters.
        val branchId = content?.optJSONArray("branches")?.optJSONObject(0)?.optInt("id")

        val chapters: MutableList<Chapter> = mutableListOf()
        // Pages are fetched until the site returns an empty chapter list
        var i = 1
        // A page whose content array is missing or empty ends the loop. Every non-empty page adds
        // its chapters in the order the site returns them.
        while (true) {
            val responseBodyChapters = httpHelper.httpGet("${getDefaultDomain()}/api/titles/chapters/?branch_id=$branchId&count=100&page=$i", source, getAccessToken())
            val jsonObjectChapters = responseBodyChapters.parseJson()

            val currentChapters = jsonObjectChapters.optJSONArray("content")?.takeIf { it.length() > 0 }?.map { jsonObject ->
                val urlPage = "/api/titles/chapters/${jsonObject.optLong("id")}".trim()
                val volume = jsonObject.optString("chapter")
                val nameChapter = jsonObject.optString("name")
                val isPaid = jsonObject.optBoolean("is_paid")
                val isAvailable = !isPaid

                // The display name is "Глава " plus the chapter number, and " - " plus the title
                // when one exists, so number "12" and name "Start" give "Глава 12 - Start".
                val chapterName = buildString {
                    append("Глава ").append(volume)
                    if (nameChapter.isNotEmpty()) {
                        append(" - ").append(nameChapter)
                    }
                }

                // A chapter is free exactly when the site does not mark it paid.
                Chapter(generateUid(urlPage), chapterName, urlPage, free = isAvailable)
            } ?: emptyList()

            if (currentChapters.isNotEmpty()) {
                chapters.addAll(currentChapters)
            } else {
                break
            }

            // Pauses 150 ms between page requests. Because delay suspends, cancelling the
            // coroutine also stops the loop here.
            delay(150)
            i++
        }


        val genres = content?.optJSONArray("genres")?.map { it.optString("name") } ?: emptyList()
        val tags = content?.optJSONArray("categories")?.map { it.optString("name") } ?: emptyList()
        // Genres come first, then categories, in one list.
        val genresAndTags = genres + tags

        return MangaInfoEntity(
            mangaId = manga.mangaId,
            description = description,
            author = Author("", "Default no image", ""),
            status = status,
            genres = genresAndTags,
            chapters = chapters,
            rusName = nameRus,
            engName = nameEng,
            origName = another
        )
    }

    /**
     * urlPage is the chapter path produced by getMangaInfo, resolved against the current domain.
     */
    override suspend fun getPages(urlPage: String): List<UrlPage> {
        val responseBody = httpHelper.httpGet(urlPage.toAbsoluteUrl(getDefaultDomain()), source, getAccessToken())
        val jsonObject = responseBody.parseJson()
        val content = jsonObject.optJSONObject("content")
        val pages = content?.optJSONArray("pages")

        if (pages != null) {
            if (pages.length() != 0) {
                val urls = ArrayList<UrlPage>()
                for (i in 0 until pages.length()) {
                    val pageObject = pages.opt(i)
                    // An entry may be a single image object or an array of image objects. Arrays
                    // are flattened in order, and entries of any other type are skipped.
                    when (pageObject) {
                        is JSONObject -> {
                            val url = pageObject.optString("link").toAbsoluteUrl(getDefaultDomain())
                            urls.add(UrlPage(id = generateUid(url), url = url, source = source))
                        }

                        is JSONArray -> {
                            for (j in 0 until pageObject.length()) {
                                val subPageObject = pageObject.getJSONObject(j)
                                val url = subPageObject.optString("link").toAbsoluteUrl(getDefaultDomain())
                                urls.add(UrlPage(id = generateUid(url), url = url, source = source))
                            }
                        }
                    }
                }
                return urls
            }
        }

        // Reached only when pages are absent or empty. Any pub_date containing "null" counts as no
        // date. The remainder is parsed without a zone, so SimpleDateFormat uses the JVM's default
        // time zone and throws a ParseException if the text does not match.
        val releaseDate = content?.optString("pub_date")?.let {
            if (it.contains("null")) null else it
        }?.let {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(it)?.time
        }
        val timeDiff = releaseDate?.let {
            it - System.currentTimeMillis()
        }

        // A publication time still in the future gives a message that includes the formatted
        // release time. A past or absent date gives the generic message. Either way, a chapter
        // without pages reaches the caller as an exception, never as an empty list.
        if (timeDiff != null && timeDiff > 0) {
            val releaseDateFormatted = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US).format(releaseDate)
            throw Exception("Глава станет доступна $releaseDateFormatted")
        } else {
            throw Exception("Глава недоступна")
        }
    }
}
