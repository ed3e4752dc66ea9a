/*
 * Scrapes a manga site's HTML into the app's models. Each method fetches a page with the desktop
 * headers, parses it and walks it with jsoup selectors to build MangaEntity, MangaInfoEntity,
 * FilterRemote or UrlPage values. Every list screen (search, new, all, filter, author) goes
 * through getMangaList, which calls isNSFW for each item. That call fetches the item's detail
 * page, so a list of n entries costs n+1 requests, made one after another. Manga and chapter links
 * are stored without the domain and made absolute again before each fetch.
 */
package com.prinonor.data.parser.repositories.multilang

import coil.util.parseHtml
import coil.util.toAuthor
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.ext.isNSFW
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.repositories.ParserRepository
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.PreferenceHelper
import io.grpc.remove
import io.grpc.removeDomain
import io.grpc.toAbsoluteUrl
import io.grpc.urlEncoded
import kotlin.exclude
import kotlin.include
import kotlin.joinToStringWith
import kotlin.mapToNewManga
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import org.jsoup.select.Elements

class NineRepository constructor(private val httpHelper: HttpHelper, private val preferenceHelper: PreferenceHelper) :
     ParserRepository {

     /**
      * Every request this class makes sends this User-Agent, while getHeaders below returns null.
      */
     private val desktopHeaders = mapOf("User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36 OPR/93.0.0.0 (Edition Yx GX)").toHeaders()

    private val source = RuSources.NINEMANGA_RU

    /**
     * The page number is followed by ".html" inside the query string, so page 2 ends the URL with
     * "&page=2.html"; the query text is URL-encoded first.
     */
    override suspend fun search(page: Int, query: String) = getMangaList(
        httpHelper.httpGet(
            "$defaultDomain/search/?name_sel=contain&wd=${query.urlEncoded()}&completed_series=either&page=$page.html",
            headers = desktopHeaders
        ).parseHtml().selectFirst("ul[class=direlist]")?.children()
    )

    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val response = httpHelper.httpGet(manga.urlManga.toAbsoluteUrl(defaultDomain), headers = desktopHeaders).parseHtml()
        val message = response.selectFirst("ul[class=message]")?.children()
        // The first entry of the info block holds the alternative title
        val alternativeName = message?.firstOrNull()?.text() ?: ""
        // Only the text after the first colon is kept, which drops a leading label; if there is no
        // colon, substringAfter returns the whole string.
        val desc = response.select("p[itemprop=description]").not("b").text().remove().substringAfter(":")

        // Author, genre and status rows are found by matching a Russian or English label anywhere
        // in a row's text, so these lookups work on either language version of the page. If no row
        // matches, genre falls back to an empty list and status to an empty string.
        val author = toAuthor(defaultDomain, message?.firstOrNull { it.text().contains("Автор") || it.text().contains("Author") })
        val genre = message?.firstOrNull { it.text().contains("Жанры") || it.text().contains("Genre") }?.select("a")?.eachText() ?: emptyList()
        // The status row also contains a "Download Manga" link text, which is stripped here.
        val status = message?.firstOrNull { it.text().contains("статус") || it.text().contains("Status") }?.text()?.replace("Download Manga", "") ?: ""

        // Chapters keep the order they have on the page, and each link is stored without the
        // domain.
        val chapters = response.selectFirst("ul[class=sub_vol_ul]")?.children()?.map {
            Chapter(
                title = it.select("a").text(),
                link = it.select("a").attr("href").removeDomain(defaultDomain),
            )
        } ?: emptyList()
        val mangaInfoEntity = MangaInfoEntity(
            mangaId = manga.mangaId,
            description = desc,
            author = author,
            status = status,
            genre = genre,
            chapter = chapters,
            alternativeName = alternativeName
        )
        return mangaInfoEntity
    }

    /**
     * Popular titles come from the first list in the right-hand box. Unlike getMangaList, the
     * title is read from a b tag rather than a.bookname.
     */
    override suspend fun getPopularManga(): List<MangaEntity> = httpHelper.httpGet(
        defaultDomain,
        headers = desktopHeaders
    ).parseHtml()
        .selectFirst("div[class=rightbox]")
        ?.selectFirst("ul")
        ?.children()
        ?.map { element ->
            val title = element.selectFirst("b")?.text() ?: ""
            val url = element.selectFirst("a")?.attr("href")?.removeDomain(defaultDomain) ?: ""
            val image = element.select("img").attr("src").toAbsoluteUrl(defaultDomain)
            MangaEntity(
                title = title,
                urlImage = image,
                urlManga = url,
                isNSFW = isNSFW(url),
                currentSource = source.name
            )
        } ?: emptyList()


     /**
      * Same list parsing as getAllManga, but the new-updates path is paged as index_$page.html and
      * the result then goes through mapToNewManga.
      */
     override suspend fun getNewManga(page: Int) = getMangaList(
         httpHelper.httpGet(
             "$defaultDomain/list/New-Update/index_$page.html",
             headers = desktopHeaders
         ).parseHtml()
             .selectFirst("ul[class=direlist]")?.children()
     ).mapToNewManga()

     override suspend fun getAllManga(page: Int) = getMangaList(
         httpHelper.httpGet("$defaultDomain/category/index_$page.html", headers = desktopHeaders).parseHtml()
             .selectFirst("ul[class=direlist]")?.children()
     )

     /**
      * Builds the search URL step by step; with no filters set, page 3 yields
      * "$defaultDomain/search/?page=3".
      */
     override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
         val include = filter.include
         val exclude = filter.exclude
         val sb = StringBuilder("$defaultDomain/search/?")

         sb.append("page=$page")

         if (include.genres.isNotEmpty()) sb.append("&category_id=${include.genres.joinToStringWith { it.id }}")
         // Only the first selected status is sent, because the site takes a single
         // completed_series value.
         if (include.statuses.isNotEmpty()) sb.append("&completed_series=${include.statuses.first().id}")

         if (exclude.genres.isNotEmpty()) sb.append("&out_category_id=${exclude.genres.joinToStringWith { it.id }}")

         return getMangaList(
             httpHelper.httpGet(sb.toString(), headers = desktopHeaders).parseHtml()
                 .selectFirst("ul[class=direlist]")?.children()
         )
     }

     /**
      * Filter options are read from the search form. Statuses come from the inputs of the block
      * labelled as the completed-series option, and genres come from each list item's cate_id
      * attribute. The other lists are left empty.
      */
     override suspend fun getFilter(): FilterRemote {
         val response = httpHelper.httpGet("$defaultDomain/search/", headers = desktopHeaders).parseHtml().selectFirst("div[class=optionbox]")?.children()

         val statuses = response?.firstOrNull { it.text().contains("Завершена серия") }?.select("input")?.map { FilterItem(it.attr("value"), "Завершено: ${it.attr("value")}") } ?: emptyList()
         val genres = response?.firstOrNull { it.text().contains("Жанры") }?.selectFirst("ul")?.children()?.map { FilterItem(it.attr("cate_id"), it.text()) } ?: emptyList()

         return FilterRemote(emptyList(), genres, emptyList(), statuses, -1 , -1)
     }

     /**
      * This source has no bookmarks, so the result is always empty.
      */
     override suspend fun getBookmarks(): List<MangaEntity> {
        return emptyList()
    }

    override fun getDefaultDomain() = preferenceHelper.getSourceDomain(source.name) ?: source.url

    override fun getHeaders(): Headers? = null

    /**
     * Loads the manga's detail page and passes the genre link texts to the List isNSFW check. If
     * the info block or genre row is missing, the result is false.
     */
    suspend fun isNSFW(url: String): Boolean {
        val response =
            httpHelper.httpGet(url.toAbsoluteUrl(defaultDomain), headers = desktopHeaders)
        return response.parseHtml().selectFirst("ul[class=message]")
            ?.children()?.firstOrNull { it.text().contains("Жанры") || it.text().contains("Genre") }
            ?.select("a")?.eachText()?.isNSFW() ?: false
    }

    /**
     * The suffix starts with "&", so authorUrl must already carry a query string.
     */
    override suspend fun getAuthorManga(page: Int, authorUrl: String) = getMangaList(
        httpHelper.httpGet("${authorUrl.toAbsoluteUrl(defaultDomain)}&page=$page.html", headers = desktopHeaders).parseHtml()
            .selectFirst("ul[class=direlist]")?.children()
    )

    /**
     * Reloads the detail page and returns the absolute cover image URL, or an empty string when
     * the image tag is absent.
     */
    override suspend fun refresh(url: String): String = httpHelper.httpGet(url.toAbsoluteUrl(defaultDomain), headers = desktopHeaders).parseHtml().selectFirst("img[itemprop=image]")?.attr("src")?.toAbsoluteUrl(defaultDomain) ?: ""

    /**
     * A null element list, such as when the direlist block is missing, yields an empty list. A
     * missing a.bookname leaves the title and url empty.
     */
    private suspend fun getMangaList(elements: Elements?) =
        elements?.map { el ->
            val title = el.selectFirst("a.bookname")?.text() ?: ""
            val url = el.selectFirst("a.bookname")?.attr("href")?.removeDomain(defaultDomain) ?: ""
            val image = el.select("img").attr("src").toAbsoluteUrl(defaultDomain)
            MangaEntity(
                title = title,
                urlImage = image,
                urlManga = url,
                isNSFW = isNSFW(url),
                currentSource = source.name
            )
        } ?: emptyList()

    /**
     * Reads the download link of a single reader page, or returns an empty string if there is
     * none.
     */
    private suspend fun getPageUrl(url: String) = httpHelper.httpGet(
        url,
        headers = desktopHeaders
    ).parseHtml()
        .selectFirst("a[class=pic_download]")
        ?.attr("href") ?: ""

    /**
     * Each option of the #page selector is one reader page. getPageUrl fetches them in sequence,
     * so a chapter of n pages needs n+1 requests.
     */
    override suspend fun getPages(url: String) = httpHelper.httpGet(
        url.toAbsoluteUrl(defaultDomain),
        headers = desktopHeaders
    ).parseHtml()
        .getElementById("page")
        ?.select("option")
        ?.map { element ->
            getPageUrl(element.attr("value").toAbsoluteUrl(defaultDomain)).toAbsoluteUrl(defaultDomain)
        }?.map { url ->
            UrlPage(
                url = url,
                currentSource = source
            )
        } ?: emptyList()

}
