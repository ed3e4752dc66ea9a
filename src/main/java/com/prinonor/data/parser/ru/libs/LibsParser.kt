/*
 * Fetches catalogue listings, details, chapters, pages, filters and bookmarks from a JSON API
 * shared by several sites, selecting one site by a numeric id that subclasses provide with the API
 * root and an optional access token. Most listing calls pass the response's "data" array to
 * getMangaList, which maps each object to a MangaEntity. getMangaInfo makes one request for
 * details and a second for chapters, then combines both into a MangaInfoEntity. getPages reads
 * page paths and then calls fetchServer, which picks an image host by racing HEAD probes. The
 * chosen host is kept in a volatile field that later calls reuse and that prefixes every page URL.
 */
package com.prinonor.data.parser.ru.libs

import com.prinonor.data.ext.parseJson
import com.prinonor.data.ext.toIntSet
import com.prinonor.data.ext.toAbsoluteUrl
import com.prinonor.data.ext.checkPrefix
import com.prinonor.data.ext.generateUid
import com.prinonor.data.parser.model.include
import com.prinonor.data.parser.model.exclude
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
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.Headers.Companion.toHeaders
import org.json.JSONArray
import java.net.URLEncoder

/**
 * siteID does three jobs: it is sent as a header, added to some query strings, and matched against
 * "site_ids" arrays to filter genres, tags and image servers.
 */
abstract class LibsParser(private val httpHelper: HttpHelper, private val siteID: Int) : MangaParser {
    /**
     * Fixed type choices, returned unchanged by getFilter; searchByFilter sends their ids as
     * types[] parameters.
     */
    private val types = listOf(
        FilterItem("1", "Манга"),
        FilterItem("4", "OEL-манга"),
        FilterItem("5", "Манхва"),
        FilterItem("6", "Маньхуа"),
        FilterItem("8", "Руманга"),
        FilterItem("9", "Комикс"),
    )
    /**
     * Fixed status choices; searchByFilter sends their ids as status[] parameters.
     */
    private val statuses = listOf(
        FilterItem("1", "Онгоинг"),
        FilterItem("2", "Завершён"),
        FilterItem("3", "Анонс"),
        FilterItem("4", "Приостановлен"),
        FilterItem("5", "Выпуск прекращён"),
    )
    /**
     * Holds a single site-id header. Only getNewManga and getPopularManga pass it explicitly to
     * httpGet.
     */
    override val headers = mapOf("site-id" to siteID.toString()).toHeaders()
    /**
     * Prefixes every request URL and serves as the base when toAbsoluteUrl resolves cover
     * thumbnails.
     */
    protected abstract val defaultDomain: String
    /**
     * Sent with the bookmark, detail, chapter, page and refresh requests; the other requests carry
     * no token.
     */
    protected abstract val accessToken: String?

    @Volatile
    private var cachedPagesServer: String? = null

    override suspend fun getAllManga(page: Int): List<MangaEntity> {
        val response = httpHelper.httpGet(
            "$defaultDomain/manga?fields[]=rate&site_id[]=$siteID&page=${page}", source
        )
        val mangas = response.parseJson()
        return getMangaList(mangas.optJSONArray("data"))
    }

    /**
     * personId matches Author.url from getMangaInfo, which holds the author's "id", so the two
     * calls connect.
     */
    override suspend fun getAuthorManga(page: Int, personId: String): List<MangaEntity> {
        val response = httpHelper.httpGet(
            "$defaultDomain/manga?site_id=$siteID&target_model=people&target_id=$personId&page=$page", source
        )
        val mangas = response.parseJson()
        return getMangaList(mangas.optJSONArray("data"))
    }

