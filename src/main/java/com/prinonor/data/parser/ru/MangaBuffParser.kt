/*
 * Scrapes a Russian-language manga catalogue site into the app's MangaEntity, MangaInfoEntity,
 * Chapter and UrlPage models, using HttpHelper for requests and Jsoup for parsing. Every URL is
 * built on defaultDomain, which re-reads a user-set domain from preferences on each use. All list
 * endpoints go through parseManga, which also fetches each title's own page to set the NSFW flag,
 * so a list of N cards costs N+1 requests. getMangaInfo merges chapters from the page with ones
 * loaded by a CSRF-tokened POST, and getPages moves image paths onto a host picked by fetchServer
 * under a mutex.
 */
package com.prinonor.data.parser.ru

import com.prinonor.core.utils.isNSFW
import com.prinonor.data.ext.checkPrefix
import com.prinonor.data.ext.generateUid
import com.prinonor.data.ext.parseHtml
import com.prinonor.data.ext.parseJson
import com.prinonor.data.ext.removeDomain
import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.urlEncoded
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.exclude
import com.prinonor.data.parser.model.include
import com.prinonor.data.parser.model.toUpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class MangaBuffParser(
    private val httpHelper: HttpHelper,
    private val sharedPrefHelper: SharedPrefHelper
) : MangaParser {

    override val source: Source = RuSources.MANGABUFF

    /**
     * No extra headers are supplied for this source.
     */
    override val headers: Headers? = null

    /**
     * A getter, not a stored value, so a domain changed in preferences applies to the next request
     * without recreating the parser; the source's default is used when none is stored.
     */
    private val defaultDomain: String
        get() = sharedPrefHelper.getSourceDomain(source.id)
            ?: RuSources.MANGABUFF.parseDomain

    override suspend fun getAuthorManga(page: Int, author: String): List<MangaEntity> {
        // Author listing is not supported here and always yields an empty list, whatever page or
        // author is passed.
        return listOf()
    }

    override suspend fun getPopularManga(): List<MangaEntity> {
        val document = httpHelper.httpGet("$defaultDomain/manga/top", source).parseHtml()
        return parseManga(document)
    }

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        val document = httpHelper.httpGet("$defaultDomain/manga?page=$page", source).parseHtml()
        return parseManga(document)
    }

    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> {
        val document =
            httpHelper.httpGet("$defaultDomain/manga?sort=updated_at&page=$page", source).parseHtml()
        // Update entries are derived from the same card parsing as the catalogue, sorted by update
        // time on the server side.
        return parseManga(document).map { it.toUpdateMangaRemote(1) }
    }

    override suspend fun getBookmarks(): List<MangaEntity> {
        // The stored access token is placed directly in the bookmarks path as the user segment.
        val accessToken = sharedPrefHelper.getAccessToken(source.id)
        val url = "$defaultDomain/users/$accessToken/bookmarks"
        val document = httpHelper.httpGet(url, source).parseHtml()
        val elements = document.select(".bookmark__manga").toList()
        return elements.map { element ->
            val name = element.selectFirst(".bookmark__manga-name")?.text() ?: ""
            // The cover URL is cut out of the inline style between the first pair of single
            // quotes, then its size marker "x70" is swapped for "x180".
            val image = element.selectFirst(".bookmark__manga-image")?.attr("style")
                ?.substringAfter("'")?.substringBefore("'")?.checkPrefix(defaultDomain)
                ?.replace("x70", "x180") ?: ""
            // Only the last path segment of the link is kept, so urlManga is a slug that later
            // calls append to source.mangaPath.
            val url = element.selectFirst("a")?.attr("href")?.substringAfterLast("/") ?: ""
            val isNsfw = isNSFW(url)
            MangaEntity(
                name = name,
                imgUrl = image,
                urlManga = url,
                isNSFW = isNsfw,
                source = source.id
            )
        }
    }

    override suspend fun getFilter(): FilterRemote {
        val document = httpHelper.httpGet("$defaultDomain/manga", source).parseHtml()
        // Each filter group reads the option children of one named select; a missing select gives
        // an empty list rather than failing. The option value becomes the id that searchByFilter
        // later puts back into the query.
        val genres = document.selectFirst("select[name=genres[]]")?.children()?.map {
            FilterItem(
                id = it.attr("value"),
                name = it.text()
            )
        } ?: listOf()
        val tags = document.selectFirst("select[name=tags[]]")?.children()?.map {
            FilterItem(
                id = it.attr("value"),
                name = it.text()
            )
        } ?: listOf()
        val types = document.selectFirst("select[name=type_id[]]")?.children()?.map {
            FilterItem(
                id = it.attr("value"),
                name = it.text()
            )
        } ?: listOf()
        val statuses = document.selectFirst("select[name=status_id[]]")?.children()?.map {
            FilterItem(
                id = it.attr("value"),
                name = it.text()
            )
        } ?: listOf()
        return FilterRemote(
            types = types,
            genres = genres,
            tags = tags,
            statuses = statuses
        )
    }

    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val document = httpHelper.httpGet("$defaultDomain${source.mangaPath}${manga.urlManga}", source).parseHtml()
        val name = document.selectFirst(".manga-mobile__name")?.text() ?: ""
        // Alternative names are taken by position: the first child is stored as engName and the
        // second as origName, each empty if absent.
        val names = document.selectFirst(".manga-mobile__name-alt")?.children()?.eachText()
        val engName = names?.getOrNull(0) ?: ""
        val otherNames = names?.getOrNull(1) ?: ""
        val description = document.selectFirst(".manga__description")?.text() ?: ""
        val links = document.select(".manga__middle-link")
        val status = links.find { element ->
            element.attr("href").contains("status")
        }?.text() ?: "Неизвестно"
        val tags = document.select(".tags__item").eachText().toMutableList()
        // The literal "18+" tag is dropped from the genres shown, while isNSFW still reads the
        // full tag list from the page.
        tags.removeAll { it == "18+" }
        val mangaId = document.selectFirst("div.manga")?.attr("data-id") ?: ""
        // The CSRF token from the page meta tag and the manga id from div.manga must come from
        // this same document, since the chapter POST below sends both.
        val token = document.selectFirst("meta[name=csrf-token]")?.attr("content") ?: ""
        val headers = mapOf(
            "X-CSRF-Token" to token,
            "X-Requested-With" to "XMLHttpRequest"
        ).toHeaders()
        val chapterNodes = document.selectFirst("div.chapters__list")?.children()
        val body = FormBody.Builder()
            .add("manga_id", mangaId)
            .build()
        val response = httpHelper.httpPost(
                url = "$defaultDomain/chapters/load",
                headers = headers,
                body = body,
                source = source
            ).parseJson()
        // The POST replies with JSON whose "content" field holds an HTML fragment of further
        // chapter links; a missing field yields an empty string and so no extra chapters.
        val content = response.optString("content")
        val doc = Jsoup.parse(content)
        val elements = doc.select("a.chapters__item").toList()
        // Chapters already rendered on the page come first, followed by those loaded by the POST.
        val chapters = (chapterNodes ?: listOf()).plus(elements)
            .map {
                // Jsoup's selectFirst can match the element itself, so for a loaded
                // a.chapters__item the link is the item and not a descendant.
                val url = it.selectFirst("a")?.attr("href")?.removeDomain(defaultDomain) ?: ""
                val id = generateUid(url)
                // The name joins volume, number and title with " - ", skipping an absent volume or
                // an empty title; volume "V1", number "12", title "End" gives "V1 - 12 - End".
                val name = buildString {
                    it.selectFirst(".chapters__volume")?.text()?.let { append("$it - ") }
                    append(it.selectFirst(".chapters__value")?.text())
                    it.selectFirst(".chapters__name")?.text()?.takeIf { it.isNotEmpty() }
                        ?.let { append(" - $it") }
                }
                Chapter(
                    id = id,
                    name = name,
                    url = url
                )
            }
        return MangaInfoEntity(
            mangaId = manga.mangaId,
            description = description,
            author = Author("", "Default no image", ""),
            status = status,
            genres = tags,
            chapters = chapters,
            rusName = name,
            engName = engName,
            origName = otherNames
        )
    }

    override suspend fun getPages(url: String): List<UrlPage> {
        val response = httpHelper.httpGet(url.toAbsoluteUrl(defaultDomain), source)
        val document = response.parseHtml()
        // Group 1 is everything after the host, so an image at host h with path /a/1.jpg gives
        // "/a/1.jpg".
        val regex = "https?://[^/]+(.*)".toRegex()
        val sampleImg = document.select(".reader__item")[0].select("img")
        val sampleUrl = sampleImg.attr("src").ifEmpty {
            sampleImg.attr("data-src")
        }
        val sampleMatch = regex.matchEntire(sampleUrl)
        val endUrl = sampleMatch?.groupValues?.get(1) ?: ""
        // The lock keeps concurrent getPages calls from probing and overwriting cachedPagesServer
        // at the same time, and the host is read before the lock is released.
        val server = serverMutex.withLock {
            fetchServer(document, endUrl)
            cachedPagesServer
        }
        return document.select(".reader__item").toTypedArray()
            .map {
                val img = it.select("img")
                val imgUrl = img.attr("src").ifEmpty {
                    img.attr("data-src")
                }
                val match = regex.matchEntire(imgUrl)
                // Each page keeps its path but gets the chosen host; an image URL the regex cannot
                // match is appended whole after the host.
                val newUrl = server + (match?.groupValues?.get(1) ?: imgUrl)
                UrlPage(generateUid(newUrl), newUrl, source)
            }
    }

    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        val document = httpHelper.httpGet("$defaultDomain/search?q=${query.urlEncoded()}&page=$page",
                source).parseHtml()
        return parseManga(document)
    }

    override suspend fun searchByFilter(remote: FilterRemote, page: Int): List<MangaEntity> {
        // Only yearFrom is used for the year, and -1 means no year filter.
        val include = remote.include
        val year = remote.yearFrom
        val exclude = remote.exclude
        // Each chosen id becomes a repeated array parameter; page 2 with included genre 5 and
        // excluded tag 7 gives "/manga?page=2&genres[]=5&without_tags[]=7".
        val url = buildString {
            append(defaultDomain)
            append("/manga?page=$page")

            include.genres.forEach {
                append("&genres[]=${it.id}")
            }
            include.types.forEach {
                append("&type_id[]=${it.id}")
            }
            include.tags.forEach {
                append("&tags[]=${it.id}")
            }
            include.statuses.forEach {
                append("&status_id[]=${it.id}")
            }

            exclude.genres.forEach {
                append("&without_genres[]=${it.id}")
            }
            exclude.types.forEach {
                append("&without_type_id[]=${it.id}")
            }
            exclude.tags.forEach {
                append("&without_tags[]=${it.id}")
            }

            if (year != -1) {
                append("&year[]=$year")
            }
        }
        val document =
            httpHelper.httpGet(url, source).parseHtml()
        return parseManga(document)
    }

    override suspend fun refresh(urlManga: String): String {
        val document = httpHelper.httpGet("$defaultDomain${source.mangaPath}$urlManga", source).parseHtml()
        // Returns only the cover image URL for the title, or an empty string if the image element
        // is absent.
        val image = document.selectFirst("img.manga-mobile__image")?.attr("src")
            ?.checkPrefix(defaultDomain) ?: ""
        return image
    }

    @Volatile
    private var cachedPagesServer: String? = null
    private val serverMutex = Mutex()
    private suspend fun fetchServer(document: Document, url: String) {
        val urls = mutableSetOf<String>()
        // A cached host whose HEAD for this page's path fails is cleared; all candidates are still
        // probed again below either way.
        if (cachedPagesServer != null && !tryHead(cachedPagesServer + url)) {
            cachedPagesServer = null
        }
        // The fixed host is inserted first, so in this insertion-ordered set it becomes the
        // fallback when no probe succeeds.
        urls.add("https://c3.mangabuff.ru")
        val regex =  "https?://[\\w.-]+".toRegex()
        // Candidate hosts are pulled from scripts mentioning handleErrorImg; every
        // scheme-plus-host match is kept except those containing "c2.", and the set removes
        // duplicates.
        val serverScripts = document
            .select("script")
            .filter { it.html().contains("handleErrorImg") }
        serverScripts.forEach {
            val urlString = it.html()
            if (urlString.isNotEmpty()) {
                regex.findAll(urlString)
                    .forEach { matchResult ->
                        val matchedUrl = matchResult.value
                        if ("c2." !in matchedUrl) {
                            urls.add(matchedUrl)
                        }
                    }
            }
        }
        try {
            // Probe every server in parallel and take the first one that serves the page
            cachedPagesServer = channelFlow<String> {
                urls.forEach {
                    launch {
                        if (tryHead(it + url)) {
                            send(it)
                        }
                    }
                }
            }.first()
            return
        } catch (e: NoSuchElementException) {
            cachedPagesServer = urls.firstOrNull() ?: throw Exception("Cannot find any page url")
            return
        }
    }

    private suspend fun parseManga(document: Document): List<MangaEntity> {
        val elements = document.select(".cards__item").toList()
        return elements.map { element ->
            val name = element.selectFirst(".cards__name")?.text() ?: ""
            // The image is taken from the inline style between single quotes, as in getBookmarks
            // but without the size swap.
            val image = element.selectFirst(".cards__img")?.attr("style")
                ?.substringAfter("'")?.substringBefore("'")?.checkPrefix(defaultDomain) ?: ""
            val url = element.selectFirst("a")?.attr("href")?.substringAfterLast("/") ?: ""
            // This runs sequentially inside map, so each card waits for its own page request
            // before the next card is parsed.
            val isNsfw = isNSFW(url)
            MangaEntity(
                name = name,
                imgUrl = image,
                urlManga = url,
                isNSFW = isNsfw,
                source = source.id
            )
        }
    }

    /**
     * Loads the title's page and asks the tag list whether it is NSFW, using the same slug form
     * that parseManga and getBookmarks produce.
     */
    private suspend fun isNSFW(url: String): Boolean {
        val document = httpHelper.httpGet("$defaultDomain${source.mangaPath}$url", source).parseHtml()
        val tags = document.select(".tags__item").eachText()
        return tags.isNSFW()
    }

    /**
     * Any exception during the HEAD request counts as failure, as does a response that is not
     * successful, so callers only ever see true or false.
     */
    private suspend fun tryHead(url: String) = runCatching {
        httpHelper.httpHead(url, source).isSuccessful
    }.getOrDefault(false)
}
