/*
 * Scrapes one Russian comics site into the app's manga, chapter and page models. It fetches HTML
 * through HttpHelper and reads it as Jsoup elements, along with JSON embedded in inline scripts.
 * Every request builds its URL from getDefaultDomain, so a domain saved in preferences for this
 * source overrides the built-in one for all calls at once. The new, all, search and filter
 * listings share one path: fetch a page, take the children of the dle-content container, and map
 * each one through parseManga. Detail and page data come from a script holding a __DATA__
 * assignment, and filter options come from a script holding __XFILTER__.
 */
package com.prinonor.data.parser.ru

import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.urlEncoded
import com.prinonor.core.utils.isNSFW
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
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.data.ext.getStringArray
import com.prinonor.data.ext.generateUid
import com.prinonor.data.ext.parseHtml
import com.prinonor.data.parser.model.include
import okhttp3.FormBody
import okhttp3.Headers
import org.json.JSONObject
import org.jsoup.nodes.Element

/**
 * Holds no mutable state of its own; the two form bodies at the end are built once per instance
 * and reused by every listing request that posts them.
 */
class ComXParser(
    private val httpHelper: HttpHelper,
    private val sharedPrefHelper: SharedPrefHelper
) : MangaParser {
    override val source: Source = RuSources.COMXLIFE
    /**
     * Sent as a fixed desktop browser identification string.
     */
    override val headers: Headers = Headers.Builder()
        .add(
            "User-Agent",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36 OPR/93.0.0.0 (Edition Yx GX)"
        )
        .build()
    /**
     * Refetches a title page by its stored slug and returns only its absolute cover URL, or an
     * empty string when the poster block or its image is absent.
     */
    override suspend fun refresh(url: String): String {
        val response =
            httpHelper.httpGet(url = "${getDefaultDomain()}${source.mangaPath}$url", source)

        val dom = response.parseHtml()
        val titleCoverUrl = dom.selectFirst("div[class^=page__poster]")
            ?.selectFirst("img")
            ?.attr("src")
            ?.toAbsoluteUrl(getDefaultDomain()) ?: ""

        return titleCoverUrl
    }
    /**
     * Issues one request for the carousel page and then one more for each carousel item, so the
     * cost grows with the number of carousel children.
     */
    override suspend fun getPopularManga(): List<MangaEntity> {
        val response = httpHelper.httpGet(url = "${getDefaultDomain()}/m", source)

        return response.parseHtml()
            .getElementById("owl-carou")?.children()?.map { element ->
                // The NSFW flag comes from the tags on each title's own page
                val info = element.selectFirst("a")?.attr("href")?.let {
                    val response = httpHelper.httpGet(it, source)
                    val tagMap = response.parseHtml()
                        .selectFirst("div[class^=page__tags]")
                    val isHenAi = tagMap?.children()?.eachText()?.isNSFW() ?: false
                    // Keeps only the last path segment, e.g. ".../123-name.html" becomes
                    // "123-name.html", matching how parseManga stores urlManga.
                    val urlM = it.substringAfterLast("/")
                    urlM to isHenAi
                }
                val title =
                    element.selectFirst("b[class^=poster__title]")?.text()?.substringAfter("/ ")
                val urlCover =
                    element.selectFirst("img")?.attr("src")?.toAbsoluteUrl(getDefaultDomain())

                // An item with no link gets an empty urlManga and isNSFW false, because info is
                // null and a null second value is not equal to true.
                MangaEntity(
                    name = title ?: "",
                    urlManga = info?.first ?: "",
                    imgUrl = urlCover ?: "",
                    isNSFW = info?.second == true,
                    source = source.id
                )
            } ?: emptyList()
    }

    /**
     * Posts the editdate sort form so the page is ordered by edit date; a missing dle-content
     * container gives an empty list instead of an error.
     */
    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> {
        val response =
            httpHelper.httpPost("${getDefaultDomain()}/comix-read/page/$page/", formBodyDate, source)

        val document = response.parseHtml().getElementById("dle-content")
        val list = document?.children()?.filter {
            it.hasClass("readed d-flex short")
        } ?: return emptyList()

        // Each entry is parsed the same way as in the other listings, then converted with the
        // fixed argument 1.
        return list.map { parseManga(it).toUpdateMangaRemote(1) }

    }

    /**
     * Uses the same listing endpoint as getNewManga, but the posted form asks for rating order,
     * descending.
     */
    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        val response =
            httpHelper.httpPost("${getDefaultDomain()}/comix-read/page/$page/", formBodyRating, source)

        val document = response.parseHtml().getElementById("dle-content")
        val list = document?.children()?.filter {
            it.hasClass("readed d-flex short")
        } ?: return emptyList()

        return list.map { parseManga(it) }
    }

    /**
     * This source serves no author lookup, and getBookmarks likewise returns an empty list.
     */
    override suspend fun getAuthorManga(idAuthor: Int, mangaIds: String): List<MangaEntity> {
        return emptyList()
    }

    /**
     * The query is URL-encoded into the path, and the page number is a path segment rather than a
     * query parameter.
     */
    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        val response =
            httpHelper.httpGet(
                url = "${getDefaultDomain()}/search/${query.urlEncoded()}/page/${page}/",
                source
            )
        val document = response.parseHtml().getElementById("dle-content")
        val list = document?.children()?.filter {
            it.hasClass("readed d-flex short")
        } ?: return emptyList()

        return list.map { parseManga(it) }
    }

    /**
     * Maps one listing card to a MangaEntity; the new, all, search and filter listings all go
     * through it.
     */
    fun parseManga(element: Element): MangaEntity {
        // substringAfter keeps the text after the first "/ ", so "Orig / Local" becomes "Local",
        // while a title without that separator is kept whole.
        val title = element.select("h3.readed__title").text().substringAfter("/ ")
        // Reads data-src rather than src; a missing link or image gives an empty string.
        val urlCover =
            element.selectFirst("a")?.select("img")?.attr("data-src")?.toAbsoluteUrl(getDefaultDomain()) ?: ""
        val urlManga = element.selectFirst("a")?.attr("href")?.substringAfterLast("/") ?: ""

        // The last entry of the info list is treated as the one holding tag links, and if the list
        // or that entry is missing the title counts as not NSFW.
        val lastOptionSelect = element
            .selectFirst("ul.readed__info")
            ?.children()
            ?.lastOrNull()
            ?.select("a")

        val isHenAi = if (lastOptionSelect != null) {
            val mapOfElements = lastOptionSelect.eachText()
            mapOfElements.isNSFW()
        } else {
            false
        }

        return MangaEntity(
            name = title,
            urlManga = urlManga,
            source = source.id,
            imgUrl = urlCover,
            isNSFW = isHenAi,
        )
    }

    /**
     * Builds a path-style filter URL; for example, types a,b, no genres, status c, yearFrom 2000,
     * yearTo -1 and page 3 give "/ComicList/p.cat=a,b/g=/st=c/y[from]=2000/page/3/".
     */
    override suspend fun searchByFilter(filterRemote: FilterRemote, page: Int): List<MangaEntity> {
        val (typeFilter, yearFilter) = filterRemote.include.run {
            val pairTypeFilter = Triple(types, genres, statuses)

            val pairYearFilter = yearFrom to yearTo

            pairTypeFilter to pairYearFilter
        }

        val (typesList, genresList, statusList) = typeFilter
        val (yearFrom, yearTo) = yearFilter

        val url = StringBuilder("/ComicList")
        // An empty selection still appends its key with nothing after "=", so the p.cat, g and st
        // segments are always present and always in this order.
        val sortTypes = typesList.joinToString(",", transform = { it.id })
        url.append("/p.cat=${sortTypes}")
        val sortGenres = genresList.joinToString(",", transform = { it.id })
        url.append("/g=${sortGenres}")
        val sortStatus = statusList.joinToString(",", transform = { it.id })
        url.append("/st=${sortStatus}")
        // -1 marks an unset year bound, and that bound's segment is left out entirely.
        if (yearFrom != -1) {
            url.append("/y[from]=${yearFrom}")
        }
        if (yearTo != -1) {
            url.append("/y[to]=${yearTo}")
        }
        url.append("/page/$page/")
        val response =
            httpHelper.httpGet(
                url = "${getDefaultDomain()}$url",
                source
            )
        val document = response.parseHtml().getElementById("dle-content")
        val list = document?.children()?.filter {
            it.hasClass("readed d-flex short")
        } ?: return emptyList()

        return list.map { parseManga(it) }
    }

    override suspend fun getBookmarks(): List<MangaEntity> {
        return emptyList()
    }

    /**
     * Reads the filter options from a script on the catalogue page rather than from the HTML form
     * controls.
     */
    override suspend fun getFilter(): FilterRemote {
        val filterData = "__XFILTER__"

        // Turns an object's "values" array into FilterItems of id and value; a missing object or
        // array gives an empty list.
        fun getFilterItems(jsonObject: JSONObject?): List<FilterItem> {
            val array = jsonObject?.optJSONArray("values")
            return array?.let { values ->
                (0 until values.length()).map {
                    val jsonObj = values.getJSONObject(it)
                    FilterItem(jsonObj.optString("id") ?: "", jsonObj.optString("value") ?: "")
                }
            } ?: emptyList()
        }

        val doc = httpHelper.httpGet(
                url = "${getDefaultDomain()}/comix-read/",
                source
            ).parseHtml()
        // Picks the first script whose text contains the marker; if there is none, the method
        // throws instead of returning an empty filter.
        val script = doc.select("script").firstOrNull() {
            it.html().contains(filterData)
        }
        val data = script?.html() ?: throw Exception("Couldn't find any filter data")
        // The JSON starts after the first "= " in the script text, and its filter_items groups
        // p.cat, g and st use the same keys that searchByFilter writes back into the URL.
        val obj = JSONObject(data.substringAfter("= ")).optJSONObject("filter_items")

        val types = getFilterItems((obj?.optJSONObject("p.cat")))
        val genres = getFilterItems((obj?.optJSONObject("g")))
        val status = getFilterItems((obj?.optJSONObject("st")))

        // This source offers no tags, so that list is always empty.
        return FilterRemote(
            types = types,
            genres = genres,
            tags = emptyList(),
            statuses = status
        )
    }

    /**
     * urlChapter is appended to the domain as it stands, so it must begin with "/", as the
     * "/reader/..." URLs built in getMangaInfo do.
     */
    override suspend fun getPages(urlChapter: String): List<UrlPage> {
        val response =
            httpHelper.httpGet(url = "${getDefaultDomain()}$urlChapter", source)

        val script = response.parseHtml()
            .select("script").firstOrNull { it.html().contains("__DATA__") }
        val scriptData = script?.html()
        if (scriptData != null) {
            // Strips the assignment prefix and the final semicolon so only the object literal is
            // parsed, e.g. "x = {...};" becomes "{...}".
            val dataString = scriptData.substringAfter("= ").substringBeforeLast(";")
            val dataJson = JSONObject(dataString)
            val list = dataJson.optJSONArray("images")?.getStringArray()
            return list?.map {
                // Each image name from the array is placed under a fixed image host path, and the
                // page id is derived from that full URL.
                val url = "https://img.com-x.life/comix/$it"
                UrlPage(id = generateUid(url), url = url, source = source)
            } ?: emptyList()
        }
        // A page with no matching script yields an empty list rather than an error.
        return emptyList()
    }

    /**
     * Combines HTML fields with chapter data from the __DATA__ script into one MangaInfoEntity,
     * keyed by the passed manga's mangaId.
     */
    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {

        val response =
            httpHelper.httpGet(
                url = "${getDefaultDomain()}${source.mangaPath}${manga.urlManga}",
                source
            )

        val doc = response.parseHtml()
        // Takes the list item whose text contains the author label and keeps what follows the
        // first ":", so "Label: Name" yields " Name" with its leading space.
        val authors = doc.selectFirst("ul.page__list")?.children()?.let { elements ->
            elements.find { it.text().contains("Автор") }
        }?.text()?.substringAfter(":") ?: ""

        var title = ""
        var altTitle = ""
        // The h1 text becomes rusName and the h2 text becomes engName; both stay empty if the
        // header block is missing.
        doc.selectFirst("header.page__header")?.let { head ->
            title = head.selectFirst("h1")?.text() ?: ""
            altTitle = head.selectFirst("h2")?.text() ?: ""
        }
        val chaptersHtml = doc
            .select("script").firstOrNull { it.html().contains("__DATA__") }?.html()

        val chapters = chaptersHtml?.let {
            val dataJson = it.substringAfter("= ").substringBeforeLast(";")
            val mangaJson = JSONObject(dataJson)
            // news_id is the folder segment shared by every chapter URL of this title.
            val folder = mangaJson.optString("news_id")
            mangaJson.optJSONArray("chapters")?.let { array ->
                (0 until array.length()).map { index ->
                    val json = array.getJSONObject(index)
                    // optLong yields 0 when a chapter has no id, giving "/reader/<folder>/0"; the
                    // Chapter id is then derived from this URL.
                    val url = "/reader/$folder/${json.optLong("id")}"
                    Chapter(
                        id = generateUid(url),
                        name = json.optString("title") ?: "",
                        url = url
                    )
                }
            } ?: emptyList()
        } ?: emptyList()


        return MangaInfoEntity(
            mangaId = manga.mangaId,
            description = doc.selectFirst("div[class^=page__text]")?.text() ?: "",
            author = Author(
                name = authors,
                imgUrl = "Default no image",
                url = ""
            ),
            status = doc.selectFirst("ul.page__list")?.children()?.find {
                // Status uses the same split after ":" as the author line, and genres are the
                // texts of the tag block's children.
                it.text().contains("Статус")
            }?.text()?.substringAfter(":") ?: "",
            genres = doc.selectFirst("div[class^=page__tags]")?.children()?.eachText() ?: emptyList<String>(),
            chapters = chapters,
            rusName = title,
            engName = altTitle,
            origName = ""
        )
    }

    /**
     * Falls back to the source's built-in parseDomain when no domain is stored for this source id.
     */
    fun getDefaultDomain(): String {
        return sharedPrefHelper.getSourceDomain(source.id) ?: source.parseDomain
    }

    /**
     * Property initializers run during construction, before any method can be called, so these
     * bodies are ready even though they are declared last.
     */
    private val formBodyRating = FormBody.Builder()
        .add("dlenewssortby", "rating")
        .add("dledirection", "desc")
        .add("set_new_sort", "dle_sort_cat_1")
        .add("set_direction_sort", "dle_direction_cat_1").build()

    /**
     * Differs from formBodyRating only in the sort field value.
     */
    private val formBodyDate = FormBody.Builder()
        .add("dlenewssortby", "editdate")
        .add("dledirection", "desc")
        .add("set_new_sort", "dle_sort_cat_1")
        .add("set_direction_sort", "dle_direction_cat_1").build()

}