    /**
     * Resolves the current user through auth/me, then reads bookmark pages with status=0, starting
     * at page 1, until meta.next_page_url is null or empty.
     */
    override suspend fun getBookmarks(): List<MangaEntity> {
        val me = httpHelper.httpGet(
                "${defaultDomain}/auth/me", source, accessToken
            ).parseJson()
        val userId = me.optJSONObject("data")?.optInt("id")
        var page = 1
        var response = httpHelper.httpGet(
            "${defaultDomain}/bookmarks?user_id=$userId&status=0&page=$page", source, accessToken
        )
        val mangas = mutableListOf<MangaEntity>()

        while (true) {
            val pageResponse = response.parseJson()
            // The flag is true when next_page_url holds a link. The page counter advances before
            // the next request, and the loop stops as soon as the flag is false.
            val hasNextPage = pageResponse.optJSONObject("meta")?.let { !it.isNull("next_page_url") && it.optString("next_page_url").isNotEmpty() } ?: false
            if (hasNextPage) page++

            val array = pageResponse.optJSONArray("data")?.run {
                buildList(length()) { for (i in 0 until length()) add(getJSONObject(i).optJSONObject("media")) }
            }?.joinToString(",", "[", "]")
            mangas.addAll(getMangaList(JSONArray(array)))

            if (!hasNextPage) break
            else response = httpHelper.httpGet(
                "${defaultDomain}/bookmarks?user_id=$userId&status=0&page=$page", source, accessToken
            )
        }

        return mangas
    }

    /**
     * Genres and tags come from two separate requests. An entry is kept only when its site_ids
     * contain siteID, so a genre with site_ids [1,2] appears for site 1 and is dropped for site 3.
     */
    override suspend fun getFilter(): FilterRemote {
        val responseGenres = httpHelper.httpGet(
            "$defaultDomain/genres", source
        )
        val genresJson = responseGenres.parseJson().optJSONArray("data")
        val genres = genresJson?.run {
            buildList {
                for (i in 0 until length()) {
                    val obj = getJSONObject(i)
                    // getJSONArray throws when an entry has no site_ids, and that aborts the whole
                    // getFilter call.
                    val ids = obj.getJSONArray("site_ids").toIntSet()
                    if (siteID in ids) add(
                        FilterItem(obj.optInt("id").toString(), obj.optString("name"))
                    )
                }
            }
        } ?: emptyList()
        val responseTags = httpHelper.httpGet(
            "$defaultDomain/tags", source
        )
        val tagsJson = responseTags.parseJson().optJSONArray("data")
        val tags = tagsJson?.run {
            buildList {
                for (i in 0 until length()) {
                    val obj = getJSONObject(i)
                    val ids = obj.getJSONArray("site_ids").toIntSet()
                    if (siteID in ids) add(
                        FilterItem(obj.optInt("id").toString(), obj.optString("name"))
                    )
                }
            }
        } ?: emptyList()
        return FilterRemote(types, genres, tags, statuses)
    }

