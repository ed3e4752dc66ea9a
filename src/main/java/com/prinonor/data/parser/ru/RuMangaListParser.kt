/*
 * Scrapes one Russian manga catalogue site and turns its JSON and HTML into the app's manga,
 * details, chapter and page models. Every URL starts from getDefaultDomain, which prefers a domain
 * saved in SharedPrefHelper under this source's id and otherwise uses the source's built-in
 * domain. The popular, catalogue and new-titles lists come back as JSON arrays, and each item goes
 * through parseManga. getMangaInfo and getPages instead read HTML pages and pull data out of
 * single lines of inline scripts.
 */
package com.prinonor.data.parser.ru

import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.removeDomain
import com.prinonor.data.ext.urlEncoded
import com.prinonor.core.utils.isNSFW
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.data.ext.getStringArray
import com.prinonor.data.ext.generateUid
import com.prinonor.data.ext.parseHtml
import com.prinonor.data.ext.parseJson
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONObject

class RuMangaListParser(
    private val httpHelper: HttpHelper, private val sharedPrefHelper: SharedPrefHelper
) : MangaParser {

    companion object {
        /**
         * Builds the query parameter for the catalogue endpoints as a JSON object of ordering,
         * page and a fixed count of 30 items, with the page number sent as a string. The whole
         * JSON text is passed through urlEncoded before it goes into the query string.
         */
        fun createPayloads(page: Int, ordering: String): String {
            return (JSONObject(
                    mapOf(
                        "ordering" to ordering,
                        "page" to page.toString(),
                        "count" to "30"
                    )
                ).toString()
            ).urlEncoded()

        }

        /**
         * Collects the "name" field of each object in order; a null array yields an empty list, so
         * optJSONArray results can be passed in directly.
         */
        fun JSONArray?.getValues(): List<String> =
            if (this == null) emptyList()
            else List(length()) { i -> getJSONObject(i).optString("name") }
    }

    /**
     * The domain is looked up on every call, so a domain changed in preferences applies to the
     * next request without rebuilding the parser.
     */
    fun getDefaultDomain(): String =
        sharedPrefHelper.getSourceDomain(source.id) ?: source.parseDomain

    override val source: Source = RuSources.RUMANGALIST

    /**
     * Reads the "dailyTop" array from manga.json; a response without that key gives an empty list
     * instead of an exception.
     */
    override suspend fun getPopularManga(): List<MangaEntity> {
        return httpHelper.httpGet(
            "${getDefaultDomain()}/ajax/manga.json", source
        ).parseJson().optJSONArray("dailyTop")
            ?.let { array ->
                List(array.length()) { i -> parseManga(array.getJSONObject(i)) }
            } ?: emptyList()
    }

    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val urlInfo = "${getDefaultDomain()}/manga${manga.urlManga}"

        val mangaDoc = httpHelper.httpGet(urlInfo, source).parseHtml()

        val mainInfo =
            mangaDoc.selectFirst("div[class=MuiGrid-root MuiGrid-item MuiGrid-grid-xs-12 MuiGrid-grid-sm-8 MuiGrid-grid-md-9]")

        // The h2 text is split on "/" and only the first two parts are kept, untrimmed: "2019 /
        // Name / x" gives "2019 " and " Name ", while text with no slash leaves both empty.
        val (releaseYear, author) = mainInfo?.selectFirst("h2")?.text()?.split("/")
            ?.takeIf { it.size >= 2 }?.let { it[0] to it[1] }
            ?: ("" to "")

        // The text between the first and last single quote on the line declaring categories is
        // parsed as a JSON array and reduced to names; with no such script the genres are empty.
        val genres = mangaDoc.select("script").firstOrNull { it.html().contains("let categories") }
            ?.html()?.lines()?.let { lines -> lines.firstOrNull { it.contains("let categories") } ?: "" }
            ?.substringAfter("'")
            ?.substringBeforeLast("'")?.let { JSONArray(it).getValues() } ?: listOf()

        // Captures the digits of id_branch:"…" on the first line containing "data:" in the script
        // that mentions id_branch; if any step finds nothing, the value is empty and is still sent
        // in the chapter query.
        val idBranch =
            mangaDoc.select("script").firstOrNull { it.html().contains("id_branch") }?.html()
                ?.lines()?.firstOrNull { it.contains("data:") }?.let {
                    val regex = Regex("""id_branch:"(\d+)"""")
                    val match = regex.find(it)
                    match?.groupValues?.get(1) ?: ""
                } ?: ""

        // Chapters are requested page by page until the "loadmore" marker disappears
        val chapters = mutableListOf<Chapter>()
        // Incremented before each request, so the first batch is fetched with more=1, the second
        // with more=2, and so on.
        var more = 0
        while (true) {
            more++
            val doc_chapters =
                httpHelper.httpGet(
                    "$urlInfo?page=${("/manga${manga.urlManga}").urlEncoded()}&ordering=-index&${"id_branch"}=$idBranch&more=$more",
                    source
                ).parseHtml()
            // The marker is checked on the batch just fetched, before its items are added, to
            // decide whether another request follows.
            val couldMore = doc_chapters.getElementById("loadmore") != null
            chapters.addAll(
                doc_chapters.select("li").map {
                    // A list item without a link gets an empty url; ids come from generateUid over
                    // the link, so equal links give equal ids.
                    val url = it.selectFirst("a")?.attr("href") ?: ""
                    Chapter(
                        id = generateUid(url),
                        name = it.selectFirst("h6")?.text() ?: "",
                        url = url,
                        isRead = false,
                    )
                }
            )
            // Breaking only after addAll keeps the chapters of the last batch.
            if (!couldMore) break
        }

        // Status is the text of the last child of the status grid inside the main block; the two
        // h2 parts fill engName and origName in that order.
        return MangaInfoEntity(
            id = 0,
            mangaId = manga.mangaId,
            description = mangaDoc.getElementById("description")?.text() ?: "",
            author = Author(name = "", imgUrl = "Default no image", url = ""),
            status = mainInfo?.selectFirst("div[class=MuiGrid-root c113 MuiGrid-container]")
                ?.children()?.last()?.text() ?: "",
            genres = genres,
            chapters = chapters,
            rusName = mainInfo?.selectFirst("h1")?.text() ?: "",
            engName = releaseYear,
            origName = author
        )
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun refresh(mangaUrl: String): String {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Asks for one catalogue page ordered by "-rating" through the encoded payload and maps the
     * "content" array; a missing array gives an empty list.
     */
    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        return httpHelper.httpGet(
            "${getDefaultDomain()}/manga?load=true&params=${createPayloads(page, "-rating")}", source
        ).parseJson().optJSONArray("content")
            ?.let { array ->
                List(array.length()) { i -> parseManga(array.getJSONObject(i)) }
            } ?: emptyList()
    }

    /**
     * Same request as getAllManga but ordered by "-chapter_date", with each parsed item passed
     * through toUpdateMangaRemote(1).
     */
    override suspend fun getNewManga(page: Int) =
        httpHelper.httpGet(
            "${getDefaultDomain()}/manga?load=true&params=${
                createPayloads(page, "-chapter_date")
            }", source
        ).parseJson().optJSONArray("content")
            ?.let { array ->
                List(array.length()) { i -> parseManga(array.getJSONObject(i)).toUpdateMangaRemote(1) }
            } ?: emptyList()

    /**
     * The quoted text on the script line holding "var chapters" is parsed as a JSON array of
     * strings, and each string becomes a UrlPage whose id is generated from that URL.
     */
    override suspend fun getPages(urlManga: String): List<UrlPage> {

        val doc = httpHelper.httpGet("${getDefaultDomain()}/manga$urlManga", source).parseHtml()

        return doc.select("script").firstOrNull { it.html().contains("var chapters") }?.html()
            ?.lines()
            ?.let { lines -> lines.firstOrNull { it.contains("var chapters") } ?: "" }
            ?.substringAfter("'")?.substringBeforeLast("'")
            ?.let { links ->
                JSONArray(links).getStringArray().map { UrlPage(generateUid(it), it, source) }
            } ?: emptyList()
    }

    override suspend fun getAuthorManga(page: Int, path: String): List<MangaEntity> {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun getFilter(): Nothing {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override suspend fun getBookmarks(): List<MangaEntity> {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Every request from this parser can carry this header, which marks it as an XMLHttpRequest.
     */
    override val headers: Headers = Headers.Builder()
        .add("x-requested-with", "XMLHttpRequest")
        .build()

    /**
     * With dir "abc" the stored url is "/abc" and the cover is <domain>/main/abc.jpg; getMangaInfo
     * later appends "/abc" to "<domain>/manga". NSFW is set when is_erotic or is_yaoi is true,
     * otherwise by isNSFW over genre and category names together, missing arrays counting as
     * empty.
     */
    fun parseManga(manga: JSONObject): MangaEntity {
        val title = manga.optString("main_name") ?: ""
        val url = "${getDefaultDomain()}/main/${manga.optString("dir")}.jpg"
        return MangaEntity(
            name = title,
            urlManga = "/${manga.optString("dir")}",
            imgUrl = url,
            isNSFW = manga.optBoolean("is_erotic") || manga.optBoolean("is_yaoi") || (manga.optJSONArray(
                "genres"
            ).getValues() + manga.optJSONArray("categories").getValues()).isNSFW(),
            source = source.id
        )
    }
}
