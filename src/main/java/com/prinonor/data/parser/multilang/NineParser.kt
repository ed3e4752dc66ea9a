/*
 * Scrapes one manga site's HTML pages into the app's manga, detail, chapter, page and filter
 * models. Every request starts from getDefaultDomain, so a domain saved in preferences replaces
 * the source's built-in one on the next call. Listing, search, filter and author results all come
 * from the same "direlist" markup, and getMangaList turns it into entities. Building each entity
 * also calls isNSFW, which fetches that title's detail page. Chapter pages are resolved in two
 * hops: getPages reads the page selector, then getPageUrl opens each page to find its image link.
 */
package com.prinonor.data.parser.multilang

import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.ext.toAuthor
import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.removeDomain
import com.prinonor.data.ext.urlEncoded
import com.prinonor.core.utils.isNSFW
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.data.ext.generateUid
import com.prinonor.data.ext.parseHtml
import com.prinonor.data.parser.model.exclude
import com.prinonor.data.parser.model.include
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import org.jsoup.select.Elements

internal class NineParser(
    private val httpHelper: HttpHelper,
    private val sharedPrefHelper: SharedPrefHelper
) : MangaParser {
    override val source: Source = RuSources.NINEMANGA_RU

    /**
     * Fixed desktop-browser User-Agent that the parser exposes for its requests.
     */
    override val headers: Headers = mapOf(
        "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) " +
            "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36 OPR/93.0.0.0 (Edition Yx GX)",
    ).toHeaders()

    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        val include = filter.include
        val statuses = include.statuses
        val genres = include.genres
        val genresEx = filter.exclude.genres

        // Genre ids are joined with a trailing comma, so ids 3 and 7 give "category_id=3,7,". Only
        // the first selected status is sent, because the query has a single completed_series slot.
        // Excluded genres follow the same comma format.
        val url = buildString {
            append(getDefaultDomain())
            append("/search/?")
            append("page=$page")

            if (genres.isNotEmpty()) {
                append("&category_id=")
                append(genres.joinToString(separator = "") { "${it.id}," })
            }

            if (statuses.isNotEmpty()) {
                append("&completed_series=${statuses.first().id}")
            }

            if (genresEx.isNotEmpty()) {
                append("&out_category_id=")
                append(genresEx.joinToString(separator = "") { "${it.id}," })
            }
        }

        return httpHelper.httpGet(url, source)
            .parseHtml()
            .selectFirst("ul[class=direlist]")
            ?.children()
            .getMangaList()
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        val domain = getDefaultDomain()
        val encodedQuery = query.urlEncoded()

        // The page number carries a ".html" suffix, so page 2 yields "page=2.html". Status is
        // fixed to "either", so this text search never filters by completion.
        val url = "$domain/search/?name_sel=contain&wd=$encodedQuery&completed_series=either&page=${page.toString()}.html"
        val document = httpHelper.httpGet(url, source)
            .parseHtml()

        val divList = document.selectFirst("ul[class=direlist]")
            ?.children()

        return divList.getMangaList()
    }

    /**
     * Bookmarks are not fetched from this site; the result is always empty.
     */
    override suspend fun getBookmarks(): List<MangaEntity> {
        return emptyList()
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        val html = httpHelper.httpGet(getDefaultDomain(), source)
            .parseHtml()

        val popularList = html
            .selectFirst("div[class=rightbox]")
            ?.selectFirst("ul")
            ?.children()
        // Returns an empty list when the home page has no "rightbox" block or list, instead of
        // failing.
        return popularList
            ?.map { mangaElement ->

                val title = mangaElement.selectFirst("b")?.text().orEmpty()
                var urlManga = ""
                val url = mangaElement.selectFirst("a")?.attr("href").orEmpty()
                // Only the last path segment is kept, so "/manga/abc.html" stores "abc.html".
                // getMangaInfo and refresh later join it back onto the domain and mangaPath.
                urlManga = url.substringAfterLast("/")
                var cover = mangaElement.select("img").attr("src")
                cover = cover.toAbsoluteUrl(getDefaultDomain())

                MangaEntity(
                    name = title,
                    imgUrl = cover,
                    urlManga = urlManga,
                    isNSFW = isNSFW(urlManga),
                    source = source.id,
                )
            } ?: emptyList()
    }

    /**
     * Reuses the listing parser, then converts each entity with toUpdateMangaRemote(0).
     */
    override suspend fun getNewManga(page: Int) =
        httpHelper.httpGet("${getDefaultDomain()}/list/New-Update/index_$page.html", source)
            .parseHtml()
            .selectFirst("ul[class=direlist]")
            ?.children()
            .getMangaList().map {
                it.toUpdateMangaRemote(0)
            }

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        val elements = httpHelper.httpGet("${getDefaultDomain()}/category/index_$page.html", source)
            .parseHtml()
            .selectFirst("ul[class=direlist]")
            ?.children()

        return elements.getMangaList()
    }

    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {

        val html = httpHelper.httpGet("${getDefaultDomain()}${source.mangaPath}${manga.urlManga}", source)
            .parseHtml()

        val infoDiv = html.selectFirst("ul[class=message]")?.children()

        val titleOrig = html.selectFirst("div.ttline")?.text().orEmpty()
        // For "Name (Alt A, Alt B)", rusTitle is "Name " with the trailing space kept, and
        // altTitles is "Alt A, Alt B". With no parenthesis, substringAfter falls back to the whole
        // title, so both fields hold the full text.
        val rusTitle = titleOrig.substringBefore("(")
        val altTitles = titleOrig
            .substringAfter("(", titleOrig)
            .removeSuffix(")")
        // Bold label elements are dropped, and everything up to the first colon is cut from the
        // text.
        val description = html.select("p[itemprop=description]").not("b").text()
            .substringAfter(":")

        // Detail rows are matched by either Russian or English label text, so the parser handles
        // both page languages.
        val authorElement = infoDiv?.firstOrNull {
            it.text().contains("Автор") || it.text().contains("Author")
        }

        val author = authorElement.toAuthor(domain = getDefaultDomain())

        val status = infoDiv?.firstOrNull {
            it.text().contains("статус") || it.text().contains("Status")
        }?.text().orEmpty()
            .replace("Download Manga", "")

        val genres = emptyList<String>()

        val genreElement = infoDiv?.firstOrNull {
            it.text().contains("Жанры") || it.text().contains("Genre")
        }

        // Falls back to the empty list when no genre row exists.
        val genre = genreElement?.select("a")?.eachText() ?: genres

        val chapList = html.selectFirst("ul[class=sub_vol_ul]")
            ?.children()
            ?.map {
                // Chapter links are stored without the current domain, so they still work after
                // the domain setting changes. The uid is generated from that relative URL.
                val url = (it
                        .select("a")
                        .attr("href")).removeDomain(getDefaultDomain())

                Chapter(
                    generateUid(url),
                    name = it.select("a").text(),
                    url = url,
                )
            } ?: emptyList()

        return MangaInfoEntity(
            mangaId = manga.mangaId,
            rusName = rusTitle,
            description = description,
            author = author,
            status = status,
            genres = genre,
            chapters = chapList,
            engName = "",
            origName = altTitles,
        )
    }

    override suspend fun getPages(chapterLink: String): List<UrlPage> {
        // The option values are links to per-page HTML views, not image files. Each one costs one
        // more request in getPageUrl.
        val html = httpHelper.httpGet(chapterLink.toAbsoluteUrl(getDefaultDomain()), source).parseHtml()

        // A chapter with no page selector yields no pages.
        val pages = html.getElementById("page")?.select("option") ?: return emptyList()

        return pages.map {
            val url = it.attr("value").toAbsoluteUrl(getDefaultDomain())
            var urlPage = getPageUrl(url)
            urlPage = urlPage.toAbsoluteUrl(getDefaultDomain())
            UrlPage(
                generateUid(urlPage),
                url = urlPage,
                source = source,
            )
        }
    }

    /**
     * Returns an empty string when the page has no "pic_download" link.
     */
    private suspend fun getPageUrl(url: String): String {
        return httpHelper.httpGet(url, source)
            .parseHtml()
            .selectFirst("a[class=pic_download]")
            ?.attr("href").orEmpty()
    }

    /**
     * Fetches a fresh cover URL for the title whose path is given in param. Returns an empty
     * string when the detail page has no cover image.
     */
    override suspend fun refresh(param: String): String {
        val img = httpHelper.httpGet("${getDefaultDomain()}${source.mangaPath}$param", source)
            .parseHtml()
            .selectFirst("img[itemprop=image]")
            ?.attr("src")

        return img?.let { it.toAbsoluteUrl(getDefaultDomain()) }.orEmpty()
    }

    /**
     * Loads the title's detail page and tests its genre names with isNSFW. A missing genre row
     * counts as not NSFW. getMangaList calls this for each entry, so a 30-item listing costs 31
     * requests.
     */
    suspend fun isNSFW(urlManga: String): Boolean {

        val tags = httpHelper.httpGet("${getDefaultDomain()}${source.mangaPath}$urlManga", source)
            .parseHtml()
            .selectFirst("ul[class=message]")?.children()
            ?.firstOrNull { it.text().contains("Жанры") || it.text().contains("Genre") }
            ?.select("a")?.eachText()

        return tags?.isNSFW() ?: false
    }

    override suspend fun getAuthorManga(page: Int, param: String): List<MangaEntity> {
        val domain = getDefaultDomain()
        val link = param.toAbsoluteUrl(domain)
        // Appends "&page=N.html", which assumes the author link already contains a query string.
        val url = link + "&page=${page}.html"
        val html = httpHelper.httpGet(url, source).parseHtml()

        val elements = html.selectFirst("ul[class=direlist]")?.children()

        return elements.getMangaList()
    }

    override suspend fun getFilter(): FilterRemote {
        val domain = getDefaultDomain()
        val url = "$domain/search/"
        val elements = httpHelper.httpGet(url, source)
            .parseHtml()
            .selectFirst("div[class=optionbox]")?.children()

        // Genre ids come from each item's "cate_id" attribute. The section is found by Russian
        // label text only.
        val genres = elements
            ?.firstOrNull { it.text().contains("Жанры") }
            ?.selectFirst("ul")
            ?.children()
            ?.map { element ->
                val id = element.attr("cate_id")
                val text = element.text()
                FilterItem(id = id, name = text)
            } ?: emptyList()

        val statuses = elements
            ?.firstOrNull { it.text().contains("Завершена серия") }
            ?.select("input")
            ?.map { element ->
                val id = element.attr("value")
                // Status options have no separate label; the input's value serves as both the id
                // and the visible text.
                val text = "Завершено: ${element.attr("value")}"
                FilterItem(id = id, name = text)
            } ?: emptyList()

        // Only the genre and status lists are filled; the other two filter groups are passed as
        // empty lists.
        return FilterRemote(
            emptyList(),
            genres,
            emptyList(),
            statuses,
        )
    }

    /**
     * A null receiver, meaning the "direlist" block was missing, gives an empty list. The urlManga
     * is the last segment of the "bookname" link, as in getPopularManga.
     */
    private suspend fun Elements?.getMangaList(): List<MangaEntity> {
        return this?.map { mangaElement ->
            val title = mangaElement.selectFirst("a.bookname")?.text().orEmpty()
            val urlManga = mangaElement.selectFirst("a.bookname")?.attr("href")?.substringAfterLast("/").orEmpty()
            val cover = (mangaElement.select("img").attr("src")).toAbsoluteUrl(getDefaultDomain())

            MangaEntity(
                name = title,
                imgUrl = cover,
                urlManga = urlManga,
                isNSFW = isNSFW(urlManga),
                source = source.id,
            )
        } ?: emptyList()
    }

    /**
     * The domain is read from preferences on every call, so a changed setting applies without
     * rebuilding the parser.
     */
    private fun getDefaultDomain(): String {
        return sharedPrefHelper.getSourceDomain(source.id) ?: source.parseDomain
    }
}