    override suspend fun getMangaInfo(mangaEntity: MangaEntity): MangaInfoEntity {
        val responseInfo = httpHelper.httpGet(
            "$defaultDomain/manga/${mangaEntity.urlManga}?fields[]=summary&fields[]=genres&fields[]=tags&fields[]=authors&fields[]=status_id&fields[]=otherNames",
            source, accessToken
        )
        val item = responseInfo.parseJson().optJSONObject("data")
        val rusName = item?.optString("rus_name") ?: ""
        val engName = item?.optString("eng_name") ?: ""
        // Takes the last entry of otherNames. An empty array gives index -1, for which optString
        // returns "".
        val otherName = item?.optJSONArray("otherNames").run {
            if (this == null) return@run ""
            else optString(length() - 1)
        }
        val description = item?.optString("summary") ?: ""
        // Genre names come first, then tag names, in one list. When "genres" is absent, tags are
        // skipped as well and the list is empty.
        val categories = item?.optJSONArray("genres")?.run {
            buildList {
                for (i in 0 until length()) {
                    val obj = getJSONObject(i)
                    add(obj.optString("name"))
                }
            }.toMutableList().also {
                val tags = item.optJSONArray("tags")
                if (tags != null)
                    for (i in 0 until tags.length()) {
                        val obj = tags.getJSONObject(i)
                        it.add(obj.optString("name"))
                    }
            }
        } ?: emptyList()
        // Only the first listed author is used. A missing array gives null, and so does an empty
        // one, because optJSONObject(0) finds nothing.
        val authorJson = item?.optJSONArray("authors").run {
            if (this == null) return@run null
            else optJSONObject(0)
        }
        // The "Default no image" text stands in for the image when there is no author, and again
        // when the author has no cover.
        val author = if (item == null || authorJson == null) Author("", "Default no image", "")
        else Author(
            name = authorJson.optString("name"),
            imgUrl = authorJson.optJSONObject("cover")?.optString("thumbnail")?.toAbsoluteUrl(defaultDomain) ?: "Default no image",
            url = authorJson.optString("id")
        )
        // Falls back to "Неизвестно" when the status object or its label is missing.
        val statusRemote: String = item?.optJSONObject("status")?.optString("label") ?: "Неизвестно"

        val responseChapters = httpHelper.httpGet(
            "$defaultDomain/manga${mangaEntity.urlManga.checkPrefix("/")}/chapters",
            source, accessToken
        )
        val chaptersJson = responseChapters.parseJson().optJSONArray("data")
        val chapters = chaptersJson?.run {
            buildList(length()) {
                // Walks the array from its end, so the list is reversed. A response ordered [c1,
                // c2, c3] becomes [c3, c2, c1].
                for (i in length() - 1 downTo 0) {
                    val obj = getJSONObject(i)
                    val branches = obj.optJSONArray("branches")
                    // Only the first branch of a chapter affects its URL and its free flag.
                    val branch = branches?.optJSONObject(0)
                    // Volume 2, number 12 and branch 7 give a path ending in
                    // "/chapter?number=12&volume=2&branch_id=7". A branch id of 0 or less is
                    // omitted. The chapter id below is derived from this string.
                    val chapterUrl = buildString {
                        append("/manga").append(mangaEntity.urlManga.checkPrefix("/"))
                        append("/chapter")
                        append("?number=").append(obj.optString("number"))
                        append("&volume=").append(obj.optString("volume"))
                        if (branch != null) {
                            val branchId = branch.optInt("branch_id")
                            if (branchId > 0) append("&branch_id=").append(branchId)
                        }
                    }
                    add(
                        Chapter(
                            id = generateUid(chapterUrl),
                            name = buildString {
                                // Produces titles such as "Том 2 Глава 12 - Name", or "Том 2 Глава
                                // 12" when the name is empty.
                                append("Том ").append(obj.optString("volume"))
                                append(" Глава ").append(obj.optString("number"))
                                val name = obj.optString("name")
                                // Android's optString yields the text "null" for a JSON null, so
                                // a name equal to it is left off the title.
                                if (name.isNotEmpty() && name != "null")
                                    append(" - ").append(name)
                            },
                            url = chapterUrl,
                            free = branch?.run {
                                if (has("restricted_view")) {
                                    optJSONObject("restricted_view")?.optBoolean("is_open") ?: false
                                } else true
                            } ?: true
                        )
                    )
                }
            }
        } ?: emptyList()

        return MangaInfoEntity(
            mangaId = mangaEntity.mangaId,
            description = description,
            author = author,
            status = statusRemote,
            genres = categories,
            chapters = chapters,
            rusName = rusName,
            engName = engName, origName = otherName
        )
    }

