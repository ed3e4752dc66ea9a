/*
 * Talks to a remote catalog's JSON API over HTTP. It builds request URLs on the configApi base,
 * sends them with the resolver's token and turns the JSON replies into MangaRequest, ChapterList,
 * PageImage, UserProfile and filter objects. Search, catalog, filtered catalog and bookmarks all
 * pass their result arrays through parseTitles and parseTitle, while fetchTitleDetails and
 * getChapterPages each handle one title or chapter. The paged loops in getBookmarks and
 * fetchTitleDetails follow the reply's next field and wait 150 ms between pages.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import org.jsoup.Jsoup
// src1:
import unnamed.sources.client.categories
import kotlin.Pair
import kotlinx.datetime.Clock.System as TimeSource
import okhttp3.Headers.Companion as Resources2
import unnamed.HttpClient2 as HttpClient
import unnamed.MangaSourceClientApi as MangaParser
import unnamed.sources.PageImage
import unnamed.sources.UserProfile
import unnamed.sources.FilterOption

/**
 * The class keeps no mutable state of its own; the base URL and the token are asked of
 * domainResolver on every request.
 */
class MangaSourceClient(
    private val client: HttpClient,
    private val domainResolver: DomainResolver,
) : MangaParser {

    override val headers: HeaderMap = Resources2.headersOf(
        "User-Agent",
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36 OPR/93.0.0.0 (Edition Yx GX)",
    )
    override val site = SourceDefaults.SITE

    /**
     * Maps each sort to an API field, which the catalog calls append after a minus sign, so
     * UPDATED yields ordering=-chapter_date; sorts not listed here fall back to score.
     */
    override val sortKeys = mapOf(
        SortOrder.POPULARITY to "score",
        SortOrder.UPDATED to "chapter_date",
        SortOrder.RATING to "rating",
        SortOrder.NEW to "id",
    )

    /**
     * Anchored at the start, so only one leading tag is removed: "<p>abc</p>" becomes "abc</p>".
     */
    private val TAG_STRIPPER = Regex("^<[^>]*>")

    /**
     * Uses the resolver's override for this site when it returns one, otherwise the site's default
     * domain; as a getter it is re-read on each use.
     */
    val configApi: String get() = domainResolver.getConfig(site.name) ?: site.domain

    /**
     * Returns an empty list when there is no current user or the user has no id.
     */
    override suspend fun getBookmarks(): List<MangaRequest> {
        val current = fetchCurrentUser() ?: return emptyList()
        val userId = current.id ?: return emptyList()
        val out = ArrayList<MangaRequest>()
        var page = 1
        // The first page is fetched before the loop so the loop can check results and next before
        // it requests another page.
        var json = client.get(
            configApi + "/api/v2/users/" + userId + "/bookmarks/?count=30&page=" + page,
            site,
            token,
        ).parseJson()
        while (true) {
            val array = json.getArrayOrNull("results")
            // A missing or empty results array ends paging even when next is still set.
            if (array == null || array.isEmpty()) break
            for (item in array.toObjectList()) {
                // Entries without a title object are skipped, not treated as errors.
                item.getObjectOrNull("title")?.let { out.add(parseTitle(it)) }
            }
            // A null "next" marks the last page
            if (json.isNull("next")) break
            page += 1
            delay(150L.milliseconds)
            json = client.get(
                configApi + "/api/v2/users/" + userId + "/bookmarks/?count=30&page=" + page,
                site,
                token,
            ).parseJson()
        }
        return out
    }

    override suspend fun fetchCurrentUser(): UserProfile? {
        val root = client.get("${configApi}/api/v2/users/current/", site, token).parseJson()
        val id = root.getInt("id", 0)
        // getInt falls back to 0, so a missing or zero id is treated as no logged-in user and
        // gives null.
        val userId = (if (id == 0) null else id.toString()) ?: return null
        val login = root.getString("username")
        val ava = root.getObjectOrNull("avatar")?.getStringOrNull("high")?.let { "$configApi/media/$it" }
        return UserProfile(login, ava, userId)
    }

    /**
     * Only links under the current configApi base give a slug; links to any other host give null.
     */
    override fun extractSlug(ref: MangaKeyRef): String? =
        if (ref.url.startsWith(configApi)) ref.relativeUrl() else null

    override suspend fun searchTitles(page: Int, query: String): List<MangaRequest> {
        // The query is URL-encoded; the page size is fixed at 30.
        val url = configApi + "/api/v2/search/?query=" + query.urlEncode() +
            "&count=30&page=" + page
        val json = client.get(url, site, token).parseJson()
        return parseTitles(json.getArrayOrNull("results"))
    }

    override suspend fun fetchCatalog(page: Int, sort: SortOrder): List<MangaRequest> {
        val key = sortKeys[sort] ?: "score"
        val json = client.get(
            configApi + "/api/v2/search/catalog/?page=" + page + "&ordering=-" + key + "&count=30",
            site,
            token,
        ).parseJson()
        return parseTitles(json.getArrayOrNull("results"))
    }

    override suspend fun getRecommendations(page: Int, query: String): List<MangaRequest> = emptyList()

    /**
     * Returns images only when the reply has a non-empty pages array; otherwise it always throws,
     * adding the release time to the message when the chapter is scheduled for later.
     */
    override suspend fun getChapterPages(url: String): List<PageImage> {
        val doc = client.get(url.toAbsoluteUrl(configApi), site, token).parseJson()
        doc.getArrayOrNull("pages")?.takeIf { it.isNotEmpty() }?.let { arr ->
            val out = ArrayList<PageImage>()
            // Pages come either as single objects or as nested arrays of objects
            for (i in 0 until arr.size) {
                // Elements that are neither objects nor arrays are ignored; a nested array adds
                // its objects in order, so [{a},[{b},{c}]] yields a, b, c.
                when (val element = arr[i]) {
                    is JsonObject -> addCoverLink(out, element.getString("link"))
                    is JsonArray -> for (j in 0 until element.size) {
                        element.getObjectAtOrNull(j)?.let { addCoverLink(out, it.getString("link")) }
                    }
                    else -> {}
                }
            }
            return out
        }
        val pubDate = doc.getStringOrNull("pub_date")
        // Only the first 19 characters are parsed, and a value that fails to parse is treated as
        // having no date.
        val released = pubDate?.let { runCatching { InstantFormat.parser.parse(it.take(19)) }.getOrNull() }
        // The parsed local time is read in the current time zone and compared with now; only a
        // future time leads to the message with the formatted date.
        if (released != null && released.toInstant(currentTimeZone()).compareTo(TimeSource.now()) > 0)
            throw Exception("Глава станет доступна " + InstantFormat.printer.format(released))
        throw Exception("Глава недоступна")
    }

    /**
     * One request fetches all four lists; if the content object is missing, all four lists come
     * back empty.
     */
    override suspend fun getFilters(): FilterSet {
        val doc = client.get(
            configApi + "/api/forms/titles/?get=genres&get=categories&get=types&get=status",
            site,
            token,
        ).parseJson()
        val content = doc.getObjectOrNull("content")
        return FilterSet(
            parseFilterItems(content, "types"),
            parseFilterItems(content, "genres"),
            parseFilterItems(content, "categories"),
            parseFilterItems(content, "status"),
        )
    }

    /**
     * Builds the same base URL as fetchCatalog and then adds one parameter per selected id,
     * repeating the name: included genres 3 and 5 add &genres=3&genres=5. A year of -1 means that
     * bound is not sent.
     */
    override suspend fun fetchFilteredCatalog(filters: FilterSet, page: Int, sort: SortOrder): List<MangaRequest> {
        val key = sortKeys[sort] ?: "score"
        val inc = filters.included()
        val exc = filters.excluded()
        val urlBuilder = StringBuilder()
        urlBuilder.append(configApi)
        urlBuilder.append("/api/v2/search/catalog/?page=")
        urlBuilder.append(page)
        urlBuilder.append("&ordering=-")
        urlBuilder.append(key)
        urlBuilder.append("&count=30")
        for (item in inc.types) urlBuilder.append("&types=").append(item.id)
        for (item in inc.genres) urlBuilder.append("&genres=").append(item.id)
        for (item in inc.categories) urlBuilder.append("&categories=").append(item.id)
        for (item in inc.status) urlBuilder.append("&status=").append(item.id)
        if (inc.yearFrom != -1) urlBuilder.append("&issue_year_gte=").append(inc.yearFrom)
        if (inc.yearTo != -1) urlBuilder.append("&issue_year_lte=").append(inc.yearTo)
        for (item in exc.types) urlBuilder.append("&exclude_types=").append(item.id)
        for (item in exc.genres) urlBuilder.append("&exclude_genres=").append(item.id)
        for (item in exc.categories) urlBuilder.append("&exclude_categories=").append(item.id)
        val json = client.get(urlBuilder.toString(), site, token).parseJson()
        return parseTitles(json.getArrayOrNull("results"))
    }

    /**
     * Fetches the title record, then pages through the chapters of the first branch, 50 at a time,
     * and returns the chapters paired with a copy of the request that has updated alt names and
     * cover.
     */
    override suspend fun fetchTitleDetails(manga: MangaRequest): Pair<ChapterList, MangaRequest> {
        val root = client.get(configApi + "/api/v2/titles/" + manga.webLink, site, token).parseJson()

        val mainName = root.getString("main_name")
        val engName = root.getString("secondary_name")
        // Splits on slashes and trims: "A / B / C" gives [A, B, C], and synonym then takes B, or
        // an empty string when there are fewer than two names.
        val otherNames = root.getString("another_name")
            .split("/").map { it.trim() }
            .filter { !it.isBlank() }
        val synonym = otherNames.getOrNull(1) ?: ""
        val statusName = root.getObjectOrNull("translate_status")?.getString("name") ?: "Неизвестно"
        val synopsis = root.getString("description")
        // Only the first branch is read; a title with no branches queries branch 0.
        val branchId = root.getArrayOrNull("branches")?.getObjectAtOrNull(0)?.getInt("id", 0) ?: 0

        val chapters = ArrayList<ChapterItem>()
        var page = 1
        while (true) {
            val answer = client.get(
                "${configApi}/api/v2/titles/chapters/?branch_id=" + branchId + "&count=50&page=" + page,
                site,
                token,
            ).parseJson()
            val results = answer.getArrayOrNull("results") ?: break
            if (results.isEmpty()) break
            for (i in 0 until results.size) {
                val entry = results.getObjectAt(i)
                // A relative API path, which getChapterPages resolves against configApi;
                // generateUid is given this same path.
                val chapId = ("/api/v2/titles/chapters/" + entry.getLong("id", 0L)).trim()
                val chapTitle = entry.getString("name")
                // Paid chapters stay in the list but are marked unavailable.
                val paid = entry.getBoolean("is_paid", false)
                val uid = generateUid(chapId)
                val dateStr = entry.getString("upload_date")
                // The chapter number comes first, and " - " plus the name is added only when the
                // name is not empty.
                val title = buildString {
                    append("Глава ")
                    append(entry.getString("chapter"))
                    if (chapTitle.isNotEmpty()) {
                        append(" - ")
                        append(chapTitle)
                    }
                }
                chapters.add(
                    ChapterItem(
                        id = uid,
                        title = title,
                        url = chapId,
                        available = !paid,
                        created_at = DateParser.parse(dateStr, UploadDateFormat),
                    ),
                )
            }
            if (!answer.isNull("next")) {
                page += 1
                delay(150L.milliseconds)
            } else break
        }

        val genreNames = root.getArrayOrNull("genres")?.toObjectList()?.map { it.getString("name") } ?: emptyList()
        val catNames = root.getArrayOrNull("categories")?.toObjectList()?.map { it.getString("name") } ?: emptyList()
        val mergedGenres = genreNames + catNames
        // Existing alt names come first, then the parsed ones; blanks are dropped here and
        // duplicates are removed by distinct below.
        val mergedTags = (manga.altNames + otherNames).filter { !it.isBlank() }

        val chapterList = ChapterList(manga.id, synopsis, Attributes(""), statusName, mergedGenres, chapters, mainName, engName, synonym)
        val tags = mergedTags.distinct()
        // Falls back to the cover already on the request when the reply has none.
        val cover = root.getObjectOrNull("cover")?.getString("high")?.toAbsoluteUrl(configApi) ?: manga.coverUrl
        return chapterList to manga.copy(altNames = tags, coverUrl = cover)
    }

    fun parseTitles(array: JsonArray?): List<MangaRequest> {
        if (array == null) return emptyList()
        return array.toObjectList().map { parseTitle(it) }
    }

    /**
     * Produces a request with id 0. Each flag is set when detectContentFlags reports it from the
     * genre and category names or when the API's own boolean is true, and isNsfw is set when
     * either flag is.
     */
    fun parseTitle(json: JsonObject): MangaRequest {
        val genreList = json.getArrayOrNull("genres")?.toObjectList()?.map { it.getString("name") } ?: emptyList()
        val categoryList = json.getArrayOrNull("categories")?.toObjectList()?.map { it.getString("name") } ?: emptyList()
        val fl = detectContentFlags(genreList + categoryList)
        val erotic = fl.hasErotic || json.getBoolean("is_erotic", false)
        val yaoi = fl.hasYaoi || json.getBoolean("is_yaoi", false)
        // Jsoup reduces any HTML to plain text; a result of the literal "null" or a blank string
        // means no English name.
        val enName = Jsoup.parse(json.getString("secondary_name")).text()
            .takeIf { it != "null" && !it.isBlank() }?.let { listOf(it) } ?: emptyList()
        val title = Jsoup.parse(json.getString("main_name")).text()
        val coverUrl = json.getObjectOrNull("cover")?.getString("high")?.toAbsoluteUrl(configApi) ?: ""
        val slug = TAG_STRIPPER.replace(json.getString("dir").trim(), "")
        return MangaRequest(
            id = 0L,
            title = title,
            altNames = enName,
            coverUrl = coverUrl,
            webLink = slug,
            isNsfw = erotic || yaoi,
            isErotic = erotic,
            isYaoi = yaoi,
            swaped_names = false,
            site = site.name,
        )
    }

    private fun addCoverLink(out: ArrayList<PageImage>, link: String) {
        // Resolves the link against configApi and rewrites one image host to another; generateUid
        // is given this final url.
        val url = link.toAbsoluteUrl(configApi).replace("img.reimg.org", "img.reimg2.org")
        out.add(PageImage(generateUid(url), url, site, null))
    }

    /**
     * Read from the resolver on each request and passed to the client as is, even when null.
     */
    val token: String? get() = domainResolver.getAuthToken(site.name)

    private companion object {
        // A missing object or key gives an empty list; each option takes the item's id and name as
        // strings.
        fun parseFilterItems(json: JsonObject?, key: String): List<FilterOption> {
            val arr = json?.getArrayOrNull(key) ?: return emptyList()
            return arr.toObjectList().map { item -> FilterOption(item.getString("id"), item.getString("name"), null) }
        }
    }
}
