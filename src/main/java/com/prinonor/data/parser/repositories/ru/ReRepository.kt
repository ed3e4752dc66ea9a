/*
 * Implements ParserRepository for RuSources.REMANGA by calling JSON endpoints and mapping the
 * responses into MangaEntity, NewMangaRemote, FilterRemote, MangaInfoEntity and UrlPage values.
 * Each method sends its request through httpHelper.httpGet with accessToken, parses the body with
 * _Bitmaps.parseJson and reads the result from the "content" field. The list endpoints share the
 * getMangaList parser, and getMangaInfo adds a loop that requests chapters page by page. Manga and
 * chapter URLs are stored as relative "/api/titles/..." paths, and getMangaInfo, refresh, getPages
 * and getAuthorManga resolve such paths against getDefaultDomain() with `Status$1`.toAbsoluteUrl.
 */
package com.prinonor.data.parser.repositories.ru

import coil.util._Bitmaps
import com.prinonor.data.db.entity.currentSource.model.Source
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.NewMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.repositories.ParserRepository
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.PreferenceHelper
import io.grpc.`Status$1`
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import org.json.JSONArray
import org.json.JSONObject

/**
 * Repository for RuSources.REMANGA: every request goes to getDefaultDomain() and sends
 * accessToken.
 */
class ReRepository(private val httpHelper: HttpHelper, private val preferenceHelper: PreferenceHelper) :
    ParserRepository {

    /**
     * One fixed desktop-browser User-Agent is built once and exposed through the ParserRepository
     * headers property.
     */
    override val headers: Headers = mapOf(
        "User-Agent" to
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36 OPR/93.0.0.0 (Edition Yx GX)"
    ).toHeaders()
    /**
     * The source name is the key for the domain and token preference lookups, and it is also
     * stamped on every entity and UrlPage this class creates.
     */
    val source: Source = RuSources.REMANGA

    /**
     * A domain saved in preferences for this source name wins; only when the lookup returns null
     * does source.url apply. The value is read again on each call, so a changed domain affects the
     * next request.
     */
    override fun getDefaultDomain(): String {
        return preferenceHelper.getSourceDomain(source.name) ?: source.url
    }

    // Read from the preferences on every request so a changed token is picked up
    val accessToken get() = preferenceHelper.getAccessToken(source.name)

    /**
     * Shared parser for the popular, catalog, filter and author lists; a response without a
     * "content" array yields an empty list rather than an error.
     */
    private fun getMangaList(json: JSONObject): List<MangaEntity> {
        val array = json.optJSONArray("content") ?: return emptyList()
        val mangaList = mutableListOf<MangaEntity>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val title = obj.optString("rus_name")
            // The "high" image variant is used here; a missing "img" object or "high" field leaves
            // the cover as an empty string.
            val cover = obj.optJSONObject("img")
                ?.optString("high")?.let { `Status$1`.toAbsoluteUrl(it, getDefaultDomain()) } ?: ""
            // Only the "dir" slug is kept, as a relative API path; getMangaInfo and refresh
            // resolve it against the domain later.
            val mangaUrl = "/api/titles/${obj.optString("dir")}".trim()
            // A title counts as adult when either flag is true; a missing flag reads as false
            // through optBoolean.
            val isAdult = obj.optBoolean("is_erotic") ||
                    obj.optBoolean("is_yaoi")
            mangaList += MangaEntity(
                0,
                title,
                cover,
                mangaUrl,
                isAdult,
                source.name,
                33
            )
        }
        return mangaList
    }


    override suspend fun search(pages: Int, query: String): List<MangaEntity> {
        // The query is encoded before it is placed in the URL, and each page asks for 30 results.
        val url = "${getDefaultDomain()}/api/search/?query=${`Status$1`.urlEncoded(query)}&count=30&page=$pages"
        val json = _Bitmaps.parseJson(httpHelper.httpGet(url, accessToken))

        // The items are parsed inline with the same field mapping as getMangaList: rus_name for
        // the title, img.high for the cover, a "/api/titles/<dir>" path and the two adult flags.
        val array = json.optJSONArray("content") ?: return emptyList()
        val mangaList = mutableListOf<MangaEntity>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val mangaUrl = "/api/titles/${obj.optString("dir")}"
            val cover = obj.optJSONObject("img")
                ?.optString("high")?.let { `Status$1`.toAbsoluteUrl(it, getDefaultDomain()) } ?: ""
            val title = obj.optString("rus_name")

            val isAdult = obj.optBoolean("is_erotic") ||
                    obj.optBoolean("is_yaoi")
            mangaList += MangaEntity(
                0,
                title,
                cover,
                mangaUrl,
                isAdult,
                source.name,
                33
            )
        }
        return mangaList
    }

    override suspend fun getNewManga(pages: Int): List<NewMangaRemote> {
        // This feed uses NewMangaRemote, so it takes the "low" image variant instead of "high".
        val url = "${getDefaultDomain()}/api/titles/last-chapters/?page=$pages"
        val json = _Bitmaps.parseJson(httpHelper.httpGet(url, accessToken))

        val array = json.optJSONArray("content") ?: return emptyList()
        val mangaList = mutableListOf<NewMangaRemote>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val title = obj.optString("rus_name")
            val img = obj.optJSONObject("img")
                ?.optString("low")?.let { `Status$1`.toAbsoluteUrl(it, getDefaultDomain()) } ?: ""
            val mangaUrl = "/api/titles/${obj.optString("dir")}".trim()
            // The value is count_chapters plus one; for example 41 gives 42, and a missing field
            // reads as 0 and gives 1.
            val chapter = obj.optInt("count_chapters") + 1
            val isAdult = obj.optBoolean("is_erotic") ||
                    obj.optBoolean("is_yaoi")
            mangaList += NewMangaRemote(
                0,
                title,
                img,
                mangaUrl,
                chapter,
                isAdult,
                source.name
            )
        }
        return mangaList
    }

    /**
     * Three requests run in order: the current user for its id, the bookmark groups to total their
     * sizes, and then the bookmark list with that total as its count.
     */
    override suspend fun getBookmarks(): List<MangaEntity> {
        val jsonConst =
            _Bitmaps.parseJson(httpHelper.httpGet("${getDefaultDomain()}/api/users/current/", accessToken))
        val userID = jsonConst.optJSONObject("content")?.optInt("id")

        val jsonProfile =
            _Bitmaps.parseJson(
                httpHelper.httpGet("${getDefaultDomain()}/api/users/$userID/user_bookmarks", accessToken)
            )
        val arrayProfile = jsonProfile.optJSONArray("content")
        // The per-group "count" values are summed; for example groups of 4, 10 and 1 give
        // count=15. getInt throws a JSONException if any group lacks "count".
        val count: Int? = if (arrayProfile != null) {
            var sum = 0
            for (i in 0 until arrayProfile.length()) {
                sum += arrayProfile.getJSONObject(i).getInt("count")
            }
            sum
        } else null

        val json = _Bitmaps.parseJson(
            httpHelper.httpGet("${getDefaultDomain()}/api/users/$userID/bookmarks/?count=$count", accessToken)
        )
        val array = json.optJSONArray("content") ?: return emptyList()
        val mangaList = mutableListOf<MangaEntity>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            // Each bookmark wraps its manga in a nested "title" object, so every field read goes
            // through jsonTitle.
            val jsonTitle = obj.optJSONObject("title")
            val mangaUrl = "/api/titles/${jsonTitle?.optString("dir")}"
            val coverUrl =
                jsonTitle?.optJSONObject("img")?.optString("high")
                    ?.let { `Status$1`.toAbsoluteUrl(it, getDefaultDomain()) } ?: ""
            // The explicit "== true" is needed because jsonTitle may be null, which makes each
            // optBoolean call return Boolean? here.
            val isAdult = jsonTitle?.optBoolean("is_erotic") == true ||
                    jsonTitle?.optBoolean("is_yaoi") == true
            val title = jsonTitle?.optString("rus_name") ?: ""

            mangaList += MangaEntity(
                0,
                title,
                coverUrl,
                mangaUrl,
                isAdult,
                source.name,
                33
            )
        }
        return mangaList
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        // "-votes" sorts by votes in descending order, and one page of 30 titles is fetched.
        val url = "${getDefaultDomain()}/api/titles/?ordering=-votes&count=30"
        val json = _Bitmaps.parseJson(httpHelper.httpGet(url, accessToken))
        return getMangaList(json)
    }

    override suspend fun getAllManga(pages: Int): List<MangaEntity> {
        val url = "${getDefaultDomain()}/api/search/catalog/?page=$pages"

        val json = _Bitmaps.parseJson(httpHelper.httpGet(url, accessToken))
        return getMangaList(json)
    }

    override suspend fun searchByFilter(filter: FilterRemote, pages: Int): List<MangaEntity> {
        // TuplesKt splits the single filter into included and excluded parts, and both expose
        // lists of FilterItem ids.
        val include = TuplesKt.getInclude(filter)
        val exclude = TuplesKt.getExclude(filter)
        val url = StringBuilder()
        url.append("${getDefaultDomain()}/api/search/catalog/?page=$pages")
        url.append("&ordering=-rating&count=30")

        /**Included items*/
        include.types.forEach {
            // List parameters repeat their key once per item; for example genre ids 5 and 7 append
            // "&genres=5&genres=7".
            url.append("&types=${it.id}")
        }
        include.genres.forEach {
            url.append("&genres=${it.id}")
        }

        include.tags.forEach {
            url.append("&categories=${it.id}")
        }
        include.statuses.forEach {
            url.append("&status=${it.id}")
        }
        // The value -1, which getFilter sets for both years, means no bound, so the parameter is
        // left out. A range of 2010 to 2015 appends "&issue_year_gte=2010&issue_year_lte=2015".
        if (include.yearFrom != -1) {
            url.append("&issue_year_gte=${include.yearFrom}")
        }
        if (include.yearTo != -1) {
            url.append("&issue_year_lte=${include.yearTo}")
        }


        /**Excluded items*/
        exclude.types.forEach {
            url.append("&exclude_types=${it.id}")
        }
        exclude.genres.forEach {
            url.append("&exclude_genres=${it.id}")
        }
        exclude.tags.forEach {
            url.append("&exclude_categories=${it.id}")
        }

        val json = _Bitmaps.parseJson(httpHelper.httpGet(url.toString(), accessToken))
        return getMangaList(json)
    }

    override suspend fun getAuthorManga(pages: Int, url: String): List<MangaEntity> {
        // Every "page=1" substring in the stored URL is replaced with the requested page. For
        // example, the publisher URL built in getMangaInfo with pages=3 becomes
        // "...&page=3&publisher=<id>".
        val authorPages = `Status$1`.toAbsoluteUrl(url.replace("page=1", "page=$pages"), getDefaultDomain())
        val json = _Bitmaps.parseJson(httpHelper.httpGet(authorPages, accessToken))
        return getMangaList(json)
    }

    override suspend fun getFilter(): FilterRemote {
        val genreURL =
            httpHelper.httpGet("${getDefaultDomain()}/api/forms/titles/?get=genres&get=categories&get=types&get=status", accessToken)
        val json = _Bitmaps.parseJson(genreURL)
        val obj = json.optJSONObject("content")
        val types = obj?.optJSONArray("types")?.let { array ->
            List(array.length()) { i ->
                val item = array.getJSONObject(i)
                FilterItem(item.optString("id"), item.optString("name"))
            }
        } ?: emptyList()
        val genres = obj?.optJSONArray("genres")?.let { array ->
            List(array.length()) { i ->
                val item = array.getJSONObject(i)
                FilterItem(item.optString("id"), item.optString("name"))
            }
        } ?: emptyList()
        // The server's "categories" become FilterRemote.tags, and searchByFilter sends them back
        // as "categories" and "exclude_categories".
        val categories = obj?.optJSONArray("categories")?.let { array ->
            List(array.length()) { i ->
                val item = array.getJSONObject(i)
                FilterItem(item.optString("id"), item.optString("name"))
            }
        } ?: emptyList()
        val status = obj?.optJSONArray("status")?.let { array ->
            List(array.length()) { i ->
                val item = array.getJSONObject(i)
                FilterItem(item.optString("id"), item.optString("name"))
            }
        } ?: emptyList()
        return FilterRemote(
            types = types,
            genres = genres,
            tags = categories,
            statuses = status,
            yearFrom = -1,
            yearTo = -1
        )
    }

    /**
     * Only the cover is taken from the title's detail response, using the "high" variant; an empty
     * string is returned when "content" or "img" is missing.
     */
    override suspend fun refresh(url: String): String {
        val mangaUrl = `Status$1`.toAbsoluteUrl(url, getDefaultDomain())
        val json = _Bitmaps.parseJson(httpHelper.httpGet(mangaUrl, accessToken))

        val obj = json.optJSONObject("content")
        val cover = obj?.optJSONObject("img")
            ?.optString("high")?.let { `Status$1`.toAbsoluteUrl(it, getDefaultDomain()) } ?: ""
        return cover
    }

    /*
    * Info
    */
    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val url = `Status$1`.toAbsoluteUrl(manga.urlManga, getDefaultDomain())
        val json = _Bitmaps.parseJson(httpHelper.httpGet(url, accessToken))
        val obj = json.optJSONObject("content")

        /**
         * Title
        Rus | Eng title
         */
        val title = "${obj?.optString("rus_name")} | ${obj?.optString("en_name")}"

        /**Author*/
        val author = obj?.optJSONArray("publishers")
        // Only the first publisher is used; when there is none, a placeholder Author with empty
        // name and URL is returned instead.
        val res = author?.optJSONObject(0)
        val authorManga = if(res != null) {
            Author(name = "Переводчики: ${res.optString("name")}",
                img = `Status$1`.toAbsoluteUrl(res.optString("img"), getDefaultDomain()),
                url = "/api/titles/?count=30&ordering=-id&page=1&publisher=${res.optInt("id")}")
        } else Author(name = "", img = "Default no image", url = "")
        /**
         * Status
         */
        val status = "Статус перевода: ${obj?.optJSONObject("status")?.optString("name")}"

        /**
         * Description
         */
        val description = obj?.optString("description")?.let { `Status$1`.remove(it) } ?: ""

        /**
         * Chapters*/
        val branch = obj?.optJSONArray("branches")?.optJSONObject(0)?.optInt("id")
        val chapters = mutableListOf<Chapter>()
        var page = 1
        // Pages of 100 chapters are fetched until a page comes back missing or empty. For example,
        // 230 chapters take four requests: 100, 100 and 30 chapters, then an empty page that ends
        // the loop.
        do {
            val chapURL =
                "${getDefaultDomain()}/api/titles/chapters/?branch_id=$branch&count=100&page=$page"
            val chapterDocument = _Bitmaps.parseJson(httpHelper.httpGet(chapURL, accessToken))
            val content = chapterDocument.optJSONArray("content")
            // Only a non-empty page adds chapters, waits through `Status$1`.delay() and advances
            // the page, so the loop's exit condition matches this check.
            if (content != null && content.length() > 0) {
                val chapterItems = mutableListOf<Chapter>()
                for (i in 0 until content.length()) {
                    val objChapter = content.getJSONObject(i)
                    val id = objChapter.optLong("id")
                    val name = objChapter.optString("name")
                    val isPaid = objChapter.optBoolean("is_paid")
                    val chapUrl = "/api/titles/chapters/$id".trim()
                    // The label is built as "Глава <chapter>", followed by " - <name>" only when a
                    // name is present; for example chapter 12 named "Start" gives "Глава 12 -
                    // Start".
                    val title = buildString {
                        append("Глава ${objChapter.optString("chapter")}")
                        if (name.isNotEmpty()) {
                            append(" - $name")
                        }
                    }
                    chapterItems += Chapter(
                        title, chapUrl, !isPaid, 492
                    )
                }
                chapters.addAll(chapterItems)
                `Status$1`.delay()
                page++
            }
        } while (content != null && content.length() > 0)


        /**
         * Genres*/
        val genre = obj?.optJSONArray("genres")?.let { array ->
            List(array.length()) { i ->
                array.getJSONObject(i).optString("name")
            }
        } ?: emptyList()
        val categories = obj?.optJSONArray("categories")
        val category = categories?.let { array ->
            List(array.length()) { i ->
                array.getJSONObject(i).optString("name")
            }
        } ?: emptyList()
        // Categories come before genres in the combined tag list.
        val tags = category + genre

        return MangaInfoEntity(
            manga.mangaId,
            description,
            authorManga,
            status,
            tags,
            chapters,
            title
        )
    }

    /*
    * Read
    */
    override suspend fun getPages(chapterUrl: String): List<UrlPage> {
        val url = `Status$1`.toAbsoluteUrl(chapterUrl, getDefaultDomain())
        val json = _Bitmaps.parseJson(httpHelper.httpGet(url, accessToken))
        val obj = json.optJSONObject("content")
        val pagesArray = obj?.optJSONArray("pages")
        // A chapter without pages is reported as an exception, not as an empty list.
        if (pagesArray == null || pagesArray.length() == 0) throw Exception("Pages is null or zero size")
        val urls = mutableListOf<UrlPage>()
        for (i in 0 until pagesArray.length()) {
            // An entry can be one page object or an array of page objects; arrays are flattened in
            // order, and entries of any other type are skipped.
            when (val tmp = pagesArray.opt(i)) {
                is JSONObject -> {
                    val pageUrl = `Status$1`.toAbsoluteUrl(tmp.optString("link"), getDefaultDomain())
                    urls.add(UrlPage(pageUrl, source))
                }
                is JSONArray -> {
                    for (j in 0 until tmp.length()) {
                        val l = tmp.getJSONObject(j)
                        val pageUrl = `Status$1`.toAbsoluteUrl(l.optString("link"), getDefaultDomain())
                        urls.add(UrlPage(pageUrl, source))
                    }
                }
            }

        }
        return urls
    }
}
