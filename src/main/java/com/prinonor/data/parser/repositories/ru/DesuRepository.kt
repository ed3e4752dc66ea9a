/*
 * Scrapes one manga site's HTML into the app's entities: each method fetches a page through
 * HttpHelper, parses it with Jsoup selectors and maps the matched elements to MangaEntity,
 * MangaInfoEntity, Chapter, UrlPage or FilterItem values. Every URL is built from
 * getDefaultDomain, so a domain saved in PreferenceHelper redirects all requests at once.
 * Catalogue pages share the getMangaList extension, which reads NSFW flags from the listing
 * itself, while popular and text-search results call isNSFW for each item, costing one extra page
 * request apiece. getFilter produces the ids that searchByFilter later posts back, so both must
 * agree on the id format.
 */
package com.prinonor.data.parser.repositories.ru

import coil.util.parseHtml
import coil.util.toAuthor

import com.prinonor.data.db.entity.currentSource.model.Source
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

import io.grpc.getDirOrUrl
import io.grpc.removeDomain
import io.grpc.toAbsoluteUrl

import kotlin.exclude
import kotlin.include
import kotlin.joinToStringWith
import kotlin.mapToNewManga

import okhttp3.FormBody
import okhttp3.Headers

import org.jsoup.nodes.Document

class DesuRepository(
    private val httpHelper: HttpHelper,
    private val preferenceHelper: PreferenceHelper
): ParserRepository {

    /**
     * Tags every entity built here and is the key used to look up a stored domain override.
     */
    val source: Source = RuSources.DESU

    override fun getHeaders(): Headers? {
        return null
    }

    override suspend fun getAuthorManga(page: Int, query: String): List<MangaEntity> {
        return emptyList()
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        val doc = httpHelper.httpGet(getDefaultDomain()).parseHtml()
        // Each child of the slider becomes one entry; if the slider block is missing, no entries
        // are returned.
        val popularManga = doc.selectFirst("div[class=slider__items]")?.children()
            ?: return emptyList()
        val popularList = mutableListOf<MangaEntity>()
        for (element in popularManga) {
            val title = element.text()
            // A missing image or link gives an empty string instead of skipping the entry.
            val image = element.selectFirst("img")?.attr("src")?.toAbsoluteUrl(getDefaultDomain()) ?: ""
            val url = element.selectFirst("a")?.attr("href")?.removeDomain("${getDefaultDomain()}/") ?: ""
            // Runs sequentially, so N slider items mean N extra page loads before the list is
            // returned.
            val isNsfw = isNSFW(url)
            popularList.add(
                MangaEntity(
                    0L,
                    title,
                    image,
                    url,
                    isNsfw,
                    source.name
                )
            )
        }
        return popularList
    }

    /**
     * Fetches the same catalogue page as getAllManga and passes its entries through mapToNewManga.
     */
    override suspend fun getNewManga(page: Int) =
        httpHelper.httpGet("${getDefaultDomain()}/manga?page=$page").parseHtml().getMangaList().mapToNewManga()

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        return httpHelper.httpGet("${getDefaultDomain()}/manga?page=$page").parseHtml().getMangaList()
    }

    override suspend fun getPages(chapterUrl: String): List<UrlPage> {
        val document = httpHelper.httpGet(chapterUrl.toAbsoluteUrl(getDefaultDomain())).parseHtml()
        // Only the first inline script mentioning Reader.init is used; with none, data stays empty
        // and the readerStart check below returns no pages.
        val data = document.select("script[type=text/javascript]")
            .firstOrNull { script -> script.html().contains("Reader.init") }?.html() ?: ""
        // Reader settings start at the "Reader.init" call
        val readerStart = data.indexOf("Reader.init")
        if (readerStart < 0) return emptyList()
        // Each page URL is this prefixed dir value, then the mangaUrl value, then the file name
        // from the scan array.
        val pathToImg = "https:" + data.substring(readerStart).getDirOrUrl("dir:")
        val chapterHash = data.substring(readerStart).getDirOrUrl("mangaUrl:")
        // From the first '[' to the last ']': for [["a.jpg",1],["b.jpg",2]] this leaves
        // ["a.jpg",1],["b.jpg",2], which the lazy regex splits into one match per inner array.
        val scanIdsArray =
            data.substring(readerStart).substringAfter('[').substringBeforeLast(']')
        val pattern = "\\[.*?]".toRegex()
        val array = pattern.findAll(scanIdsArray).toList()
        val num = "[\"].*?[\"]".toRegex()
        val pages: MutableList<UrlPage> = ArrayList()
        for (i in array.indices) {
            val res = array[i].value
            // Takes the first quoted string of each inner array, so ["a.jpg",1] gives a.jpg; an
            // inner array with no quoted string makes first() throw NoSuchElementException.
            val listIds = num.findAll(res).first()
            pages.add(
                UrlPage(
                    "$pathToImg${chapterHash}${listIds.value.removeSurrounding("\"")}",
                    source
                )
            )
        }
        return pages
    }

    override fun getDefaultDomain(): String {
        // A domain saved for this source's name takes priority; otherwise the built-in source URL
        // is used.
        return preferenceHelper.getSourceDomain(source.name) ?: source.url
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        val formBody = FormBody.Builder()
            .addEncoded("q", query)
            .build()
        val document =
            httpHelper.httpPost("${getDefaultDomain()}/manga/search", formBody).parseHtml()
        // Search results are grouped by table row; only the row whose header reads "Манга" is
        // used, and without it the result is empty.
        val mangas = document.select("tr").firstOrNull { row ->
            row.select("th[class=primaryContent]").text() == "Манга"
        }?.selectFirst("ul[class=blockLinksList]")?.children() ?: return emptyList()
        return mangas.map { element ->
            val title = element.select("div[class=itemSubTitle]").text()
            // Swaps the "x48" part of the thumbnail URL for "preview", e.g. /x48/abc.jpg becomes
            // /preview/abc.jpg.
            val img =
                element.select("img").attr("src").replace("x48", "preview").toAbsoluteUrl(getDefaultDomain())
            val url = element.select("a").attr("href").removeDomain("${getDefaultDomain()}/")
            val isNsfw = isNSFW(url)
            MangaEntity(
                0L,
                title,
                img,
                url,
                isNsfw,
                source.name
            )
        }
    }

    override suspend fun getFilter(): FilterRemote {
        val document = httpHelper.httpGet("${getDefaultDomain()}/manga").parseHtml()
        val filter = document.selectFirst("div[id=animeFilter]")
        var siteTypeList = listOf<FilterItem>()
        // Each of the three lists stays empty when its ul block is absent, so a changed page
        // yields an empty filter rather than an error.
        filter?.selectFirst("ul.catalog-kinds")?.let { doc ->
            siteTypeList = doc.children().map { it ->
                val id = it.select("input").attr("data-kind")
                val value = it.text()
                FilterItem(id, value)
            }
        }
        var siteGenreList = listOf<FilterItem>()
        filter?.selectFirst("ul.catalog-genres")?.let { doc ->
            siteGenreList = doc.children().map { it ->
                val id =
                    it.select("input").attr("data-genre-id") + "-" + it.select("input")
                        .attr("data-genre-slug")
                val value = it.text()
                FilterItem(id, value)
            }
        }
        var siteCategoryList = listOf<FilterItem>()
        filter?.selectFirst("ul.catalog-status")?.let { doc ->
            siteCategoryList = doc.children().map { it ->
                val id = it.select("input").attr("data-status")
                val value = it.text()
                FilterItem(id, value)
            }
        }
        // Types and genres fill the first two slots and statuses the fourth; the third list is
        // always empty here.
        return FilterRemote(
            siteTypeList,
            siteGenreList,
            emptyList(),
            siteCategoryList,
            -1,
            -1
        )
    }

    override suspend fun searchByFilter(remote: FilterRemote, page: Int): List<MangaEntity> {
        val include = remote.include
        val exclude = remote.exclude
        // Excluded genres are marked by inserting "!" after the first dash, so "12-action" is sent
        // as "12-!action", appended after the included ids.
        val genres = include.genres.joinToStringWith { it.id } + exclude.genres.joinToStringWith {
            it.id.replaceFirst(
                "-",
                "-!"
            )
        }
        // Sort order is always "popular"; only kinds, genres, status and page come from the
        // caller.
        val formBody = FormBody.Builder()
            .add("kinds", include.types.joinToStringWith { it.id })
            .add("genres", genres)
            .add("status", include.statuses.joinToStringWith { it.id })
            .add("page", page.toString())
            .add("order_by", "popular")
            .build()
        return httpHelper.httpPost("${getDefaultDomain()}/manga", formBody).parseHtml().getMangaList()
    }

    override suspend fun getBookmarks(): List<MangaEntity> {
        return emptyList()
    }

    /**
     * Declared as a member extension so it can reach getDefaultDomain and source; an absent list
     * block gives an empty result.
     */
    fun Document.getMangaList(): List<MangaEntity> {
        val mangaList = this.selectFirst("ol[class=section memberList]")?.children()
            ?: return emptyList()
        return mangaList.map { manga ->
            val title = manga.select("div[class=dimmed oTitle]").text()
            // The cover URL sits between the first and last single quotes of the style attribute,
            // e.g. url('/img/a.jpg') gives /img/a.jpg.
            val image = manga.select("span[class=img]").attr("style").substringAfter("'")
                .substringBeforeLast("'").toAbsoluteUrl(getDefaultDomain())
            val url = manga.select("a").attr("href").removeDomain("${getDefaultDomain()}/")
            // The NSFW flag comes from the listing's own "Жанры" row split on commas, needing no
            // extra request; a missing row gives false.
            val isNSFW = manga.selectFirst("div.animeInfo")?.children()?.firstOrNull { el ->
                el.text().contains("Жанры")
            }?.selectFirst("dd")?.text()?.split(",")?.isNSFW() ?: false
            MangaEntity(
                0L,
                title,
                image,
                url,
                isNSFW,
                source.name
            )
        }
    }

    // Loads the manga page and checks its genres for adult content
    suspend fun isNSFW(url: String): Boolean {
        val document = httpHelper.httpGet(url.toAbsoluteUrl(getDefaultDomain())).parseHtml()
        // Uses the "Жанры" entry of the info block; a missing block, row or tag list gives false.
        return document.selectFirst("div[class=b-entry-info]")?.children()?.firstOrNull { element ->
            element.text().contains("Жанры")
        }?.selectFirst("ul[class=tagList]")?.children()?.eachText()?.isNSFW() ?: false
    }

    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val document = httpHelper.httpGet(manga.urlManga.toAbsoluteUrl(getDefaultDomain())).parseHtml()
        val infoBlock = document.select("div[class=titleBar]")
        val title =
            infoBlock.select("h1").text().let { if (it.contains("/ ")) it.replace("/ ", "(") + ")" else it }
        val description = document.select("div[class=prgrph]").text()
        val info = document.selectFirst("div[class=b-entry-info]")
        val infoList = info?.children()
        // The "Автор" row is preferred, the "Переводчик" row is the fallback, and toAuthor
        // receives null when neither exists.
        val author = toAuthor(getDefaultDomain(), infoList?.firstOrNull { element ->
            element.text().contains("Автор")
        } ?: infoList?.firstOrNull { element ->
            element.text().contains("Переводчик")
        })
        val status =
            infoList?.firstOrNull { element -> element.text().contains("Статус") }?.text()
                ?.substringBefore("\"") ?: ""
        val genres = infoList?.firstOrNull { element ->
            element.text().contains("Жанры")
        }?.selectFirst("ul[class=tagList]")?.children()?.eachText() ?: emptyList()
        val chaptersList = document.selectFirst("ul[class=chlist]")?.children()
            ?.map { element ->
                val chapterTitle = element.select("a").text()
                var href = element.select("a").attr("href")
                // Relative links without a leading slash get one, so manga/x/ch1 becomes
                // /manga/x/ch1; links already containing :// are left as they are.
                if (!href.trim().startsWith("/") && !href.trim().contains("://")) href = "/$href"
                val chapterUrl =
                    href.trim().removeDomain(getDefaultDomain())
                Chapter(
                    chapterTitle,
                    chapterUrl
                )
            } ?: emptyList()
        // Chapters keep page order, and the entity id is 0L while the manga id comes from the
        // passed entity.
        return MangaInfoEntity(
            0L,
            manga.mangaId,
            description,
            author,
            status,
            genres,
            chaptersList,
            title
        )
    }

    override suspend fun refresh(mangaUrl: String): String {
        val document = httpHelper.httpGet(mangaUrl.toAbsoluteUrl(getDefaultDomain())).parseHtml()
        // Returns the poster image URL from the manga page, or an empty string if the poster block
        // or image is missing.
        return document.selectFirst("div[class=c-poster]")?.selectFirst("img")?.attr("src")
            ?.toAbsoluteUrl(getDefaultDomain()) ?: ""
    }
}
