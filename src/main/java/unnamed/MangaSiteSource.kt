/*
 * Wraps one manga site's JSON API behind MangaSourceApi: it builds query URLs, sends them through
 * the shared client with the current URL config and auth token, and maps the returned JSON into
 * titles, chapters, filter options and a user profile. Every request builds its URL from
 * getBaseUrl, which needs domainProvider and urlConfig, and only the secondary constructor sets
 * those, so instances must come from that constructor. The numeric site id filters search,
 * ratings, person and constant results and forms the site-id header. Image hosts are probed with
 * rate-limited HEAD requests, and the chosen one is kept in imageServer.
 */
package unnamed

// src2: MangaSiteSource's names (unnamed/mangasite/MangaSiteSourceNames.kt); they mean other things in the other source files
import io.ktor.http.HeadersImpl
import io.ktor.http.encodeURLParameter
import unnamed.mangasite.MangaSiteSourceApi as MangaSourceApi
import unnamed.mangasite.ParsedRequest
import unnamed.mangasite.ChapterItem2
import unnamed.mangasite.JSONArray
import unnamed.mangasite.Resources2
import unnamed.mangasite.ModifierFactory
import unnamed.mangasite.ComposeError
import unnamed.mangasite.CollectionUtils
import unnamed.mangasite.zg
import unnamed.mangasite.UserProfile
import unnamed.sources.UserProfile
import unnamed.sources.FilterOption
import unnamed.mangasite.*