    /**
     * Builds UpdateMangaRemote directly rather than through getMangaList, because it also reads
     * metadata.latest_items.count (0 when absent). The flag follows the same ageRestriction id 4
     * test used in getMangaList.
     */
    override suspend fun getNewManga(page: Int): List<UpdateMangaRemote> {
        val response = httpHelper.httpGet(
            "$defaultDomain/latest-updates?&page=$page", source, headers = headers
        )
        val resultJson = response.parseJson().optJSONArray("data")
        return resultJson?.run {
            buildList(length()) {
                for (i in 0 until length()) {
                    val obj = getJSONObject(i)
                    add(
                        UpdateMangaRemote(
                            0L,
                            name = obj.optString("rus_name"),
                            imgUrl = obj.optJSONObject("cover")
                                ?.optString("thumbnail")
                                ?.toAbsoluteUrl(defaultDomain) ?: "",
                            urlManga = obj.optString("slug_url"),
                            newChaptersCount = obj.optJSONObject("metadata")
                                ?.optJSONObject("latest_items")
                                ?.optInt("count") ?: 0,
                            isNSFW = obj.optJSONObject("ageRestriction")
                                ?.optInt("id") == 4,
                            false,
                            source = source.id,
                            -1.0F
                        )
                    )
                }
            }
        } ?: emptyList()
    }

    /**
     * path is appended to defaultDomain as given. Each page URL is the chosen server followed by
     * that page's "url", so server S and path /x.jpg give "S/x.jpg".
     */
    override suspend fun getPages(path: String): List<UrlPage> {
        val response = httpHelper.httpGet(
            "$defaultDomain$path", source, accessToken
        )
        val urlsJson = response.parseJson().optJSONObject("data")
        val urlsList = urlsJson?.optJSONArray("pages")
        // The first page's path is the probe target for server selection. An empty pages array
        // gives an empty path here.
        val urls1 = urlsList?.optJSONObject(0)?.optString("url") ?: ""

        // Must finish before the list is built, because the loop below reads cachedPagesServer,
        // which this call sets.
        fetchServer(urls1)

        return urlsList?.run {
            buildList(length()) {
                for (i in 0 until length()) {
                    val obj = getJSONObject(i)
                    val url = "$cachedPagesServer${obj.optString("url")}"
                    add(
                        UrlPage(
                            id = generateUid(url),
                            url = url,
                            source = source
                        )
                    )
                }
            }
        } ?: emptyList()
    }

    // Picks the image server for this site that answers first for the given page path
    private suspend fun fetchServer(urls1: String) {
        // A cached host is probed first and cleared if the probe fails. The server list is still
        // fetched afterwards, and the race below reassigns the field in every case, so a working
        // cached host is replaced by whichever host answers first.
        val cached = cachedPagesServer
        if (cached != null) {
            val newURL = cached + urls1
            val isNotExpired = tryHead(newURL)
            if (!isNotExpired) cachedPagesServer = null
        }
        val responseServers = httpHelper.httpGet(
            "$defaultDomain/constants?fields[]=imageServers", source
        )
        val serversJson = responseServers.parseJson().optJSONObject("data")
        // A response without imageServers throws, so getPages fails.
        val serversList = serversJson?.optJSONArray("imageServers")
            ?: throw Exception("Cannot find any page url")

        // Keeps the URLs of only those servers whose site_ids contain siteID, the same test
        // getFilter applies.
        fun JSONArray.servers(): List<String> {
            return buildList {
                for (i in 0 until length()) {
                    val obj = getJSONObject(i)
                    val ids = obj.getJSONArray("site_ids").toIntSet()
                    if (siteID in ids) add(obj.optString("url"))
                }
            }
        }

        val servers = serversList.servers()

        cachedPagesServer = try {
            // Starts one concurrent HEAD probe per server. first() takes the first server to send
            // and cancels the other probes. If servers A, B and C are probed and B answers first,
            // B is chosen.
            channelFlow {
                for (server in servers) launch {
                    val newURL = "$server$urls1"
                    if (tryHead(newURL)) send(server)
                }
            }.first()
        } catch (e: NoSuchElementException) {
            // When no probe succeeds, the flow ends empty and first() throws. The first listed
            // server is then used, and an empty list throws instead.
            servers.firstOrNull() ?: throw Exception("Cannot find any page url")
        }
    }

