/*
 * Scrapes the Desu manga site's HTML pages and maps them onto the app's manga, manga-info,
 * chapter, page and filter models through the MangaParser contract. Each public method builds a
 * URL from the current domain, fetches it through HttpHelper with this source, parses the response
 * with Jsoup and reads fixed CSS selectors. Catalog listings share getMangaList, filter genres
 * share toGenre, and popular and search results call isNSFW, which fetches each title's own page.
 * The only state is the domain lookup, which is re-read from preferences on every access.
 */
package com.prinonor.data.parser.ru

import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.ext.toAuthor
import com.prinonor.data.ext.checkPrefix
import com.prinonor.data.ext.getDirOrUrl
import com.prinonor.data.ext.removeDomain
import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.generateUid
import com.prinonor.data.ext.parseHtml
import com.prinonor.core.utils.isNSFW
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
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
import com.prinonor.data.parser.model.exclude
import com.prinonor.data.parser.model.include
import okhttp3.FormBody
import okhttp3.Headers
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

internal class DesuParser(
    private val httpHelper: HttpHelper,
    private val sharedPrefHelper: SharedPrefHelper
) : MangaParser {

    /**
     * Every request passes this source to HttpHelper, and every produced MangaEntity and UrlPage
     * carries its id.
     */
    override val source: Source = RuSources.DESU
    override val headers: Headers? = null

    /**
     * A getter rather than a stored value, so a domain saved in preferences takes effect on the
     * next request; the source's parseDomain is used when none is saved.
     */
    private val defaultDomain get() = sharedPrefHelper.getSourceDomain(source.id) ?: source.parseDomain

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        // Lists the catalog ordered by popularity; each page number maps to one fetched page,
        // parsed by getMangaList.
        val url = defaultDomain.plus("/manga?order_by=popular").plus("&page=$page")
        val html = httpHelper.httpGet(url, source).parseHtml()

        return html.getMangaList()
    }

    override suspend fun getAuthorManga(page: Int, path: String): List<MangaEntity> {
        // The path is appended verbatim after a slash and the page goes on as an extra query
        // parameter.
        val url = defaultDomain.plus("/$path").plus("&page=$page")
        val html = httpHelper.httpGet(url, source).parseHtml()

        return html.getMangaList()
    }

    override suspend fun getBookmarks(): List<MangaEntity> {
        return emptyList()
    }

    override suspend fun getFilter(): FilterRemote {
        val url = defaultDomain.plus("/manga")
        val html = httpHelper.httpGet(url, source).parseHtml()
        // Every list below is read from inside this block, so if it is missing all four lists come
        // back empty.
        val filterList = html.selectFirst("div[id=animeFilter]")

        val types = filterList?.selectFirst("ul.catalog-kinds")?.children()?.map {
            FilterItem(
                id = it.select("input").attr("data-kind"),
                name = it.select("span.filter-control-text").text()
            )
        } ?: emptyList()
        // Genres and tags share one list split by a styled item: with items G1, G2, S(style), T1,
        // takeWhile yields G1, G2 and dropWhile plus drop(1) yields T1; with no styled item every
        // entry is a genre and tags are empty.
        val genresItems = filterList?.selectFirst("ul.catalog-genres")?.children()
        // Genres come before the styled separator item, tags after it
        val genres = genresItems?.takeWhile { !it.hasAttr("style") }?.map { it.toGenre() }
            ?: emptyList()
        val tags = genresItems?.dropWhile { !it.hasAttr("style") }?.drop(1)?.map { it.toGenre() }
            ?: emptyList()
        val statuses = filterList?.selectFirst("ul.catalog-status")?.children()?.map {
            FilterItem(
                id = it.select("input").attr("data-status"),
                name = it.select("span.filter-control-text").text()
            )
        } ?: emptyList()

        return FilterRemote(types, genres, tags, statuses)
    }

    override suspend fun getMangaInfo(entity: MangaEntity): MangaInfoEntity {
        val url = defaultDomain.plus(source.mangaPath).plus(entity.urlManga)
        val html = httpHelper.httpGet(url, source).parseHtml()

        val name = html.select("div[class=titleBar]").select("h1").select("span.rus-name").text()
        val nameEn =
            html.select("div[class=titleBar]").select("h1").select("span.name").text()
        // Keeps only the text before the first comma, or an empty string when the headline span is
        // absent.
        val alternativeName = html.selectFirst("span.alternativeHeadline")?.text()?.split(",")?.first().orEmpty()
        val description = html.select("div[class=prgrph]").text()
        val info = html.selectFirst("div[class=b-entry-info]")?.children()
        // Info rows are located by the label their text contains, not by position.
        val author =
            info?.find { it.text().contains("Автор") }.toAuthor(defaultDomain)
        // Takes the text after the first colon of the status row, falling back to "Неизвестно"
        // when the row is absent.
        val status = info?.find { it.text().contains("Статус") }?.text()
            ?.substringAfter(":") ?: "Неизвестно"
        val genres =
            info?.find { it.text().contains("Жанры") }
                ?.selectFirst("ul[class=tagList]")?.select("a[class^=tag]")?.eachText()
                ?.map { it.substringAfter("# ") } ?: emptyList()
        val chapters = html.selectFirst("ul[class=chlist]")?.children()
            ?.map {
                // The href is given a leading slash through checkPrefix and then passed through
                // removeDomain, and the chapter id is derived from that URL through generateUid.
                val href = it.select("a").attr("href").checkPrefix("/")
                val chapterUrl = href.removeDomain(defaultDomain)

                Chapter(
                    id = generateUid(chapterUrl),
                    name = it.select("a").text(),
                    url = chapterUrl,
                )
            }.orEmpty()

        return MangaInfoEntity(
            id = 0L,
            mangaId = entity.mangaId,
            description = description,
            author = author,
            status = status,
            genres = genres,
            chapters = chapters,
            rusName = name,
            engName = nameEn,
            origName = alternativeName
        )
    }

    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> {
        val url = defaultDomain.plus("/manga").plus("?page=$page")
        val html = httpHelper.httpGet(url, source).parseHtml()

        // Reuses the catalog parser, so new titles come from the same list markup as getAllManga.
        return html.getMangaList().map { it.toUpdateMangaRemote(0) }
    }

    override suspend fun getPages(url: String): List<UrlPage> {
        val fullUrl = url.toAbsoluteUrl(defaultDomain)
        val html = httpHelper.httpGet(fullUrl, source).parseHtml()
        // Without a script containing "Reader.init" the chapter has no pages and an empty list is
        // returned; when one is found, indexOf below cannot return -1.
        val script =
            html.select("script[type=text/javascript]").find { it.html().contains("Reader.init") }
                ?.html() ?: return emptyList()
        // Only "https:" is prepended, so the dir value is expected without a scheme.
        val path = "https:${script.substring(script.indexOf("Reader.init")).getDirOrUrl("dir:")}"
        val mangaUrl = script.substring(script.indexOf("Reader.init")).getDirOrUrl("mangaUrl:")
        // Non-greedy, so each match is one quoted value rather than a run across several.
        val quoted = Regex("\".*?\"")
        // Each page is a bracketed block whose first quoted value is the file name
        val urls =
            script.substring(script.indexOf("Reader.init")).substringAfter('[').substringBeforeLast(']')
                .let { blockList ->
                    Regex("\\[.*?]").findAll(blockList).toList()
                }.map { quoted.findAll(it.value).first().value.removeSurrounding("\"") }.map {
                    "$path$mangaUrl$it"
                }

        // Page ids come from the full image URL through generateUid.
        return urls.map { url -> UrlPage(id = generateUid(url), url = url, source = source) }
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        // Reads the slider on the site's front page, one entry per slider child.
        val html = httpHelper.httpGet(defaultDomain, source).parseHtml()

        return html.selectFirst("div.slider__items")?.children()?.map {
            MangaEntity(
                name = it.text(),
                imgUrl = it.selectFirst("img")?.attr("src")?.toAbsoluteUrl(defaultDomain).orEmpty(),
                urlManga = it.selectFirst("a")?.attr("href")?.let { url ->
                    if (url.endsWith("/")) url.substringBeforeLast("/").substringAfterLast("/")
                    else url.substringAfterLast("/")
                }.orEmpty(),
                isNSFW = isNSFW(it.selectFirst("a")?.attr("href")?.let { url ->
                    if (url.endsWith("/")) url.substringBeforeLast("/").substringAfterLast("/")
                    else url.substringAfterLast("/")
                }.orEmpty()),
                source = source.id
            )
        }.orEmpty()
    }

    /**
     * Returns false when the info block or its genres row is missing, otherwise applies the shared
     * isNSFW check to the tag texts.
     */
    private suspend fun isNSFW(s: String): Boolean {
        val url = defaultDomain.plus(source.mangaPath).plus(s)
        val html = httpHelper.httpGet(url, source).parseHtml()

        val info = html.selectFirst("div[class=b-entry-info]") ?: return false
        val genres = info.children().find { it.text().contains("Жанры") } ?: return false

        return genres.selectFirst("ul[class=tagList]")?.children()?.eachText()?.isNSFW() ?: false
    }

    override suspend fun refresh(slug: String): String {
        val url = defaultDomain.plus(source.mangaPath).plus(slug)
        val html = httpHelper.httpGet(url, source).parseHtml()
        // Returns the poster image URL from the title page made absolute, or an empty string when
        // no poster is found.
        return html.selectFirst("div[class=c-poster]")?.selectFirst("img")?.attr("src")?.toAbsoluteUrl(
            defaultDomain
        ).orEmpty()
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        // Search is a form POST carrying only the query text.
        val body = FormBody.Builder()
            .add("q", query)
            .build()
        val url = defaultDomain.plus("/manga/search")
        val html = httpHelper.httpPost(url, body, source).parseHtml()

        // Results are grouped in table rows; only the row headed "Манга" is read, and no such row
        // gives an empty list.
        return html.select("tr").find { it.select("th[class=primaryContent]").text() == "Манга" }
            ?.selectFirst("ul[class=blockLinksList]")?.children()?.map {
                MangaEntity(
                    name = it.select("div[class=itemSubTitle]").text(),
                    imgUrl = it.select("img").attr("src").replace("x48", "preview")
                        .toAbsoluteUrl(defaultDomain),
                    urlManga = it.select("a").attr("href").let { _url ->
                        if (_url.endsWith("/")) _url.substringBeforeLast("/").substringAfterLast("/")
                        else _url.substringAfterLast("/")
                    },
                    isNSFW = isNSFW(it.select("a").attr("href").let { _url ->
                        if (_url.endsWith("/")) _url.substringBeforeLast("/").substringAfterLast("/")
                        else _url.substringAfterLast("/")
                    }),
                    source = source.id
                )
            } ?: emptyList()
    }

    override suspend fun searchByFilter(remote: FilterRemote, page: Int): List<MangaEntity> {
        val url = defaultDomain.plus("/manga")
        val include = remote.include
        val exclude = remote.exclude
        // Ids come from toGenre as "id-slug", so an included "12-action" is sent as "12-action,".
        val includeGenres = (include.genres + include.tags).joinToString("") { "${it.id}," }
        // Excluded items are marked by "-!" in place of the id's "-"
        val excludeGenres = (exclude.genres + exclude.tags).joinToString("") {
            // Only the first hyphen is changed, so an excluded "12-action" becomes "12-!action,";
            // included and excluded values go into the same genres field.
            it.id.replaceFirst("-", "-!").plus(",")
        }
        val body = FormBody.Builder()
            .add("kinds", include.types.joinToString("") { "${it.id}," })
            .add("genres", "$includeGenres$excludeGenres")
            .add("status", include.statuses.joinToString("") { "${it.id}," })
            .add("page", page.toString())
            .add("order_by", "popular")
            .build()

        val html = httpHelper.httpPost(url, body, source).parseHtml()
        return html.getMangaList()
    }

    /**
     * Builds ids as "genreId-slug" from the input's data attributes; searchByFilter relies on this
     * hyphen to mark exclusions.
     */
    private fun Element.toGenre(): FilterItem {
        return FilterItem(
            id = "${this.select("input").attr("data-genre-id")}-${
                this.select("input").attr("data-genre-slug")
            }",
            name = this.selectFirst("span.filter-control-text")?.ownText().orEmpty()
        )
    }

    /**
     * Parses one catalog page; a page without the member list yields an empty list.
     */
    private fun Document.getMangaList(): List<MangaEntity> =
        selectFirst("ol[class=section memberList]")?.children()?.map {
            MangaEntity(
                name = it.select("div[class=dimmed oTitle]").text(),
                imgUrl = it.select("span[class=img]").attr("style").substringAfter("'").substringBeforeLast("'")
                    .toAbsoluteUrl(defaultDomain),
                urlManga = it.select("a").attr("href").let { url ->
                    if (url.endsWith("/")) url.substringBeforeLast("/").substringAfterLast("/")
                    else url.substringAfterLast("/")
                },
                isNSFW = it.selectFirst("div.animeInfo")?.children()
                    ?.find { node -> node.text().contains("Жанры") }
                    ?.selectFirst("dd")?.text()?.split(", ")?.isNSFW() ?: false,
                source = source.id
            )
        } ?: emptyList()
}
