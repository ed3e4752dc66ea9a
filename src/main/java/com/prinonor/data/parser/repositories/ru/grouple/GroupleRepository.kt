/*
 * Scrapes a manga site's HTML pages and a bookmark JSON API into the app's manga entities. Each
 * method builds a URL from the subclass's domain and fetches it through HttpHelper. It then reads
 * the page with jsoup selectors and turns each tile into a MangaEntity, with manga links made
 * relative via removeDomain and images made absolute via toAbsoluteUrl. Chapter URLs from
 * getMangaInfo feed getPages, which reads the reader's rm_h.readerDoInit arguments and sends HEAD
 * requests to each candidate image host until one answers. Subclasses supply the domain and the
 * access token, and siteId picks which site's bookmarks the API returns.
 */
package com.prinonor.data.parser.repositories.ru.grouple

import com.prinonor.data.ext.generateUid
import com.prinonor.data.ext.parseHtml
import com.prinonor.data.ext.parseJson
import com.prinonor.data.ext.toAuthor
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.ext.isNSFW
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.ext.removeDomain
import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.urlEncoded
import com.prinonor.data.parser.model.exclude
import com.prinonor.data.parser.model.include
import com.prinonor.data.parser.model.toUpdateMangaRemote
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.nodes.Element
import kotlin.coroutines.cancellation.CancellationException

/**
 * Subclasses fix the domain and token, and everything else is shared. getDefaultDomain is called
 * again for every URL it builds, so it can change between calls.
 */