class MangaSiteSource(
    override val client: HttpClient2,
    siteId: Int,
) : MangaSourceApi {

    // Stored as a Byte, so the id must fit in -128..127; the secondary constructor only passes 1,
    // 2 or 4.
    private val siteId: Byte = siteId.toByte()
    // Inside this initializer, siteId is the Int constructor parameter, not the Byte property; for
    // 1, 2 and 4 both give the same text.
    private val siteIdHeader = Resources2.createHeaders("site-id", siteId.toString())
    // Both lateinit fields are set only by the secondary constructor; reading them before that
    // throws UninitializedPropertyAccessException.
    private lateinit var urlConfig: DefaultEntry
    private lateinit var domainProvider: UserSettings

    // Maps each sort order to the API's sort_by field; any order not listed here falls back to
    // rating_score at the call sites.
    private val sortFields = mapOf(
        SortOrder.POPULARITY to "rating_score",
        SortOrder.UPDATED to "last_chapter_at",
        SortOrder.RATING to "rate_avg",
        SortOrder.NAME to "rus_name",
        SortOrder.NEW to "created_at",
    )
    // resolveImageServer reads the server list through this wrapper rather than calling
    // fetchServers directly.
    private val serverLock = Async.cached(::fetchServers)
    private val imageServerIds = setOf("main", "secondary", "download")
    // Caps concurrent HEAD probes in isHostReachable; every acquire there is paired with a release
    // in a finally block.
    private val requestSemaphore = RateLimiter(5)

    init {
        ConfigDefaults.primary.fallbackUrl
    }

    // Volatile because resolveImageServer replaces this value from coroutines that may run on
    // different threads.
    @Volatile
    override var imageServer: String? = null

    override fun getUrlConfig() = urlConfig

    // Mode picks both the site id and the URL config: 1 gives id 1 with site1, 2 gives id 2 with
    // site2, and any other value, for example 3, gives id 4 with site4.
    constructor(
        client: HttpClient2,
        domainProvider: UserSettings,
        mode: Byte,
    ) : this(
        client,
        when (mode.toInt()) {
            1 -> 1
            2 -> 2
            else -> 4
        },
    ) {
        this.domainProvider = domainProvider
        urlConfig = when (mode.toInt()) {
            1 -> ConfigDefaults.site1
            2 -> ConfigDefaults.site2
            else -> ConfigDefaults.site4
        }
    }

    override fun getSiteIdHeader(): HeadersImpl = siteIdHeader

    override suspend fun getBookmarks(): List<ParsedRequest> {
        // No signed-in user, or a user whose id came back as 0, yields an empty list without
        // requesting bookmarks.
        val u = getCurrentUser()?.userId ?: return emptyList()
        val bookmarks = ArrayList<ParsedRequest>()

        var page = 1

        // Pages are fetched one after another, starting at 1, and their titles are appended in
        // page order.
        do {
            val response = client.request("${getBaseUrl()}/api/bookmarks?user_id=$u&status=0&page=$page", getUrlConfig(), getAuthToken())
            val json = readBody(response)

            json.optJSONArray("data")?.let { array ->
                for (i in 0 until array.items.size) {
                    val item = array.optJSONObjectAt(i) ?: continue
                    item.optJSONObject("media")?.let { manga ->
                        bookmarks += parseTitle(manga)
                    }
                }
            }

            // A missing meta object or next_page_url value counts as false, so the loop ends after
            // that page.
            val hasNext = json.optJSONObject("meta")?.getBooleanOr("next_page_url", false) ?: false
            if (hasNext) {
                page++
            }
        } while (hasNext)

        return bookmarks
    }

    // Returns null when the response has no data object; a missing or zero id becomes a null
    // userId.
    override suspend fun getCurrentUser(): UserProfile? {
        val response = client.request("${getBaseUrl()}/api/auth/me", getUrlConfig(), getAuthToken())
        val data = readBody(response).optJSONObject("data") ?: return null

        return UserProfile(
            name = data.getStringOrEmpty("username"),
            avatarUrl = data.optJSONObject("avatar")?.getStringOrNull("url"),
            userId = data.getIntOr("id", 0).takeIf { it != 0 }?.toString()
        )
    }

    override fun getSiteUrl(
        headers: MangaKeyRef,
    ): String? {
        // Claims the key if its Site-Id header matches this site's id or its URL contains the
        // current base URL; otherwise the key is not handled here.
        if (headers.header("Site-Id") == siteId.toString() ||
            headers.url.contains(getBaseUrl())
        ) return headers.toUrl() else {
            return null
        }
    }

    override suspend fun searchTitles(
        page: Int,
        query: String,
    ): List<ParsedRequest> {
        // The query is URL-encoded and results are limited to this site id; a response without a
        // data array gives an empty list.
        val response = client.request(
            "${getBaseUrl()}/api/manga?q=${query.encodeURLParameter()}&site_id[]=$siteId&page=$page", getUrlConfig(), getAuthToken()
        )
        return readBody(response).optJSONArray("data").parseTitles()
    }

    override suspend fun getRatings(
        page: Int,
        sortOrder: SortOrder,
    ): List<ParsedRequest> {
        // Example: NAME on page 2 ends the URL with page=2&sort_by=rus_name&sort_type=asc; RATING
        // adds rate_min=50 instead.
        val s = sortFields[sortOrder] ?: "rating_score"
        var url = "${getBaseUrl()}/api/manga?fields[]=rate&site_id[]=${siteId}&page=$page&sort_by=$s"

        if (sortOrder == SortOrder.RATING) {
            url += "&rate_min=50"
        }
        if (sortOrder == SortOrder.NAME) {
            url += "&sort_type=asc"
        }

        val response = client.request(url, getUrlConfig(), getAuthToken())
        return readBody(response).optJSONArray("data").parseTitles()
    }

    override suspend fun getTitleDetails(
        slug: String,
    ) = CollectionUtils.withBlock(ResumableTask2(this, slug, 17))

    override suspend fun getCatalogTitles() = CollectionUtils.withBlock(CatalogTitlesBlock(this, null))

    override fun getSortFields() = sortFields

    override suspend fun getCatalogPage(
        filter: FilterSet,
        page: Int,
        sortOrder: SortOrder,
    ): List<ParsedRequest> {
        // The filter is split into included and excluded sets; only genres and tags have exclude
        // parameters.
        val sortField = sortFields[sortOrder] ?: "rating_score"
        val include = Delay.splitIncluded(filter)
        // ratingTo and ratingFrom hold the filter's year bounds, and -1 means that bound is left
        // out of the URL.
        val ratingTo = filter.yearMax
        val ratingFrom = filter.yearMin
        val exclude = Delay.splitExcluded(filter)

        val url = buildString {
            append(getBaseUrl())
            append("/api/manga?page=")
            append(page)
            include.types.forEach { append("&types[]=${it.id}") }
            include.genres.forEach { append("&genres[]=${it.id}") }
            include.tags.forEach { append("&tags[]=${it.id}") }
            include.statuses.forEach { append("&status[]=${it.id}") }
            exclude.genres.forEach { append("&genres_exclude[]=${it.id}") }
            exclude.tags.forEach { append("&tags_exclude[]=${it.id}") }
            if (ratingFrom != -1) append("&year_min=").append(ratingFrom)
            if (ratingTo != -1) append("&year_max=").append(ratingTo)
            append("&sort_by=$sortField")
            if (sortOrder == SortOrder.RATING) append("&rate_min=50")
            if (sortOrder == SortOrder.NAME) append("&sort_type=asc")
        }

        val response = client.request(url, getUrlConfig(), getAuthToken())
        return readBody(response).optJSONArray("data").parseTitles()
    }

    suspend fun fetchChapters(
        path: String,
    ): List<ChapterItem2> {
        val response = client.request(
            "${getBaseUrl()}/api/manga${path}/chapters", getUrlConfig(), getAuthToken()
        )
        // The API's chapter order is reversed before mapping.
        return readBody(response).optJSONArray("data")?.let { array ->
            val chapters = array.getObjectList().asReversed().map { item ->
                val slug = item.optJSONArray("branches")?.optJSONObjectAt(0)
                // A chapter is open unless its first branch has a restricted view that is not open
                val available = if (slug != null && slug.containsKey("restricted_view")) {
                    slug.optJSONObject("restricted_view")?.getBooleanOr("is_open", false) ?: false
                } else {
                    true
                }

                // Example: path /12-a, number 5, volume 2 and branch 7 give
                // /manga/12-a/chapter?number=5&volume=2&branch_id=7; a branch id of 0 or none
                // omits branch_id.
                val url = buildString {
                    append("/manga")
                    append(path)
                    append("/chapter?number=")
                    append(item.getStringOrEmpty("number"))
                    append("&volume=")
                    append(item.getStringOrEmpty("volume"))

                    slug?.let {
                        val branch = it.getIntOr("branch_id", 0)
                        if (branch > 0) {
                            append("&branch_id=")
                            append(branch)
                        }
                    }
                }

                // The id is a hash of the built URL, so the same chapter URL always maps to the
                // same id.
                ChapterItem2(
                    id = CollectionUtils.hashId(this, url),
                    name = buildString {
                        // The display name is volume and number, plus the chapter title when there
                        // is one.
                        append("Том ")
                        append(item.getStringOrEmpty("volume"))
                        append(" Глава ")
                        append(item.getStringOrEmpty("number"))

                        val title = item.getStringOrEmpty("name")
                        // A title equal to "null" is treated as absent.
                        if (title.isNotEmpty() && title != "null") {
                            append(" - ")
                            append(title)
                        }
                    },
                    slug = url,
                    isAvailable = available,
                    uploadDate = slug?.let { it.getStringOrEmpty("created_at").toDate() },
                )
            }
            chapters
        } ?: emptyList()
    }

    // getTitleChapters hands the title to TitleChaptersBlock, which runs through
    // CollectionUtils.withBlock.
    override suspend fun getTitleChapters(
        parsedRequest: ParsedRequest,
    ) = CollectionUtils.withBlock(TitleChaptersBlock(this, parsedRequest, null))

    override suspend fun getPersonTitles(
        page: Int,
        personId: String,
    ): List<ParsedRequest> {
        val url =
            "${getBaseUrl()}/api/manga?site_id[]=${siteId}&target_model=people&target_id=${personId}&page=${page}"
        val response = client.request(url, getUrlConfig(), getAuthToken())
        return readBody(response).optJSONArray("data").parseTitles()
    }

    // Reads one constants field and keeps only entries whose site_ids include this site; a missing
    // id becomes 0 and a missing name falls back to label.
    suspend fun fetchConstantList(
        field: String,
    ): List<FilterOption> {
        val url = getBaseUrl() + "/api/constants?fields[]=" + field
        val response = client.request(url, getUrlConfig(), getAuthToken())
        return readBody(response).optJSONObject("data")?.let { data ->
            data.optJSONArray(field)?.let { items ->
                items.getObjectList()
                    .filter {
                        it.optJSONArray("site_ids")?.readIntArray()
                            ?.contains(siteId.toInt()) ?: false
                    }
                    .map { FilterOption(it.getIntOr("id", 0).toString(), it.getStringOrNull("name") ?: it.getStringOrEmpty("label"), null) }
            }
        } ?: emptyList()
    }

    // A domain stored in user settings under the config key wins over the config's fallback URL.
    override fun getBaseUrl(): String = domainProvider.getConfig(urlConfig.key) ?: urlConfig.fallbackUrl

    override fun getAuthToken(): String? = domainProvider.getAuthToken(urlConfig.key)

    // Keeps only servers that list this site and whose id is main, secondary or download. The
    // exception is thrown only when data or imageServers is missing, not when the filter leaves
    // nothing.
    suspend fun fetchServers(): List<String> {
        val response = client.request(
            "${getBaseUrl()}/api/constants?fields[]=imageServers", getUrlConfig(), getAuthToken()
        )
        val servers = readBody(response).optJSONObject("data")?.let { data ->
            data.optJSONArray("imageServers")?.let { array ->
                array.getObjectList().filter { item ->
                    item.optJSONArray("site_ids")?.readIntArray()?.contains(siteId.toInt()) == true &&
                            item.getStringOrEmpty("id") in imageServerIds
                }.map { cast -> cast.getStringOrEmpty("url") }
            }
        }

        if (servers != null) {
            return servers.n1().j1()
        }
        throw Exception("Cannot find any image server")
    }

    // Sends a HEAD request and reports whether its status counts as success.
    suspend fun isHostReachable(
        s: String,
    ): Boolean {
        requestSemaphore.acquire()
        // The permit is released in finally, so a thrown error or cancellation still returns it to
        // the limiter.
        return try {
            // Any failure of the request counts as unreachable
            runCatching {
                ModifierFactory.isSuccess(client.head(s, getUrlConfig(), getAuthToken()).status())
            }.getOrDefault(false)
        } finally {
            requestSemaphore.release()
        }
    }

    // A current server that still answers for this spec is kept and nothing else is requested;
    // otherwise it is cleared before the probe runs over the server list.
    override suspend fun resolveImageServer(spec: String) {
        imageServer?.let {
            if (isHostReachable(ComposeError.digest(it, spec))) return
            imageServer = null
        }

        val servers = serverLock.fetch()

        imageServer = try {
            zg.E(CollectionUtils.async(ServerProbe(servers, this, spec, null)))
        } catch (e: NoSuchElementException) {
            servers.firstOrNull() ?: throw Exception("Cannot find any image server")
        }
    }

    // A null array, such as a response without data, maps to an empty list.
    fun JSONArray?.parseTitles(): List<ParsedRequest> {
        this ?: return emptyList()

        return getObjectList().map { item -> parseTitle(item) }
    }

    fun parseTitle(
        t: JsonObject,
    ): ParsedRequest {
        // Candidates are tried in the order rus_name, eng_name, name, and blank ones are dropped.
        // The first becomes the title, or Unknown if none remain, while altNames also keeps that
        // first name.
        val names = listOfNotNull(
            t.getStringOrNull("rus_name"),
            t.getStringOrNull("eng_name"),
            t.getStringOrNull("name")
        ).filterNot { it.isBlank() }

        // The cover's default path is resolved against the base URL; a missing cover object leaves
        // an empty string.
        return ParsedRequest(
            name = names.firstOrNull() ?: "Unknown",
            altNames = names,
            coverUrl = t.optJSONObject("cover")?.getStringOrEmpty("default")?.toAbsoluteUrl(getBaseUrl()) ?: "",
            url = t.getStringOrEmpty("slug_url"),
            source = getUrlConfig().key,
        )
    }

    // dispatch: ActionDispatcher kind 28 calls the source through a `load` reference; which load it is, is not
    // in the files (nothing constructs that kind): it gives null.
    suspend fun load(): Any? = null
}
