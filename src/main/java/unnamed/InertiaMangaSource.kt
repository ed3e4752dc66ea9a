/*
 * Implements a manga source for a site that serves Inertia-style pages, where every request ends
 * in a JSON "props" object. That object comes either from a JSON request carrying the X-Inertia
 * headers, when a page version is known, or from the data-page attribute of a full HTML page.
 * Listing, search and filtered search all build a /manga query through requestPage and map the
 * "mangaList" data entries through parseManga. Chapter pages and the user profile read fixed paths
 * in the same props. The stored page version is shared state: a full HTML load sets it, later
 * calls send it, and a Conflict response clears it.
 */
package unnamed

// src1:
import kotlin.Pair
import java.net.URLEncoder
import com.prinonor.data.parser.sites.Source as MangaSource
import unnamed.InertiaMangaSourceApi as MangaSourceApi
import unnamed.sources.PageImage
import unnamed.sources.UserProfile
import unnamed.sources.inertia.InertiaCalls as CollectionUtils
import unnamed.sources.inertia.InertiaCalls as ComposableLambdaFactory
import unnamed.sources.inertia.InertiaCalls as Reflection
import unnamed.sources.inertia.lazyAction as LazyAction
import unnamed.sources.inertia.valueSupplier as ValueSupplier
import unnamed.sources.inertia.MangaAction
import unnamed.sources.inertia.SourceAction
import unnamed.sources.inertia.SourceBlock

