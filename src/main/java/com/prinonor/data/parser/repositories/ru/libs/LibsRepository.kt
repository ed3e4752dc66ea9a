/*
 * Scrapes a manga catalogue site into the app's entities, mixing HTML parsing with JSON read from
 * inline scripts and JSON endpoints, all relative to `defaultDomain`. Listing methods
 * (`getAllManga`, `getAuthorManga`, `searchByFilter`, `getPopularManga`, `getNewManga`,
 * `getBookmarks`, `search`) each map a page or response into entries, and every entry then calls
 * `isNSFW`, which costs one more request per entry. `getMangaInfo` combines page markup, an author
 * page and the `window.__DATA__` script to build details and the chapter list. `getPages` turns a
 * chapter URL into image URLs. `getFilter` and `searchByFilter` form a pair: the filter ids read
 * by the first are sent back as query parameters by the second.
 */
package com.prinonor.data.parser.repositories.ru.libs

import com.prinonor.data.db.entity.currentSource.model.Source
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.ext.*
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.NewMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.repositories.ParserRepository

import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders

import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.select.Evaluator

/**
 * Subclasses must supply `source`, whose name is stamped on every entity this class builds, and
 * the domain used to resolve relative links.
 */
abstract class LibsRepository(
    val httpHelper: HttpHelper
) : ParserRepository {

    /**
     * No shared headers are applied; only the bookmark and popular requests pass `desktopHeaders`
     * explicitly.
     */
    override val headers: Headers?
        get() = null

    abstract val source: Source

    /**
     * Each child of the media-cards grid becomes one entry; its anchor's href, with the domain
     * removed, is both the stored URL and the slug source for `isNSFW`.
     */
    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        val url = "$defaultDomain/manga-list?page=$page"

        val doc = httpHelper.httpGet(url).parseHtml()
        // A page without the grid yields an empty list rather than an error.
        val matches = doc
            .selectFirst("div[class=media-cards-grid]")
            ?.children()
            ?: return emptyList()

        return matches.map {
            MangaEntity(
                urlManga = it.select("a").attr("href").removeDomain(
                    defaultDomain
                ),
                title = it.select("h3").text(),
                img = it.select("a").attr("data-src").toAbsoluteUrl(defaultDomain),
                isNsfw = isNSFW(
                    it.select("a").attr("href").removeDomain(
                        defaultDomain
                    )
                ),
                source = source.name

            )
        }
    }

    /**
     * Same grid parsing as `getAllManga`, but on the given author URL; `page` is not added to the
     * request.
     */
    override suspend fun getAuthorManga(page: Int, url: String): List<MangaEntity> {
        val doc = httpHelper.httpGet(url.toAbsoluteUrl(defaultDomain)).parseHtml()
        val matches = doc
            .selectFirst("div[class=media-cards-grid]")
            ?.children()
            ?: return emptyList()

        return matches.map {
            MangaEntity(
                urlManga = it.select("a").attr("href").removeDomain(
                    defaultDomain
                ),
                title = it.select("h3").text(),
                img = it.select("a").attr("data-src").toAbsoluteUrl(defaultDomain),
                isNsfw = isNSFW(
                    it.select("a").attr("href").removeDomain(
                        defaultDomain
                    )
                ),
                source = source.name

            )
        }
    }

    /**
     * Finds the user's own link in the page header, reads the `authId` from that page's
     * `window.__DATA__` script, then fetches the bookmark JSON for that id.
     */
    override suspend fun getBookmarks(): List<MangaEntity> {
        val doc = httpHelper.httpGet(defaultDomain, headers = desktopHeaders).parseHtml()
        val url = doc
            .selectFirst("a[class=header-right-menu__item header-button]")
            ?.attr("href")
            ?: return emptyList()
        // The inline script text is cut after its first '=' and before its last ';', leaving the
        // assigned object literal for `JSONObject`.
        val json = httpHelper.httpGet(url, headers = desktopHeaders)
            .parseHtml()
            .select("script")
            .find { node ->
                node.html().lines().find { it.startsWith("window.__DATA__") }.orEmpty()
                    .isNotBlank()
            }?.html()
            .orEmpty()
            .substringAfter('=')
            .substringBeforeLast(';')
            .let {
                JSONObject(it)
            }
        // `optLong` gives 0 when `authId` is absent, so the bookmark request is still made, with
        // id 0.
        val auth = json.optLong("authId")
        val doc2 = httpHelper.httpGet("$defaultDomain/bookmark/$auth").parseJson()
        val matches = doc2.optJSONArray("items") ?: return emptyList()
        val list = mutableListOf<MangaEntity>()
        for (i in 0 until matches.length()) {
            val e = matches.getJSONObject(i)
            // The cover URL is assembled from slug and cover name; for slug "abc" and cover "x1"
            // it is "$defaultDomain/uploads/cover/abc/cover/x1_250x350.jpg".
            val context = MangaEntity(
                urlManga = "/${e.optString("slug")}",
                title = e.optString("rus_name"),
                img = "$defaultDomain/uploads/cover/${e.optString("slug")}/cover/${
                    e.optString("cover")
                }_250x350.jpg",
                isNsfw = isNSFW("/${e.optString("slug")}"),
                source = source.name
            )
            list.add(context)
        }
        return list
    }

    /**
     * Reads the filter dictionaries embedded in the catalogue page's inline data script and
     * returns them as four `FilterItem` lists.
     */
    override suspend fun getFilter(): FilterRemote {
        val doc = httpHelper.httpGet("$defaultDomain/manga-list").parseHtml()
        // The prefix "window.__DATA" also matches lines starting with "window.__DATA__".
        val json = doc
            .select("script")
            .find { node ->
                node.html().lines().find { it.startsWith("window.__DATA") }.orEmpty()
                    .isNotBlank()
            }?.html()
            .orEmpty()
            .substringAfter('=')
            .substringBeforeLast(';')
            .let {
                JSONObject(it)
            }
            .optJSONObject("filters")

        val types = mutableListOf<FilterItem>()
        // Types come as an object whose keys are ids and values are names; `names()` and the
        // object iterate in the same `JSONObject` key order, so `it.getString(i)` pairs with
        // `t.getString(key)`.
        json
            ?.optJSONObject("types")?.let { t ->
                t.names()?.let {
                    for (i in 0 until t.length()) {
                        val key = it.getString(i)
                        types.add(
                            FilterItem(
                                id = key,
                                name = t.getString(key)
                            )
                        )
                    }
                }
            }

        val genres = mutableListOf<FilterItem>()
        json
            ?.optJSONArray("genres")?.let {
                for (i in 0 until it.length()) {
                    val e = it.getJSONObject(i)
                    genres.add(
                        FilterItem(
                            id = e.getString("id"),
                            name = e.getString("name")
                        )
                    )
                }
            }

        val tags = mutableListOf<FilterItem>()
        json
            ?.optJSONArray("tags")?.let {
                for (i in 0 until it.length()) {
                    val e = it.getJSONObject(i)
                    tags.add(
                        FilterItem(
                            id = e.getString("id"),
                            name = e.getString("name")
                        )
                    )
                }
            }

        // Statuses take their display name from "label", unlike genres and tags, which use "name".
        val status = mutableListOf<FilterItem>()
        json
            ?.optJSONArray("manga_status")?.let {
                for (i in 0 until it.length()) {
                    val e = it.getJSONObject(i)
                    status.add(
                        FilterItem(
                            id = e.getString("id"),
                            name = e.getString("label")
                        )
                    )
                }
            }

        // Lists missing from the data stay empty instead of failing the call.
        return FilterRemote(
            types,
            genres,
            tags,
            status,
            -1,
            -1
        )
    }

    /**
     * Builds details from the title page: name, description, tags, author, translation status and
     * the chapter list from the page's data script.
     */
    override suspend fun getMangaInfo(manga: MangaEntity): MangaInfoEntity {
        val doc = httpHelper.httpGet(
            url = manga.urlManga.toAbsoluteUrl(defaultDomain)
        ).parseHtml()
        val name = doc.select("div[class=media-name text-center]").text()

        val desc =
            doc.selectFirst("div[class=media-description__text]")?.text() ?: ""

        val tags = doc.select("div[class=media-tags]").select("a").eachText()

        val infoList =
            doc.selectFirst("div[class=media-info-list media-info-list_inline]")?.children()

        // The author box is the first info row whose text contains the Russian words for author,
        // artist or publisher; the matching is case-sensitive.
        val authorInfoBox = infoList?.find {
            it.text().contains("Автор", false) ||
                    it.text().contains("Художник", false) ||
                    it.text().contains("Издательство", false)
        }

        // When the author has a page, one extra request is made solely to look for a better image.
        var author = authorInfoBox.toAuthor(defaultDomain)
        if (author.url.isNotBlank()) {
            // The author page provides a better picture unless it is the "no-image" placeholder
            val link = httpHelper.httpGet(
                url = author.url.toAbsoluteUrl(defaultDomain)
            ).parseHtml()
                .selectFirst("img[class=author__image]")
                ?.attr("src")

            author = Author(
                name = author.name,
                url = author.url,
                imgUrl = link?.toAbsoluteUrl(defaultDomain)?.let {
                    if (it.contains("no-image")) return@let author.imgUrl
                    else return@let it
                } ?: author.imgUrl
            )
        }

        // Inserts a colon after the first "а " in the status row; "Статус перевода Продолжается"
        // becomes "Статус перевода: Продолжается", since the first "а " is the end of "перевода".
        val status = infoList?.find {
            it.text().contains("Статус перевода", false)
        }?.text().orEmpty().let {
            val idx = it.indexOf("а ")
            if (idx >= 0) it.replaceRange(idx, idx + 2, "а: ")
            else it
        }

        val pageData = doc
            .select("script")
            .find { node ->
                node.html().lines().find { it.startsWith("window.__DATA__") }.orEmpty()
                    .isNotBlank()
            }?.html()
            .orEmpty()
            .substringAfter('=')
            .substringBeforeLast(';')
            .let { JSONObject(it) }

        // A user id is present only when the data script includes a user object; it is later
        // appended to chapter URLs.
        val userId = pageData.optJSONObject("user")?.optLong("id")

        val chapters = pageData.optJSONObject("chapters")
        val list = chapters?.optJSONArray("list") ?: JSONArray()

        // Only chapters of the first listed translation branch are kept
        val firstBranchId = list.optJSONObject(0)?.optLong("branch_id")
        val chapterList = mutableListOf<Chapter>()
        // Chapters of other branches are skipped, so a title with two translations lists only the
        // branch of `list[0]`; an empty list leaves `firstBranchId` null and no chapters.
        for (i in 0 until list.length()) {
            val e = list.optJSONObject(i)
            val currentBranch = e.optLong("branch_id")
            if (firstBranchId != null && currentBranch == firstBranchId) {
                chapterList.add(
                    Chapter(
                        e.optString("chapter_name").let {
                            // Some entries carry the literal text "null" as a name, so that is
                            // treated like a blank name; volume 2, number "15" becomes "Том 2
                            // Глава 15".
                            if (it.isNullOrBlank() || it == "null") return@let "Том ${
                                e.optInt(
                                    "chapter_volume"
                                )
                            } Глава ${e.optString("chapter_number")}"
                            else return@let it
                        },
                        "${manga.urlManga}/v${
                            e.optInt("chapter_volume")
                        }/c${e.optString("chapter_number")}".run {
                            // For manga URL "/abc", volume 2, number "15.5" and user 7, the
                            // chapter URL is "/abc/v2/c15.5?ui=7"; without a user id the query is
                            // left off.
                            userId?.let {
                                return@run "${this}?ui=${userId}"
                            } ?: this
                        }
                    )
                )
            }
        }

        // The title text is stored in `marketUrl` and the status line in `releaseDate`.
        return MangaInfoEntity(
            mangaId = manga.mangaId,
            description = desc,
            author = author,
            releaseDate = status,
            tags = tags,
            chapters = chapterList,
            marketUrl = name
        )
    }

    /**
     * Reads the latest-updates tab of the home page; the last child of the container is dropped
     * and not treated as an entry, and `page` is not used in the request.
     */
    override suspend fun getNewManga(page: Int): List<NewMangaRemote> {
        val doc = httpHelper.httpGet(defaultDomain).parseHtml()
        val matches = doc.selectFirst("div[class=updates tabs__content tabs__content_show]")
            ?.children()
            ?.dropLast(1)
            ?: return emptyList()
        val list = mutableListOf<NewMangaRemote>()
        for (e in matches) {
            val context = NewMangaRemote(
                extUrlToManga = e
                    .select("div[class=updates__left]").select("a").attr("href").removeDomain(
                        defaultDomain
                    ),
                title = e
                    .select("div[class=updates__header-top]").select("a").text(),
                img = e
                    .select("div[class=updates__left]")
                    .select("div[class=cover cover_responsive lazyload updates__cover]")
                    .attr("data-src")
                    .toAbsoluteUrl(defaultDomain),
                chaptersCount = e.select("div[class=updates__chapters]").size,
                isNsfw = isNSFW(
                    e
                        .select("div[class=updates__left]")
                        .select("a")
                        .attr("href")
                        .removeDomain(
                            defaultDomain
                        )
                ),
                source = source.name
            )
            list.add(context)
        }
        return list
    }

    /**
     * Page file names come from the body element with id "pg" as a JSON array, and the image host
     * and path from the head script assigning `window.__info`.
     */
    override suspend fun getPages(urlChapter: String): List<UrlPage> {
        val doc = httpHelper.httpGet(urlChapter.toAbsoluteUrl(defaultDomain)).parseHtml()

        val pages = doc.body()
            .select(Evaluator.Id("pg"))
            .let { if (it.size > 0) it[0] else null }
            ?.html()
            ?.substringAfter('=')
            ?.substringBeforeLast(';')
            .let { JSONArray(it) }

        // Cutting after "window.__info" first keeps an earlier '=' in the script from being taken
        // as the start of the object.
        val info = doc.head()
            .select("script")
            .find { it.html().trim().contains("window.__info", false) }?.html()
            .orEmpty()
            .substringAfter("window.__info")
            .substringAfter('=')
            .substringBeforeLast(';')
            .let { JSONObject(it) }

        val serversObject = info.optJSONObject("servers")
        val main = serversObject?.getStringOrNull("main")
        val second = serversObject?.getStringOrNull("secondary")
        val compress = serversObject?.getStringOrNull("compress")
        val fourth = serversObject?.getStringOrNull("fourth")

        val imgObject = info.optJSONObject("img")
        val img = info.optJSONObject("img")?.optString("url")

        // A known server key is resolved to its host, anything else is used as the host itself
        val imgServers = imgObject?.optString("server")?.let {
            when (it) {
                "main" -> main
                "secondary" -> second
                "compress" -> compress
                "fourth" -> fourth
                else -> it
            }
        }

        val urls = mutableListOf<UrlPage>()
        for (i in 0 until pages.length()) {
            val e = pages.getJSONObject(i)
            urls.add(
                UrlPage(
                    url = "${imgServers}/${img}${e.optString("u")}",
                    source = source
                )
            )
        }
        return urls
    }

    /**
     * Uses desktop headers, then takes every anchor inside the first side panel whose text
     * contains "Популярная Манга" as one entry.
     */
    override suspend fun getPopularManga(): List<MangaEntity> {
        val doc = httpHelper.httpGet(defaultDomain, headers = desktopHeaders).parseHtml()
        val matches = doc.select("div[class=aside__panel paper]")
            .find { doc ->
                doc.text().contains(
                    "Популярная Манга",
                    false
                )
            }
            ?.select("a")
            ?: return emptyList()

        val list = mutableListOf<MangaEntity>()
        for (e in matches) {
            val context = MangaEntity(
                urlManga = e.attr("href")
                    .removeDomain(defaultDomain),
                title = e.select("h3").text(),
                img = e.select("img").attr("data-src").toAbsoluteUrl(defaultDomain),
                isNsfw = isNSFW(
                    e.attr("href").removeDomain(defaultDomain)
                ),
                source = source.name
            )
            list.add(context)
        }
        return list
    }

    /**
     * Returns the absolute cover image URL from the title page's sidebar, or an empty string when
     * the cover is not found.
     */
    override suspend fun refresh(url: String): String {
        val doc = httpHelper.httpGet(url.toAbsoluteUrl(defaultDomain)).parseHtml()
        return doc.selectFirst("div[class=media-sidebar__cover paper]")
            ?.selectFirst("img")
            ?.attr("src")
            ?.toAbsoluteUrl(defaultDomain)
            .orEmpty()
    }

    /**
     * The search endpoint answers with a JSON array covering all hits, not a single page.
     */
    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        val url = "$defaultDomain/search?type=manga&q=${query.urlEncoded()}"
        val doc = httpHelper.httpGet(url).parseJsonArray()

        val matches = mutableListOf<MangaEntity>()
        for (i in 0 until doc.length()) {
            val e = doc.getJSONObject(i)
            val cover = e.optJSONObject("covers")
            matches.add(
                MangaEntity(
                    urlManga = "/${e.optString("slug")}".trim(),
                    title = e.optString("rus_name"),
                    img = cover?.optString("default")?.toAbsoluteUrl(defaultDomain).orEmpty(),
                    isNsfw = false,
                    source = source.name
                )
            )
        }

        // All results come in one response; pages of 30 are cut out locally
        val pList = page * 30
        return matches.let {
            // `page` is 1-based here: with 45 hits, page 1 gives `subList(0, 30)`, page 2 has 60 >
            // 45 so it drops 30 and returns 15, and page 3 drops 60 and returns nothing.
            if (pList > it.size) it.drop(pList - 30) else it.subList(pList - 30, pList)
        }.map {
            // NSFW checks run only on the returned slice, so entries on other pages cost no extra
            // requests.
            it.copy(
                isNsfw = isNSFW(it.urlManga)
            )
        }
    }

    /**
     * Encodes the chosen filters as query parameters on the rating-sorted catalogue list and
     * parses the same card grid as `getAllManga`.
     */
    override suspend fun searchByFilter(filter: FilterRemote, page: Int): List<MangaEntity> {
        val filterInclude = filter.include
        val filterExclude = filter.exclude

        // With type 1, included genre 5, excluded tag 9, year from 2010 and page 2, the URL ends
        // "?sort=rate&page=2&types[]=1&genres[include][]=5&tags[exclude][]=9&year[min]=2010".
        val url = StringBuilder()
            .append("$defaultDomain/manga-list?sort=rate&page=$page")
            .apply {
                filterInclude.types.forEach {
                    append("&types[]=${it.id}")
                }

                filterInclude.genres.forEach {
                    append("&genres[include][]=${it.id}")
                }

                filterInclude.tags.forEach {
                    append("&tags[include][]=${it.id}")
                }

                filterInclude.statuses.forEach {
                    append("&manga_status[]=${it.id}")
                }

                filterExclude.genres.forEach {
                    append("&genres[exclude][]=${it.id}")
                }

                filterExclude.tags.forEach {
                    append("&tags[exclude][]=${it.id}")
                }

                // A year bound of -1 means no limit and adds no parameter.
                if (filter.yearFrom != -1) append("&year[min]=${filter.yearFrom}")

                if (filter.yearTo != -1) append("&year[max]=${filter.yearTo}")

            }.toString()

        val doc = httpHelper.httpGet(url).parseHtml()
        val matches = doc.selectFirst("div[class=media-cards-grid]")
            ?.children()
            ?: return emptyList()

        return matches.map {
            MangaEntity(
                urlManga = it
                    .select("a").attr("href")
                    .removeDomain(defaultDomain),
                title = it.select("h3").text(),
                img = it.select("a").attr("data-src").toAbsoluteUrl(defaultDomain),
                isNsfw = isNSFW(
                    it.select("a").attr("href")
                        .removeDomain(defaultDomain)
                ),
                source = source.name
            )
        }
    }

    /**
     * Asks the short-info endpoint about one title and decides from the combined tag and category
     * names via the list's `isNSFW` extension; "/abc" is sent as slug "abc", since every '/' is
     * removed.
     */
    suspend fun isNSFW(url: String): Boolean {
        val body = httpHelper
            .httpGet("$defaultDomain/manga-short-info?slug=${url.replace("/", "")}").parseJson()
        val categories = mutableListOf<String>()

        body.optJSONArray("categories")?.let {
            for (i in 0 until it.length()) {
                val e = it.getJSONObject(i)
                categories.add(e.optString("name"))
            }
        }

        val tags = mutableListOf<String>()
        body.optJSONArray("tags")?.let {
            for (i in 0 until it.length()) {
                val e = it.getJSONObject(i)
                // Tag names are read with `getString`, so a tag entry without "name" throws
                // `JSONException`, while categories fall back to `optString`.
                tags.add(e.getString("name"))
            }
        }

        return (tags + categories).isNSFW()
    }

    /**
     * Sent only by `getBookmarks` and `getPopularManga` so that those requests present a desktop
     * browser User-Agent.
     */
    val desktopHeaders = mapOf(
        "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36 OPR/93.0.0.0 (Edition Yx GX)"
    ).toHeaders()
}
