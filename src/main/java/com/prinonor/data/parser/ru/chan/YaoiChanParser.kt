/*
 * Scrapes one of three related manga catalogue sites, chosen by classId, and turns their HTML
 * pages into the app's manga, detail, chapter, page and filter models. Every request builds a URL
 * on defaultDomain, fetches it through httpHelper with the current source, and parses the result
 * with jsoup selectors. Listing, search and filter methods all select the same "content_row"
 * blocks and hand them to getMangaList. That method stores only the last path segment of each
 * title link as urlManga, which getMangaInfo and refresh later join with source.mangaPath.
 */
package com.prinonor.data.parser.ru.chan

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
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.data.ext.generateUid
import com.prinonor.data.ext.parseHtml
import com.prinonor.data.parser.model.exclude
import com.prinonor.data.parser.model.include
import okhttp3.Headers
import org.jsoup.select.Elements

/**
 * The secondary constructor must be used: it is the only place that sets sharedPrefHelper and
 * source, so building the class with the primary constructor alone makes source and defaultDomain
 * throw UninitializedPropertyAccessException.
 */
class YaoiChanParser(val httpHelper: HttpHelper) : MangaParser {

    // Selects the site: 1 = HentaiChan, 2 = MangaChan, anything else = YaoiChan
    private var classId = 0
    lateinit var sharedPrefHelper: SharedPrefHelper

    /**
     * Recomputed on each access: a domain saved in preferences for source.id wins, otherwise
     * source.parseDomain is used.
     */
    val defaultDomain: String
        get() = when (classId) {
            1 -> sharedPrefHelper.getSourceDomain(source.id) ?: source.parseDomain
            2 -> sharedPrefHelper.getSourceDomain(source.id) ?: source.parseDomain
            else -> sharedPrefHelper.getSourceDomain(source.id) ?: source.parseDomain
        }

    override lateinit var source: Source