abstract class GroupleRepository(
    val httpHelper: HttpHelper,
    // The bookmark API's site number.
    val siteId: Int,
) : MangaParser {
    /**
     * Used both as the request base and as the prefix for absolute URLs; it is passed straight to
     * httpGet in getPopularManga, so it must be a full URL with a scheme.
     */
    abstract fun getDefaultDomain(): String
    /**
     * Fetched anew for each of the two bookmark POSTs and passed as httpHelper.httpPost's fourth
     * argument.
     */
    abstract fun getAccessToken(): String

    /**
     * A fixed host that does not follow getDefaultDomain; the siteFilter in the body picks the
     * site instead.
     */
    val bookmarksUrl = "https://grouple.co/api/bookmark/list"

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        // Pages are 1-based with 50 results each, so page 1 gives offset 0 and page 3 gives offset
        // 100.
        val url = "${getDefaultDomain()}/search/advancedResults?q=${query.urlEncoded()}&offset=${(page - 1) * 50}&sortType=RATING"
        val httpResponse = httpHelper.httpGet(url, source)
        val document = httpResponse.parseHtml()
        // The ^= selector matches any class that starts with "tiles". If the container is missing,
        // the result is an empty list instead of an error.
        return document.selectFirst("div[class^=tiles]")?.children()?.map {
            val title = it.select("h3").text()
            val imageUrl = it.select("img").attr("data-original").toAbsoluteUrl(getDefaultDomain())
            val mangaUrl = it.select("a").attr("href").removeDomain(getDefaultDomain())

            return@map MangaEntity(
                name = title,
                imgUrl = imageUrl,
                urlManga = mangaUrl,
                isNSFW = it.isNSFW(),
                source = source.id,
            )
        } ?: emptyList()
    }

    /**
     * Two requests: the first only learns the bookmark count, and the second asks for exactly that
     * many (limit=total) so all bookmarks come back in one call.
     */
    override suspend fun getBookmarks(): List<MangaEntity> {
        val totalReq = httpHelper.httpPost(
            bookmarksUrl,
            "{\"siteFilter\":[$siteId]}".toRequestBody(HttpHelper.MEDIA_TYPE),
            source,
            getAccessToken()
        )
        // getInt throws if the response has no "total" field, so a bad first reply aborts the
        // method before the second POST.
        val total = totalReq.parseJson().getInt("total")

        val bookmarksReq = httpHelper.httpPost(
            bookmarksUrl,
            "{\"siteFilter\":[$siteId], \"limit\":$total}".toRequestBody(HttpHelper.MEDIA_TYPE),
            source,
            getAccessToken()
        )
        val json = bookmarksReq.parseJson()

        // If there is no "list" array, the result is empty.
        val list = json.optJSONArray("list") ?: return emptyList()
        val result = ArrayList<MangaEntity>(list.length())
        for (i in 0 until list.length()) {
            // A missing "element" becomes an empty object, so each optString below returns "" and
            // the entity is still added, just with empty fields.
            val item = list.getJSONObject(i).optJSONObject("element") ?: JSONObject()
            // The description is a comma-separated tag string; it is split into a list for the
            // list overload of isNSFW.
            val isNSFW = item.optString("description").split(",").isNSFW()
            val mangaName = item.optString("name")
            val imgUrl = item.optString("picUrl").toAbsoluteUrl(getDefaultDomain())
            val mangaUrl = item.optString("elementUrl").removeDomain(getDefaultDomain())

            result.add(
                MangaEntity(
                    name = mangaName,
                    imgUrl = imgUrl,
                    urlManga = mangaUrl,
                    isNSFW = isNSFW,
                    source = source.id
                )
            )
        }

        return result
    }

    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        val filterInclude = filter.include
        val filterExclude = filter.exclude
        val url = StringBuilder().apply {
            // page * 50 - 50 is the same 1-based, 50-per-page offset as in search.
            append("${getDefaultDomain()}/search/advancedResults?offset=${page * 50 - 50}&")

            // Each filter id becomes a query key with the value "in" (include) or "ex" (exclude).
            // The trailing "&" after each one lets the years parameter follow directly.
            filterInclude.types.forEach { filterItem ->
                append(filterItem.id)
                append("=in&")
            }
            filterInclude.genres.forEach { filterItem ->
                append(filterItem.id)
                append("=in&")
            }
            filterInclude.statuses.forEach { filterItem ->
                append(filterItem.id)
                append("=in&")
            }

            filterExclude.types.forEach { filterItem ->
                append(filterItem.id)
                append("=ex&")
            }
            filterExclude.genres.forEach { filterItem ->
                append(filterItem.id)
                append("=ex&")
            }
            filterExclude.statuses.forEach { filterItem ->
                append(filterItem.id)
                append("=ex&")
            }

            // -1 means unset, as getFilter returns. Both set gives "years=2000,2010", only the
            // start gives "years=2000,", only the end gives "years=2010", and neither gives
            // "years=".
            append("years=")
            if (filter.yearFrom != -1) {
                append(filter.yearFrom.toString())
                append(",")
            }
            if (filter.yearTo != -1) {
                append(filter.yearTo.toString())
            }

            append("&sortType=RATING")
        }.toString()
        val httpResponse = httpHelper.httpGet(url, source)

        val document = httpResponse.parseHtml()
        // This is an exact class match, unlike search's prefix match, so a container with any
        // extra class yields an empty list.
        return document.selectFirst("div[class=tiles row]")?.children()?.map {
            val title = it.select("h3").text()
            val imageUrl = it.select("img").attr("data-original").toAbsoluteUrl(getDefaultDomain())
            val mangaUrl = it.select("a").attr("href").removeDomain(getDefaultDomain())

            return@map MangaEntity(
                name = title,
                imgUrl = imageUrl,
                urlManga = mangaUrl,
                isNSFW = it.isNSFW(),
                source = source.id,
            )
        } ?: emptyList()
    }

    /**
     * url may be relative, such as a link stored from an author entry, so it is made absolute
     * first.
     */
    override suspend fun getAuthorManga(page: Int, url: String): List<MangaEntity> {
        val httpResponse = httpHelper.httpGet(url.toAbsoluteUrl(getDefaultDomain()), source)
        val document = httpResponse.parseHtml()
        return document.selectFirst("div[class=tiles row]")?.children()?.map {
            // Title and link come from the last h3 in the desc block; a tile without one gets ""
            // for both.
            val title = it.select("div[class=desc]").select("h3").last()?.select("a")?.text() ?: ""
            val imageUrl = it.select("div[class=img]").select("a").select("img").attr("data-original")
                .toAbsoluteUrl(getDefaultDomain())
            val mangaUrl = it.select("div[class=desc]").select("h3").last()?.select("a")?.attr("href")
                ?.removeDomain(getDefaultDomain()) ?: ""

            return@map MangaEntity(
                name = title,
                imgUrl = imageUrl,
                urlManga = mangaUrl,
                isNSFW = it.selectFirst("div.html-popover-holder")?.select("span[class^=badge]")?.eachText()?.isNSFW() == true,
                source = source.id,
            )
        } ?: emptyList()
    }

    /**
     * Filter sections are found by the label text they contain. Each option's input id becomes the
     * query key that searchByFilter appends.
     */
    override suspend fun getFilter(): FilterRemote {
        val httpResponse = httpHelper.httpGet("${getDefaultDomain()}/search/advanced", source)
        val document = httpResponse.parseHtml()
        val filters = document.select("div[class^=form-group]")
        val types = filters.firstOrNull { it.text().contains("Категории") }
            ?.selectFirst("div.col-sm-10")?.children()?.map {
                val id = it.select("input").attr("id")
                val name = it.text()
                FilterItem(id, name)
            } ?: emptyList()
        val genres = filters.firstOrNull { it.text().contains("Жанры") }
            ?.selectFirst("div.col-sm-10")?.children()?.map {
                val id = it.select("input").attr("id")
                val name = it.text()
                FilterItem(id, name)
            } ?: emptyList()
        val statuses = filters.firstOrNull { it.text().contains("Фильтры") }
            ?.selectFirst("div.col-sm-10")?.children()?.map {
                val id = it.select("input").attr("id")
                val name = it.text()
                FilterItem(id, name)
            } ?: emptyList()
        // The third list is always empty here. Both years are -1, the value searchByFilter treats
        // as no year bound.
        return FilterRemote(
            types,
            genres,
            emptyList(),
            statuses,
            -1,
            -1,
        )
    }

    /**
     * Reads only the home page's carousel, so there is no paging.
     */
    override suspend fun getPopularManga(): List<MangaEntity> {
        val httpResponse = httpHelper.httpGet(getDefaultDomain(), source)
        val document = httpResponse.parseHtml()

        return document.selectFirst("div[class^=rm-carousel]")?.select("div[class^=simple-tile]")?.map {
            val title = it.selectFirst("div[class=title d-md-none]")?.text() ?: ""
            val imageUrl = it.selectFirst("img")?.attr("data-original")?.toAbsoluteUrl(getDefaultDomain()) ?: ""
            // Cutting off the trailing "vol<number>/..." part drops the chapter part so the link points at the manga
            // page, e.g. "/title/vol1/3" becomes "/title/"; links without a chapter part stay as they are.
            val mangaUrl = it.selectFirst("a")?.attr("href")?.replace(Regex("vol\\d+/[^/]*$"), "")?.removeDomain(getDefaultDomain()) ?: ""

            return@map MangaEntity(
                name = title,
                imgUrl = imageUrl,
                urlManga = mangaUrl,
                isNSFW = it.selectFirst("div.html-popover-holder")?.select("span[class^=badge]")?.eachText()?.isNSFW() ?: false,
                source = source.id,
            )
        } ?: emptyList()
    }

    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> {
        // The home page lists 30 updates per page, so page 2 gives offset 30.
        val url = "${getDefaultDomain()}/?offset=${(page - 1) * 30}#last-updates"
        val httpResponse = httpHelper.httpGet(url, source)
        val doc = httpResponse.parseHtml()
        // not() drops the full-width col-md-12 children so that only manga tiles are mapped.
        return doc.selectFirst("div[class=tiles row]")?.children()?.not("div[class=col-md-12]")?.map {
            val title = it.select("h3").text()
            val imageUrl = it.select("img").attr("data-original").toAbsoluteUrl(getDefaultDomain())
            val mangaUrl = it.selectFirst("a")?.attr("href")?.removeDomain(getDefaultDomain()) ?: ""
            // The chapter count is the number of chapter links plus the number shown in the badge.
            // For example, 2 links and a badge reading "5" give 7, and no chapters-text block
            // gives 0.
            val lastChapterCount = it.selectFirst("div[class=chapters-text]")?.let { txt ->
                val hrefCount = txt.select("a").size
                val badgeCount = txt.select("span[class^=badge]").let { sp -> if (sp.isEmpty()) 0 else sp.text().toInt() }
                hrefCount + badgeCount
            } ?: 0

            val isNSFW = it.isNSFW()
            return@map MangaEntity(
                name = title,
                imgUrl = imageUrl,
                urlManga = mangaUrl,
                isNSFW = isNSFW,
                source = source.id,
            ).toUpdateMangaRemote(lastChapterCount)
        } ?: emptyList()
    }

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        // The catalogue pages hold 70 entries each, so page 2 gives offset 70.
        val url = "${getDefaultDomain()}/list?offset=${(page - 1) * 70}"
        val httpResponse = httpHelper.httpGet(url, source)
        val doc = httpResponse.parseHtml()
        return doc.selectFirst("div[class=tiles row]")?.children()?.map {
            val title = it.select("div[class=desc]").select("h3").last()?.select("a")?.text() ?: ""
            val imageUrl = it.select("div[class=img]").select("a").select("img").attr("data-original")
                .toAbsoluteUrl(getDefaultDomain())
            val mangaUrl = it.select("div[class=desc]").select("h3").last()?.select("a")?.attr("href")
                ?.removeDomain(getDefaultDomain()) ?: ""

            return@map MangaEntity(
                name = title,
                imgUrl = imageUrl,
                urlManga = mangaUrl,
                isNSFW = it.isNSFW(),
                source = source.id,
            )
        } ?: emptyList()
    }

    /**
     * Reloads the manga page and returns the absolute cover image from the fotorama gallery, or ""
     * when there is none.
     */
    override suspend fun refresh(mangaUrl: String): String {
        val url = mangaUrl.toAbsoluteUrl(getDefaultDomain())
        val httpResponse = httpHelper.httpGet(url, source)
        val document = httpResponse.parseHtml()
        return document.selectFirst("div[class=picture-fotorama]")
            ?.selectFirst("img")?.attr("src")
            ?.toAbsoluteUrl(getDefaultDomain()) ?: ""
    }

    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val url = manga.urlManga.toAbsoluteUrl(getDefaultDomain())
        val httpResponse = httpHelper.httpGet(url, source)
        val doc = httpResponse.parseHtml()
        val nameRU = doc.select("div[class=leftContent]")
            .select("h1[class=names]").text()
        val description = doc.select("div[class=leftContent]"
        ).select("meta[itemprop=description]").attr("content")

        // Every paragraph in the info block; each is checked below by its bold label.
        val table = doc.selectFirst("div[class=flex-row]")?.select("p")

        var genres = listOf<String>()
        // Used when no author or writer row is found.
        var author = Author("", "Default no image", "")
        // The status is the first paragraph's whole text, whatever its label says.
        val adult = table?.select("p")?.firstOrNull()?.text() ?: ""
        table?.let {
            for (x in table) {
                val annotation = x.select("span[class^=strong]").text()
                // Rows are read in page order, so a writer row after an author row overwrites the
                // author, and the reverse also holds.
                when {
                    annotation.contains("Жанр") -> genres = x.select("a").eachText()
                    annotation.contains("Автор") -> author = x.toAuthor(getDefaultDomain())
                    annotation.contains("Сценарист") -> author = x.toAuthor(getDefaultDomain())
                }
            }
        }

        // One table row per chapter; the last link in each row gives the chapter's name and URL.
        val table1 = doc.selectFirst("table[class=table table-hover]")?.selectFirst("tbody")?.children()
        val chapters = table1?.map {
            val chapterUrl = it.select("a").last()?.attr("href")?.removeDomain(getDefaultDomain()) ?: ""
            return@map Chapter(
                id = generateUid(chapterUrl),
                name = it.select("a").last()?.text() ?: "",
                url = chapterUrl
            )
        } ?: emptyList()

        return MangaInfoEntity(
            mangaId = manga.mangaId,
            description = description,
            author = author,
            status = adult,
            genres = genres,
            chapters = chapters,
            rusName = nameRU,
            engName = "",
            origName = ""
        )
    }

    override suspend fun getPages(chapterUrl: String): List<UrlPage> {
        // The same URL with ?mtr=1 is fetched and then sent as the Referer for the image HEAD
        // checks.
        val mynticaUrl = "${chapterUrl.toAbsoluteUrl(getDefaultDomain())}?mtr=1"

        val httpResponse = httpHelper.httpGet(mynticaUrl, source)
        val doc = httpResponse.parseHtml()
        val jsonString = doc.select("script[type=text/javascript]").firstOrNull {
            it.html().contains("rm_h.readerDoInit")
        }?.html() ?: throw Exception("Cannot find reader data on chapter page")

        // Arguments of the rm_h.readerDoInit(...) call
        val rmhString = jsonString.substring(jsonString.indexOf("rm_h.readerDoInit")).let {
            it.substringAfter("(").substringBeforeLast(")")
        }

        // Wrapping the arguments in brackets makes them one JSON array. Index 0 holds the page
        // entries and index 2 the server objects with their "path".
        val pagesJsonArray = JSONArray("[$rmhString]")

        val links = pagesJsonArray.optJSONArray(0)
        val linksPrefixes = pagesJsonArray.optJSONArray(2).let {
            List(it.length()) { x -> it.getJSONObject(x) }
                .map { x -> x.optString("path") }
        }

        val headers = mapOf("Referer" to mynticaUrl).toHeaders()

        return mutableListOf<UrlPage>().apply {
            for (i in 0 until links.length()) {
                val pageJson = links.optJSONArray(i)
                // For each page, its own prefix at index 0 is tried first, then every shared
                // server path; index 2 of the entry is the file part.
                val prefixes = arrayListOf(pageJson.optString(0)).apply {
                    addAll(linksPrefixes)
                }
                val postfix = pageJson.optString(2)
                val imgUrl = getPageUrl(prefixes, postfix, headers)
                add(UrlPage(id = generateUid(imgUrl), url = imgUrl, source = source))
            }
        }
    }

    /**
     * Tries prefix + postfix for each prefix in order and returns the first URL whose HEAD
     * succeeds. If none succeeds, it returns the first prefix + postfix unchecked. For example,
     * with prefixes [A, B] and postfix x.jpg, a failing A/x.jpg and a good B/x.jpg return B/x.jpg.
     */
    suspend fun getPageUrl(prefixes: ArrayList<String>, postfix: String, headers: Headers): String {
        prefixes.forEach {
            val link = (it + postfix).let { l ->
                if (l.contains("one-way.work")) l.substringBefore("?")
                else l
            }
            if (tryHead(link, headers)) return link
        }
        return prefixes.firstOrNull()?.plus(postfix) ?: throw Exception("Cannot find any page url")
    }

    /**
     * Reports whether the host answers a HEAD request with a success code.
     */
    suspend fun tryHead(url: String, headers: Headers): Boolean {
        return try {
            val r = httpHelper.httpHead(url, source, headers)
            r.isSuccessful
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Reads the badge links in a tile's info block and passes their texts to the list overload of
     * isNSFW; a tile without that block is not NSFW.
     */
    fun Element.isNSFW(): Boolean {
        return selectFirst("div.tile-info")?.select("a[class^=badge]")?.eachText()?.isNSFW() ?: false
    }

    /**
     * This parser adds no extra headers of its own.
     */
    override val headers: Headers? = null
}
