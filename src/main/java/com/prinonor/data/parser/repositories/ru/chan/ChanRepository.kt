/*
 * Scrapes a manga site's HTML pages into the app's manga, chapter, page and filter models; a
 * subclass supplies `source`. Each public call fetches a page through httpHelper, parses it with
 * Jsoup and picks elements by CSS selectors. Catalog, author, search and filter results all send
 * their `content_row` blocks through getMangaList. Listing and table chapter links are stored with
 * the domain removed and made absolute again with toAbsoluteUrl when fetched. getNewManga costs
 * the most requests: it loads the front page, then one detail page for each distinct title.
 */
package com.prinonor.data.parser.repositories.ru.chan

import com.prinonor.data.db.entity.currentSource.model.Source
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.ext.exclude
import com.prinonor.data.ext.include
import com.prinonor.data.ext.isNSFW
import com.prinonor.data.ext.parseHtml
import com.prinonor.data.ext.removeDomain
import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.toAuthor
import com.prinonor.data.ext.urlEncoded
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.NewMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.repositories.ParserRepository
import com.prinonor.data.parser.sites.RuSources

import okhttp3.Headers

import org.jsoup.nodes.Element
import org.jsoup.select.Elements

/**
 * Base for sites sharing this page layout; the name of `source` tags every MangaEntity,
 * NewMangaRemote and UrlPage built here.
 */