class InertiaMangaSource(
    private val client: HttpClient2,
    private val domainResolver: DomainResolver,
) : MangaSourceApi {

    override val source: MangaSource = ConfigDefaults.MANGAPOISK
    private val rateLimiter = RateLimiter(
        maxConcurrent = 5,
    )
    /**
     * Concurrent suspend calls read and write this without a lock, and Volatile makes the latest
     * write visible to them. When it is null, the next fetch does a full HTML load.
     */
    @Volatile
    private var inertiaVersion: String? = null

    /**
     * These are the sortBy query values; both callers fall back to "popular" for any order missing
     * here.
     */
    override val sortOrders: Map<SortOrder, String> = mapOf(
        SortOrder.POPULARITY to "popular",
        SortOrder.UPDATED to "-last_chapter_at",
        SortOrder.NAME to "name",
        SortOrder.NEW to "-published_at",
    )

    /**
     * The name argument is not used; the result is the logged-in user's id, else their name, else
     * null.
     */
    override suspend fun findUserId(name: String): String? =
        fetchUser()?.let { user ->
            user.getStringOrEmpty("id").ifEmpty { user.getStringOrEmpty("name").ifEmpty { null } }
        }

    override suspend fun loadResources() = CollectionUtils.runInScope(SourceBlock(21, null, this))

    override suspend fun getUserProfile(): UserProfile? {
        val user = fetchUser() ?: return null
        val nickname = user.getStringOrEmpty("name").ifEmpty { null } ?: return null
        // An avatar path is resolved against the configured domain, or the default one, so a
        // relative path becomes absolute.
        val avatar = user.getStringOrEmpty("avatar").ifEmpty { null }?.let { avatarUrl ->
            val domain = domainResolver.getConfig(source.key) ?: source.defaultDomain
            UrlUtils.resolve(avatarUrl, domain)
        }
        return UserProfile(
            nickname = nickname,
            avatar = avatar,
            id = user.getStringOrEmpty("id").ifEmpty { null },
        )
    }

    /**
     * This returns a cookie only for keys whose URL starts with the current domain. For "a=1;
     * mangapoisk_session=xyz" it yields "xyz", and an empty value yields null; substringAfter
     * splits at the first "=", so later "=" signs stay in the value.
     */
    override fun getSessionCookie(key: MangaKeyRef): String? {
        val domain = domainResolver.getConfig(source.key) ?: source.defaultDomain
        if (!key.url.startsWith(domain)) return null
        return key.cookies.value?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("mangapoisk_session=") }
            ?.substringAfter("=")
            ?.ifEmpty { null }
    }

    override suspend fun searchManga(page: Int, query: String): List<MangaRequest> =
        requestPage(listOf("q" to query), page)

    override suspend fun getMangaList(page: Int, sortOrder: SortOrder): List<MangaRequest> =
        requestPage(listOf("sortBy" to (sortOrders[sortOrder] ?: "popular")), page)

    /**
     * Pages come from props.chapter.data.pages; entries without a link are dropped, and each uid
     * is derived from its link.
     */
    override suspend fun fetchPages(chapterUrl: String): List<PageImage> {
        val props = fetchInertiaProps(chapterUrl)
        return props
            .getOptionalObject("chapter")
            ?.getOptionalObject("data")
            ?.getOptionalArray("pages")
            ?.getObjectList()
            .orEmpty()
            .mapNotNull { it.getStringOrEmpty("link").ifEmpty { null } }
            .map { link -> PageImage(generateUid(link), link, source, null) }
    }

    private val genresDeferred = Async.suspendLazy(SourceAction(4, null, this))
    private val lazyFilters = LazyAction(ValueSupplier(6))

    override suspend fun getFilters(): FilterSet {
        val (genres, _) = genresDeferred.await()
        return FilterSet(emptyList(), genres, emptyList(), lazyFilters.value)
    }

    override suspend fun searchWithFilters(filters: FilterSet, page: Int, sortOrder: SortOrder): List<MangaRequest> {
        val include = filters.withIncluded()
        val exclude = filters.withExcluded()
        // A year of zero or less counts as unset, and an open side widens to the Int limits. For
        // example, with yearFrom 2010, yearTo 0 and known years 2008, 2012, 2015, the result is
        // "2012" and "2015", sent as "[2012,2015]".
        val years = if (filters.yearFrom > 0 || filters.yearTo > 0) {
            val (_, yearsRange) = genresDeferred.await()
            val yearsFrom = if (filters.yearFrom > 0) filters.yearFrom else Int.MIN_VALUE
            val yearsTo = if (filters.yearTo > 0) filters.yearTo else Int.MAX_VALUE
            // No known year falls into the requested range, so nothing can match
            yearsRange.filter { it in yearsFrom..yearsTo }.map { it.toString() }
                .ifEmpty { return emptyList() }
        } else emptyList()

        val params = buildList {
            add("sortBy" to (sortOrders[sortOrder] ?: "popular"))
            // Keys are joined into a bracketed list such as "[a,b]" and then URL-encoded by
            // requestPage.
            if (include.genres.isNotEmpty()) add("genres" to include.genres.map { it.key }.joinToString(",", "[", "]"))
            if (exclude.genres.isNotEmpty()) add("genres-exclude" to exclude.genres.map { it.key }.joinToString(",", "[", "]"))
            if (include.translated.isNotEmpty()) add("translated" to include.translated.map { it.key }.joinToString(",", "[", "]"))
            if (years.isNotEmpty()) add("years" to years.joinToString(",", "[", "]"))
        }
        return requestPage(params, page)
    }

    override suspend fun loadDetails(manga: MangaRequest) = CollectionUtils.runInScope(MangaAction(this, manga, null, 3))

    override suspend fun searchByAuthor(page: Int, author: String): List<MangaRequest> = emptyList()

    // Internals

    private suspend fun requestPage(params: List<Pair<String, String>>, page: Int): List<MangaRequest> {
        // The page is always appended last, and only the values are encoded. For example, q "one
        // piece" on page 2 gives /manga?q=one+piece&page=2.
        val path = "/manga?${(params + ("page" to page.toString())).joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }}"
        val props = fetchInertiaProps(path)
        return props.getDataList("mangaList").mapNotNull { parseManga(it) }
    }

    private suspend fun fetchInertiaProps(url: String): JsonObject {
        val domain = domainResolver.getConfig(source.key) ?: source.defaultDomain
        val fullUrl = UrlUtils.resolve(url, domain)
        inertiaVersion?.let { version ->
            val response = client.request(fullUrl, source, headers = headers {
                set("Accept-Language", "ru-RU,ru;q=0.9,en-US;q=0.8,en;q=0.7")
                set("Accept", "text/html, application/xhtml+xml")
                set("X-Inertia", "true")
                set("X-Inertia-Version", version)
                set("X-Requested-With", "XMLHttpRequest")
            })
            // Every status other than Conflict goes through ensureSuccess; a props object that is
            // missing is an error, not a fallback.
            if (response.status != HttpStatusCodes.Conflict) {
                ComposableLambdaFactory.ensureSuccess(response)
                val json = readJsonBody(response)
                return json.getOptionalObject("props") ?: error("Inertia page without props")
            }
            // Stale version: fall back to a full page load below
            inertiaVersion = null
        }

        // The plain request sends no Inertia headers, so the site returns HTML with the page JSON
        // embedded.
        val response = client.request(fullUrl, source)
        ComposableLambdaFactory.ensureSuccess(response)
        val doc = readHtmlBody(response)
        val el = doc.selectFirst("[data-page]") ?: error("Inertia page not found: $fullUrl")
        val json = Reflection.parseJsonObject(el.attr("data-page"))
        // An empty version stays null, so the next call again does a full load instead of an
        // Inertia request.
        inertiaVersion = json.getStringOrEmpty("version").ifEmpty { null }
        return json.getOptionalObject("props") ?: error("Inertia page without props")
    }

    /**
     * An HttpException with Unauthorized status means no one is logged in and gives null; any
     * other status is rethrown.
     */
    private suspend fun fetchUser(): JsonObject? {
        val props = try {
            fetchInertiaProps("/profile")
        } catch (e: HttpException) {
            if (e.statusCode == HttpStatusCodes.Unauthorized.value) return null
			else throw e
        }
        return props.getOptionalObject("auth")?.getOptionalObject("user")
    }

    private fun parseManga(t: JsonObject): MangaRequest? {
        // Entries marked as external links, or without a link, give null and are dropped by
        // mapNotNull in requestPage.
        if (t.getBooleanOr("is_external_link", false)) return null
        val relativeUrl = t.getStringOrEmpty("link").trim().ifEmpty { null } ?: return null
        val poster = t.getOptionalObject("poster")
        val genreFilters = parseGenres(t).toGenreFlags()
        // The cover prefers link_mini, then link, then an empty string; authors are always empty,
        // since the list data is not read for them.
        return MangaRequest(
            title = t.getStringOrEmpty("title"),
            authors = emptyList(),
            coverUrl = poster?.getStringOrEmpty("link_mini")?.ifEmpty { null }
                ?: poster?.getStringOrEmpty("link") ?: "",
            relativeUrl = relativeUrl,
            genreInclude = genreFilters.anyFlag,
            genreExclude = genreFilters.first,
            genreTranslated = genreFilters.second,
            hideIfRead = false,
            source = source.key,
        )
    }

    companion object {
        /**
         * A genre without a title becomes an empty string rather than being skipped.
         */
        private fun parseGenres(t: JsonObject): List<String> =
            t.getOptionalArray("genres")?.getObjectList().orEmpty()
                .map { it.getStringOrEmpty("title") }

        /**
         * This reads key.data as an object list; a missing object or array gives an empty list.
         */
        private fun JsonObject.getDataList(key: String): List<JsonObject> =
            getOptionalObject(key)?.getOptionalArray("data")?.getObjectList().orEmpty()

        // Treats a literal "null" string value as missing.
        private fun JsonObject.getTrimmedString(key: String): String =
            getStringOrEmpty(key).takeUnless { it == "null" }.orEmpty().trim()
    }
}