    constructor(httpHelper: HttpHelper, sharedPrefHelper: SharedPrefHelper, classId: Int) : this(httpHelper) {
        this.classId = classId
        this.sharedPrefHelper = sharedPrefHelper
        this.source = when (classId) {
            1 -> RuSources.HENTAICHAN
            2 -> RuSources.MANGACHAN
            else -> RuSources.YAOICHAN
        }
    }

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        // The site pages by item offset, 20 per page, so page 1 gives offset 0 and page 3 gives
        // offset 40.
        val url = "$defaultDomain/mostfavorites&sort=manga?offset=${(page - 1) * 20}"
        val document = httpHelper.httpGet(url, source).parseHtml()
        val mangaContainers = document.select("div[class=content_row]")
        return getMangaList(mangaContainers)
    }

    override suspend fun getAuthorManga(page: Int, link: String): List<MangaEntity> {
        // The author link may be relative or absolute; it is resolved against the current domain
        // before fetching.
        val url = link.toAbsoluteUrl(defaultDomain)
        val document = httpHelper.httpGet(url, source).parseHtml()
        val mangaContainers = document.select("div[class=content_row]")
        return getMangaList(mangaContainers)
    }

    override suspend fun getBookmarks(): List<MangaEntity> {
        return emptyList()
    }

    override suspend fun getFilter(): FilterRemote {
        val url = "$defaultDomain/catalog"
        val document = httpHelper.httpGet(url, source).parseHtml()
        val filterWrapDiv = document.selectFirst("div.sidetags")

        val types: List<FilterItem> = filterWrapDiv?.selectFirst("ul")?.let { element ->
            element.children().map {
                // The id is the visible text with spaces turned into underscores, so "Manga Name"
                // becomes "Manga_Name", while name keeps the original text.
                val key = it.select("a").last()?.text()?.replace(" ", "_") ?: ""
                val name = it.select("a").last()?.text() ?: ""
                FilterItem(name = name, id = key)
            }
        } ?: emptyList()

        // Each tag id is the href with "catalog" and all slashes removed, for example
        // "/catalog/foo" becomes "catalog/foo", then "/foo", then "foo".
        val tags: List<FilterItem> = filterWrapDiv?.selectFirst("div.only")?.select("a")?.map { link ->
            val key = link.attr("href").substringAfter("/")
                .replace("catalog","").replace("/", "")
            FilterItem(name = link.text(), id = key)
        } ?: emptyList()

        return FilterRemote(
            emptyList(),
            types,
            emptyList(),
            tags,
        )
    }

    override val headers: Headers? = null

    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val url = "$defaultDomain${source.mangaPath}${manga.urlManga}"
        val document = httpHelper.httpGet(url, source).parseHtml()

        // The details table is read from tbody rows when a tbody exists, otherwise from the direct
        // children of info_wrap.
        val infoElement = document.selectFirst("div[id=info_wrap]")
        val tableElements: Elements? = infoElement?.selectFirst("tbody")?.children()
            ?: document.selectFirst("div[id=info_wrap]")?.children()

        val name = document.select("h1").text()
        // A header such as "Name (Original)" yields russian "Name " with its trailing space kept,
        // and originName "Original". Without "(" both values hold the whole header.
        val russian = name.substringBefore("(")
        val originName = name.substringAfter("(").removeSuffix(")")

        // Only the part of the other-names row before the first ";" is kept, and the result is
        // empty when no such row exists.
        val otherNames = tableElements
            ?.firstOrNull { it.text().contains("Другие названия") }
            ?.text()
            ?.removePrefix("Другие названия")
            ?.split(";")
            ?.first() ?: ""

        val description = document.select("div[id=description]")
            .not("a")
            .text()

        val authorElement = tableElements?.firstOrNull { it.text().contains("Автор") }
        val author = authorElement.toAuthor(defaultDomain)

        // The default "Неизвестно" is used only when no status row is found; a row that is present
        // but empty gives an empty string.
        val status = tableElements?.firstOrNull { it.text().contains("Статус") }
            ?.text()?.substringAfter("Статус") ?: "Неизвестно"

        val genre = document.selectFirst("div[class=sidetags]")
            ?.select("li")
            ?.map { it.select("a").last()?.text() ?: "" } ?: emptyList()

        val chapters = mutableListOf<Chapter>()

        val tables = document.select("table[class=table_cha]")
        // With no chapter tables, one chapter named after the title is added, pointing at the last
        // link in the navigation block, or at an empty URL if that block is missing.
        if (tables.isEmpty()) {
            // Single-chapter title: the reader link sits in the navigation block
            val controlsDiv = document.selectFirst("div[class=extaraNavi]")
            val lastAnchor = controlsDiv?.children()?.last()?.select("a")
            val chapterUrl = lastAnchor?.attr("href")?.let { it.toAbsoluteUrl(defaultDomain) } ?: ""

            chapters += Chapter(
                id = generateUid(chapterUrl),
                name = name,
                url = chapterUrl,
            )
        }

        tables.forEach { tableDiv ->
            // The first two rows of each table are headers
            val rows = tableDiv.selectFirst("tbody")?.children()?.drop(2) ?: return@forEach
            rows.forEach { row ->
                val originUrl = row.select("a").attr("href")
                // Chapter URLs are stored with the domain stripped, so getPages can rebuild them
                // against whatever domain is current at that time.
                val url = originUrl.removeDomain(defaultDomain)
                val mirrorUrl = generateUid(url)

                chapters += Chapter(
                    id = mirrorUrl,
                    name = row.select("a").text().replace("&nbsp;&nbsp;", " "),
                    url = url,
                )
            }
        }

        return MangaInfoEntity(
            id = 0L,
            mangaId = manga.mangaId,
            description = description,
            author = author,
            status = status,
            genres = genre,
            chapters = chapters,
            rusName = russian,
            engName = originName,
            origName = otherNames
        )
    }

    fun getMangaList(mangaContainers: Elements): MutableList<MangaEntity> {
        return mangaContainers.mapTo(mutableListOf()) { content ->
            val title = content.select("h2").text()
            // The display name is the text inside the first parentheses of the heading, so "Имя
            // (Name)" gives "Name"; with no "(" the whole heading is used.
            val russian = title.substringAfter("(").substringBefore(")")
            val urlManga = content.select("h2")
                .select("a")
                .attr("href")
                .substringAfterLast("/")

            // Removing "_blur" from the file name requests the unblurred cover, which is then made
            // absolute; a card without an img gets an empty URL.
            val imgUrl = content.selectFirst("img")
                ?.attr("src")
                ?.replace("_blur","")
                ?.let { it.toAbsoluteUrl(defaultDomain) } ?: ""

            // NSFW is decided only from the links in the row whose text contains "Тэги", and is
            // false when that row is missing.
            val isNSFW = content
                .select("div.manga_row3")
                .firstOrNull { it.text().contains("Тэги") }
                ?.select("a")
                ?.eachText()?.isNSFW() ?: false

            MangaEntity(
                name = russian,
                imgUrl = imgUrl,
                urlManga = urlManga,
                isNSFW = isNSFW,
                source = source.id,
            )
        }
    }

    override suspend fun getNewManga(page: Int): MutableList<UpdateMangaRemote> {
        val url = defaultDomain +
                "/manga/newest&sort=manga?offset=" +
                "${(page - 1) * 20}"
        val document = httpHelper.httpGet(url, source).parseHtml()
        val mangaContainers = document.select("div[class=content_row]")
        // Each parsed card is rewrapped with the same fixed placeholder values, so the results
        // differ only in name, image, link, NSFW flag and source.
        return getMangaList(mangaContainers).map {
            UpdateMangaRemote(
                0L,
                it.name,
                it.imgUrl,
                it.urlManga,
                1,
                it.isNSFW,
                false,
                source.id,
                -1.0F,
            )
        }.toMutableList()
    }

    override suspend fun getPages(url: String): List<UrlPage> {
        val fullUrl = url.toAbsoluteUrl(defaultDomain)
        val document = httpHelper.httpGet(fullUrl, source).parseHtml()
        val script = document.select("script")
        // Image URLs come from an inline script array that follows "fullimg". When no script
        // mentions it, the string is empty, substringAfter and substringBefore return it
        // unchanged, and the result is no pages.
        val fullimgData = script.firstOrNull { "fullimg" in it.html() }?.html() ?: ""
        // coerceAtLeast keeps indexOf's -1 from reaching substring when the marker is absent.
        val substr = fullimgData.substring(fullimgData.indexOf("fullimg").coerceAtLeast(0))
        val links = substr.substringAfter("[").substringBefore("]").split(",")

        val cleanList = ArrayList<String>()
        cleanList.addAll(links)

        // Blank entries, such as the one left by a trailing comma in the array, are removed.
        // remove drops one matching blank per loop pass.
        for (i in links.indices) {
            if (links[i].isBlank()) {
                cleanList.remove(links[i])
            }
        }
        return cleanList.map {
            // Quotes and spaces are stripped from each array entry before it is made absolute
            // against the domain.
            val url1 = ("$it"
                    .replace("\"", "")
                    .replace("'", "")
                    .replace(" ", "")).toAbsoluteUrl(defaultDomain)
            UrlPage(
                id = generateUid(url1),
                url = url1,
                source = source,
            )
        }
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        val url = "$defaultDomain/mostviews&sort=manga"
        val document = httpHelper.httpGet(url, source).parseHtml()
        val mangaContainers = document.select("div[class=content_row]")
        return getMangaList(mangaContainers)
    }

    override suspend fun refresh(urlManga: String): String {
        val url = "$defaultDomain${source.mangaPath}$urlManga"
        val doc = httpHelper.httpGet(url, source).parseHtml()
        // Returns the absolute URL of the cover image, or an empty string when the page has no img
        // with id cover.
        return doc.selectFirst("img[id=cover]")?.attr("src")?.let { it.toAbsoluteUrl(defaultDomain) } ?: ""
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        val url = defaultDomain +
                "/index.php?do=search&subaction=search&search_start=" +
                "$page&result_num=30&story=${query.urlEncoded()}"
        val document = httpHelper.httpGet(url, source).parseHtml()
        val mangaContainers = document.select("div[class=content_row]")
        return getMangaList(mangaContainers)
    }

    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        val includeStatuses = filter.include.statuses
        val includeTags = filter.include.genres
        val excludeTags = filter.exclude.genres
        // This equals (page - 1) * 20, matching the offset used by the listing methods.
        val offset = page * 20 - 20
        val url = buildString {
            append(defaultDomain)

            // The tags path is used when any genre is included or excluded; a status alone still
            // uses the catalog path.
            if (includeTags.isEmpty() && excludeTags.isEmpty()) {
                append("/catalog/")
            } else {
                append("/tags/")
            }

            if (includeStatuses.isNotEmpty()) {
                // Only the first selected status is sent.
                append("${includeStatuses.first().id}/")
            }

            for (item in includeTags) {
                append("${item.id.urlEncoded()}+")
            }

            // Excluded genres get a "-" prefix, and every genre is followed by "+".
            for (item in excludeTags) {
                append("-${item.id.urlEncoded()}+")
            }

            append("?offset=")
            // Drop the trailing separator written before the query string
            deleteCharAt(indexOf("?") - 1)

            append("$offset&sort=manga")
        }

        val document = httpHelper.httpGet(url, source).parseHtml()
        val mangaContainers = document.select("div[class=content_row]")
        return getMangaList(mangaContainers)
    }
}