    /**
     * Any exception during the request counts as false, as does an unsuccessful response, so one
     * unreachable server cannot end the race in fetchServer.
     */
    private suspend fun tryHead(url: String): Boolean =
        runCatching { httpHelper.httpHead(url, source).isSuccessful }.getOrDefault(false)

    /**
     * Popular titles come from data.popular of the API root and go through the same mapping as the
     * other lists.
     */
    override suspend fun getPopularManga(): List<MangaEntity> {
        val response = httpHelper.httpGet(
            "$defaultDomain", source, headers = headers
        )
        val resultJson = response.parseJson().optJSONObject("data")
        val mangas = resultJson?.optJSONArray("popular")
        return getMangaList(mangas)
    }

    /**
     * Returns the raw thumbnail value without toAbsoluteUrl, unlike the lists, and returns "" when
     * the cover or data is missing.
     */
    override suspend fun refresh(slug: String): String {
        val response = httpHelper.httpGet(
            "$defaultDomain/manga/$slug", source, accessToken
        )
        val urlJson = response.parseJson()
        return urlJson.optJSONObject("data")?.optJSONObject("cover")?.optString("thumbnail") ?: ""
    }

    /**
     * The query is URL-encoded as UTF-8, so "one piece" is sent as "one+piece".
     */
    override suspend fun search(page: Int, query: String): List<MangaEntity> {
        val response = httpHelper.httpGet(
            "$defaultDomain/manga?q=${URLEncoder.encode(query, "UTF-8")}&site_id[]=$siteID&page=$page", source
        )
        val mangas = response.parseJson()
        return getMangaList(mangas.optJSONArray("data"))
    }

    /**
     * Each chosen id becomes a repeated array parameter. For example, include genre 5, exclude tag
     * 3, yearFrom 2010 and yearTo -1 give "?page=1&genres[]=5&tags_exclude[]=3&year_min=2010". A
     * year of -1 means no bound, and no site_id parameter is added here.
     */
    override suspend fun searchByFilter(filterRemote: FilterRemote, page: Int): List<MangaEntity> {
        val including = filterRemote.include
        val yearTo = filterRemote.yearTo
        val yearFrom = filterRemote.yearFrom
        val excluding = filterRemote.exclude

        val response = httpHelper.httpGet(
            "$defaultDomain/manga?page=$page".run {
                this + buildString {
                    with(including) {
                        types.forEach { append("&types[]=").append(it.id) }
                        genres.forEach { append("&genres[]=").append(it.id) }
                        tags.forEach { append("&tags[]=").append(it.id) }
                        statuses.forEach { append("&status[]=").append(it.id) }
                    }
                    with(excluding) {
                        genres.forEach { append("&genres_exclude[]=").append(it.id) }
                        tags.forEach { append("&tags_exclude[]=").append(it.id) }
                    }
                    if (yearFrom != -1) append("&year_min=").append(yearFrom)
                    if (yearTo != -1) append("&year_max=").append(yearTo)
                }
            }, source
        )

        val mangasJson = response.parseJson().optJSONArray("data")
        return getMangaList(mangasJson)
    }

    /**
     * A null array gives an empty list. A missing cover yields "" as the image URL. isNSFW is true
     * only when ageRestriction has id 4.
     */
    private fun getMangaList(mangas: JSONArray?): List<MangaEntity> {
        return mangas?.run {
            buildList(length()) {
                for (i in 0 until length()) {
                    val manga = getJSONObject(i)
                    add(
                        MangaEntity(
                            name = manga.optString("rus_name"),
                            imgUrl = manga.optJSONObject("cover")
                                ?.optString("thumbnail")
                                ?.toAbsoluteUrl(defaultDomain) ?: "",
                            urlManga = manga.optString("slug_url"),
                            isNSFW = manga.optJSONObject("ageRestriction")
                                ?.optInt("id") == 4,
                            source = source.id
                        )
                    )
                }
            }
        } ?: emptyList()
    }
}