abstract class ChanRepository(
    val httpHelper: HttpHelper
) : ParserRepository {

    init {
        RuSources.DUMMYSOURCE
    }

    abstract val source: Source
    override fun getHeaders(): Headers? = null

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        // Uses the same 20-per-page offset rule as searchByFilter, applied to the most-favourites
        // listing.
        val offset = "/mostfavorites?offset=${(page * 20) - 20}"
        val catalogHtml = httpHelper.httpGet(getDefaultDomain() + offset)
        val searchList = catalogHtml.parseHtml()
            .select("div[class=content_row]")
        return getMangaList(searchList)
    }

    override suspend fun getAuthorManga(page: Int, authorUrl: String): List<MangaEntity> {
        // Parsed with the same content_row selector as the catalog, so it shares getMangaList.
        val url = authorUrl.toAbsoluteUrl(getDefaultDomain())
        val catalogHtml = httpHelper.httpGet(url)
        val searchList = catalogHtml.parseHtml()
            .select("div[class=content_row]")
        return getMangaList(searchList)
    }

    override suspend fun getFilter(): FilterRemote {
        val catalogHtml = httpHelper.httpGet(getDefaultDomain() + "/catalog")
        val doc = catalogHtml.parseHtml()
        // Both filter lists come from the catalog sidebar; if it is missing, every list in the
        // result is empty.
        val filterList = doc.selectFirst("div.sidetags")
        return FilterRemote(
            emptyList(),
            filterList?.selectFirst("ul")?.children()?.map {
                // The tag id is the last link's text with spaces turned into underscores, so "two
                // words" gives two_words; searchByFilter appends genre ids URL-encoded into the
                // tags path.
                FilterItem(
                    id = it.select("a").lastOrNull()?.text()?.replace(" ", "_") ?: "",
                    title = it.select("a").lastOrNull()?.text() ?: "")
            } ?: emptyList(),
            emptyList(),
            filterList?.selectFirst("div.only")?.select("a")?.map {
                // The sort id is the href stripped of its first slash, the word catalog and any
                // remaining slashes, so /catalog/abc becomes abc.
                val sort = it
                    .attr("href")
                    .substringAfter("/")
                    .replace("catalog", "")
                    .replace("/", "")
                FilterItem(id = sort, title = it.text())
            } ?: emptyList(),
            -1,
            -1
        )
    }

    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val response = httpHelper.httpGet(manga.urlManga.toAbsoluteUrl(getDefaultDomain()))
        val doc = response.parseHtml()
        // Info rows are the tbody rows inside info_wrap when a table is present, otherwise
        // info_wrap's direct children; author, status and tags each come from the first row whose
        // text holds its label.
        val list = doc.selectFirst("div[id=info_wrap]")?.selectFirst("tbody")?.children()
            ?: doc
                .selectFirst("div[id=info_wrap]")
                ?.children()
        val title = doc.select("h1").text()
        val synopsis = doc.select("div[id=description]").not("a").text()
        val author = toAuthor(
            getDefaultDomain(),
            list?.firstOrNull { "Автор" in it.text() }
        )
        // Status keeps the whole row text, label included, and is empty when no row matches.
        val status = list?.firstOrNull { "Статус" in it.text() }?.text() ?: ""

        val genres =
            list?.firstOrNull { "Тэги" in it.text() }?.select("a")?.eachText() ?: emptyList()

        val chapters = arrayListOf<Chapter>()

        val tables = doc.select("table[class=table_cha]")

        // With no chapter table, the work becomes a single chapter named after the title, pointing
        // at the link in extaraNavi's last child, or with an empty url if that link is missing.
        if (tables.isEmpty()) {
            val x =
                doc.selectFirst("div[class=extaraNavi]")?.children()?.lastOrNull()?.select("a")
                    ?.attr("href")?.toAbsoluteUrl(getDefaultDomain()) ?:""
                chapters.add(
                Chapter(
                    name = title,
                    url = x,
                )
            )
        }

        tables.forEach { table ->
            val tbody = table.selectFirst("tbody")

            // The first two rows of each table body are skipped; chapters keep document order
            // across all tables.
            tbody?.children()?.drop(2)?.forEach {

                val url = it
                    .select("a")
                    .attr("href")
                    .removeDomain(getDefaultDomain())
                val chapName = it
                    .select("a")
                    .text()
                    .replace("&nbsp;&nbsp;", " ")

                val chapter = Chapter(
                    name = chapName,
                    url = url,
                )

                chapters.add(chapter)
            }
        }

        return MangaInfoEntity(
            name = title,
            chapters = chapters,
            manga_id = manga.mangaId,
            description = synopsis,
            authors = author,
            status = status,
            genres = genres
        )
    }

    override suspend fun getNewManga(page: Int): List<NewMangaRemote> {
        val html = httpHelper.httpGet(getDefaultDomain())
        val html_body = html.parseHtml()
        // Only the last main_fon block is searched; a missing block or list yields an empty result
        // instead of an error.
        val lastNews = html_body.select("div[class=main_fon]").lastOrNull()
            ?: return emptyList()
        val news = lastNews.selectFirst("ul[class=area_rightNews linkStyle]")?.select("li")
            ?: return emptyList()
        val titles = news.map {
            // toString turns a missing anchor into the text "null", so all link-less items share
            // one dedup key.
            it.selectFirst("a")?.text().toString()
        }
        val titlesWithoutDuplicates = mutableListOf<String>()
        val mangaListWithoutDuplicates = mutableListOf<Element>()
        // Keeps the first item for each title, so a title listed three times yields one entry at
        // its first position.
        titles.forEachIndexed { index, s ->
            if (s !in titlesWithoutDuplicates) {
                titlesWithoutDuplicates.add(s)
                mangaListWithoutDuplicates.add(news[index])
            }
        }
        // Each kept item costs one more request, made one after another, to read the cover and
        // tags from its detail page; isNsfw is false when no tag row is found.
        return mangaListWithoutDuplicates.map { element ->
            val title = element.selectFirst("a")?.text() ?: ""
            val url = element.selectFirst("a")?.attr("href")
                ?.removeDomain(getDefaultDomain()) ?: ""
            val response = httpHelper.httpGet(url.toAbsoluteUrl(getDefaultDomain()))
            val doc = response.parseHtml()
            val img = doc.select("img[id=cover]").attr("src").toAbsoluteUrl(getDefaultDomain())
            // Uses the same info-row fallback as getMangaInfo.
            val info = doc.selectFirst("div[id=info_wrap]")?.selectFirst("tbody")?.children()
                ?: doc
                    .selectFirst("div[id=info_wrap]")
                    ?.children()
            val genres: List<String>? = info
                ?.firstOrNull { "Тэги" in it.text() }
                ?.select("a")?.eachText()
            NewMangaRemote(
                title = title,
                imgUrl = img,
                url = url,
                pages = 1,
                isNsfw = genres?.isNSFW() ?: false,
                nameSource = source.name,
            )
        }
    }

    override suspend fun getPages(url: String): List<UrlPage> {
        val html = httpHelper.httpGet(url.toAbsoluteUrl(getDefaultDomain()))
        val scriptList = html.parseHtml().select("script")

        // The page list sits in an inline script containing fullimg; with no such script the text
        // is empty.
        val fullimg =
            scriptList
                .firstOrNull { "fullimg" in it.html() }
                ?.html() ?: ""

        // Cuts out the bracketed array after fullimg and splits it on commas: fullimg = ["a.jpg",
        // 'b.jpg',] yields "a.jpg", 'b.jpg' and a blank last piece. With empty text, indexOf gives
        // -1, which is clamped to 0, and the single blank piece leaves no pages.
        val pagesMangaRaw = fullimg
            .substring(fullimg.indexOf("fullimg").coerceAtLeast(0))
            .substringAfter('[')
            .substringBefore("]")
            .split(",")

        val withoutSpaces = pagesMangaRaw.toMutableList()

        // Iterates the original list while removing from the copy, so each blank piece removes one
        // occurrence and every blank is gone.
        pagesMangaRaw.forEach { if (it.isBlank()) withoutSpaces.remove(it) }

        return withoutSpaces.map { rawPage ->
            val replaced = rawPage
                .replace("\"", "")
                .replace("'", "")
                .replace(" ", "")
            UrlPage(url = replaced.toAbsoluteUrl(getDefaultDomain()), source = source)
        }
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        val html = httpHelper.httpGet(getDefaultDomain())
        val doc = html.parseHtml()
        // The popular list is the items of the ordered list inside div#new; the result is empty
        // when it is absent.
        val popular =
            doc
                .selectFirst("div[id=new]")
                ?.selectFirst("ol")
                ?.children()
                ?: return emptyList()
        return popular.map {
            // The title is cut before " (", so "Name (Alt)" gives Name; "_blur" is removed from
            // the image path, and NSFW comes from the links in the item's first span.
            MangaEntity(
                title = it.selectFirst("a")?.text()?.substringBefore(" (") ?: "",
                imgUrl = it
                    .selectFirst("img")
                    ?.attr("src")
                    ?.replace("_blur", "")
                    ?.toAbsoluteUrl(getDefaultDomain()) ?: "",
                urlManga = it.selectFirst("a")?.attr("href")?.removeDomain(getDefaultDomain())
                    ?: "",
                nameSource = source.name,
                isNsfw = it.selectFirst("span")?.select("a")?.eachText()?.isNSFW() ?: false,
            )
        }
    }

    override suspend fun refresh(url: String): String {
        val html = httpHelper.httpGet(url.toAbsoluteUrl(getDefaultDomain()))
        // Returns the absolute cover address from the detail page, or an empty string when no
        // cover image is found.
        return html.parseHtml().selectFirst("img[id=cover]")?.attr("src")
            ?.toAbsoluteUrl(getDefaultDomain()) ?: ""
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        // search_start takes the page number directly, result_num asks for 30 results, and the
        // query is URL-encoded.
        val url = "${getDefaultDomain()}/index.php?do=search&subaction=search&search_start=$page&result_num=30&story=${query.urlEncoded()}"

        val catalogHtml = httpHelper.httpGet(url)
        val searchList = catalogHtml.parseHtml().select("div[class=content_row]")
        return getMangaList(searchList)
    }

    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        val include = filter.include
        val exclude = filter.exclude

        // Pages are 1-based and each holds 20 entries, so page 1 gives offset 0 and page 3 gives
        // offset 40.
        val offset = (page * 20) - 20

        // With no genres or status, "/catalog/" plus "?offset=" loses its slash, giving
        // /catalog?offset=0&sort=manga for page 1. Including a and excluding b on page 2 gives
        // /tags/a+-b?offset=20&sort=manga.
        val url = buildString {
            append(getDefaultDomain())
            when {
                // Any genre, included or excluded, switches the request to the tags path.
                include.genres.isEmpty() && exclude.genres.isEmpty() -> {
                    append("/catalog/")
                }

                else -> {
                    append("/tags/")
                }
            }
            if (include.statuses.isNotEmpty()) {
                // Only the first included status is used; any others are ignored.
                append(include.statuses.first().id)
                append("/")
            }
            for (i in include.genres) {
                append(i.id.urlEncoded())
                append("+")
            }
            for (i in exclude.genres) {
                // Excluded genres get a leading minus before their encoded id.
                append("-")
                append(i.id.urlEncoded())
                append("+")
            }
            append("?offset=")
            // Drop the trailing separator before the query string
            deleteAt(indexOf("?") - 1)
            append(offset)
            append("&sort=manga")
        }
        val catalogHtml = httpHelper.httpGet(url)
        val searchList = catalogHtml.parseHtml().select("div[class=content_row]")
        return getMangaList(searchList)
    }

    override suspend fun getBookmarks(): List<MangaEntity> {
        // Bookmarks are not read from this site; the result is always empty.
        return emptyList()
    }

    /**
     * Each content_row becomes one entity. The title comes from h2, cut before " ", and the link
     * from h2's anchor, stored without the domain. NSFW comes from the tags row among the
     * manga_row3 blocks, and null input gives an empty list.
     */
    fun getMangaList(searchList: Elements?): List<MangaEntity> {
        if (searchList == null) return emptyList()
        return searchList.map {
            MangaEntity(
                title = it
                    .select("h2")
                    .text()
                    .substringBefore(" ("),
                imgUrl = it
                    .selectFirst("img")
                    ?.attr("src")
                    ?.replace("_blur", "")
                    ?.toAbsoluteUrl(getDefaultDomain()) ?: "",
                urlManga = it
                    .select("h2")
                    .select("a")
                    .attr("href")
                    .removeDomain(getDefaultDomain()),
                nameSource = source.name,
                isNsfw = it.select("div.manga_row3").firstOrNull { row -> "Тэги" in row.text() }
                    ?.select("a")
                    ?.eachText()
                    ?.isNSFW() ?: false,
            )
        }
    }
}
