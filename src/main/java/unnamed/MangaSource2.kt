/*
 * Adapts a GraphQL manga catalogue to the MangaSourceApi interface. Each public method builds a
 * JSON variables object, sends it through the GraphQL client with a named query, and maps the
 * returned connection edges into ParsedRequest, PageImage or ChapterItem2 values. The popular,
 * filtered and team listings page by cursor: page 1 starts without one, and later pages reuse the
 * endCursor and hasNextPage saved by the previous call of that listing. Pages of one listing must
 * therefore be requested in order. Bookmarks and chapter lists instead loop internally until the
 * server reports no next page. loadDetails joins a details query with the chapter loop for one
 * branch and returns the result body together with an enriched copy of the request.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

// src2: MangaSource2's names (unnamed/mangasource2/MangaSource2Names.kt); they mean other things in the other source files
import kotlin.Pair
import com.prinonor.data.ext.generateUid
import unnamed.GraphqlClient as GraphQlClient
import unnamed.mangasource2.MangaSource2Api as MangaSourceApi
import unnamed.mangasource2.ParsedRequest
import unnamed.mangasource2.ResultBody
import unnamed.mangasource2.ChapterItem2
import unnamed.sources.PageImage
import unnamed.sources.FilterOption
import unnamed.mangasource2.FilterSet
import unnamed.sources.UserProfile
import unnamed.mangasource2.UserProfile
import unnamed.mangasource2.*
// dsheet: unnamed.DateFormats is DateLabelComponents' row date format; this file's is the source layer's.
import unnamed.mangasource2.DateFormats

class MangaSource2(client: HttpClient2, settings: UserSettings) : MangaSourceApi {
    private val api = GraphQlClient(client, settings)
    /**
     * The cast throws ClassCastException if the client's source is not a DefaultEntry.
     */
    override val source = api.source as DefaultEntry

    /**
     * Translates the app's sort orders into server order fields. The listing methods fall back to
     * POPULARITY_SCORE for any order missing here, and sortOptions exposes this same map.
     */
    private val sortKeys = mapOf(
        SortOrder.POPULARITY to "POPULARITY_SCORE",
        SortOrder.UPDATED to "LAST_CHAPTER_AT",
        SortOrder.RATING to "SCORE",
        SortOrder.NEW to "CREATED_AT",
    )
    /**
     * One cursor state per listing, replaced only after a response that contains a mangas object.
     * A call for page 2 or later reads the state left by the previous call of the same listing.
     */
    private var popularPaging = PagingState()
    private var teamPaging = PagingState()
    private var filteredPaging = PagingState()

    /**
     * Built once on first use. statusOptions also serves loadDetails, which turns a status slug
     * into its display name.
     */
    private val typeOptions: List<FilterOption> by lazy { defaultTypeOptions() }
    private val statusOptions: List<FilterOption> by lazy { defaultStatusOptions() }

    override fun source(): DefaultEntry = source
    override fun sortOptions(): Map<SortOrder, String> = sortKeys

    /**
     * Collects every bookmarked manga of the signed-in user. It returns empty when there is no
     * profile or the profile has no id. Each round sends the previous endCursor as after, and the
     * loop ends on the first response whose hasNextPage is false or missing.
     */
    override suspend fun bookmarks(): List<ParsedRequest> {
        val result = ArrayList<ParsedRequest>()
        val userId = userProfile()?.id ?: return emptyList()
        var cursor: String? = null
        while (true) {
            val variables = buildJsonObject {
                put("userId", userId)
                cursor?.let { put("after", it) }
                put("subjectType", "MANGA")
                put("orderBy", buildJsonObject {
                    put("field", "UPDATED_AT")
                    put("direction", "DESC")
                })
            }
            val data = api.request(GraphQueries.BOOKMARKS, variables)
            val connection = data?.optionalObject("userBookmarks")
            val pageInfo = connection?.optionalObject("pageInfo")
            cursor = pageInfo?.stringOrEmpty("endCursor")
            val hasNext = pageInfo?.isTrue("hasNextPage", false) ?: false
            connection?.optionalArray("edges")?.objectList()?.forEach { edge ->
                result += parseManga(edge)
            }
            if (!hasNext) break
            // Spaces out the follow-up requests while more bookmark pages remain.
            delay(200.milliseconds)
        }
        return result
    }

    /**
     * Returns null when the viewer or its user object is missing. The name falls back to the slug,
     * then to an empty string.
     */
    override suspend fun userProfile(): UserProfile? {
        val data = api.request(GraphQueries.VIEWER, null)
        val user = data?.optionalObject("viewer")?.optionalObject("user") ?: return null
        return UserProfile(
            name = user.stringOrNull("name") ?: user.stringOrNull("slug").orEmpty(),
            avatar = user.optionalObject("avatar")?.optionalObject("original")?.stringOrNull("url"),
            id = user.stringOrNull("id"),
        )
    }

    /**
     * Claims a reference only when its URL contains the domain configured for this source's key,
     * or the default domain when none is set. The match is case-sensitive, and any other URL gives
     * null.
     */
    override fun slugFor(ref: MangaKeyRef): String? {
        val settings = api.settings as UserSettings
        val entry = api.source as DefaultEntry
        return if (ref.url.contains(settings.getConfig(entry.key) ?: entry.defaultDomain, ignoreCase = false)) extractSlug(ref) else null
    }

    /**
     * The search query takes no cursor, so only page 1 returns results and every later page is
     * empty.
     */
    override suspend fun search(page: Int, query: String): List<ParsedRequest> {
        if (page > 1) return emptyList()
        val variables = buildJsonObject {
            put("query", query)
            put("type", "MANGA")
        }
        val data = api.request(GraphQueries.SEARCH, variables)
        return data?.optionalObject("search")?.optionalArray("edges")?.objectList()?.map(::parseManga).orEmpty()
    }

    /**
     * Fetches 30 titles per page, sorted descending and excluding the "hentai" label. For example,
     * if page 1 returned hasNextPage true and endCursor "abc", page 2 sends after "abc". Once a
     * response reports no next page, any page above 1 returns empty without a request.
     */
    override suspend fun popularManga(page: Int, sort: SortOrder): List<ParsedRequest> {
        val paging = popularPaging
        if (!paging.hasNext && page > 1) return emptyList()
        val after = if (page == 1) null else paging.cursor
        val orderField = sortKeys[sort] ?: "POPULARITY_SCORE"
        val variables = buildJsonObject {
            if (after != null) put("after", after)
            put("first", 30)
            put("orderField", orderField)
            put("orderDirection", "DESC")
            put("label", buildJsonObject {
                putJsonArray("exclude") { add("hentai") }
            })
        }
        val data = api.request(GraphQueries.MANGAS, variables)
        // A response without mangas leaves popularPaging untouched.
        val mangas = data?.optionalObject("mangas") ?: return emptyList()
        val pageInfo = mangas.obj("pageInfo")
        popularPaging = PagingState(
            hasNext = pageInfo.isTrue("hasNextPage", false),
            cursor = pageInfo.stringOrEmpty("endCursor"),
        )
        return mangas.optionalArray("edges")?.objectList()?.map(::parseManga).orEmpty()
    }

    /**
     * Lists a chapter's page images. Each id comes from generateUid of the image URL, so equal
     * URLs give equal ids. A page without an original image URL gets an empty string.
     */
    override suspend fun chapterPages(slug: String): List<PageImage> {
        val variables = buildJsonObject {
            put("slug", slug)
            put("cdnQuality", "auto")
        }
        val data = api.request(GraphQueries.CHAPTER_PAGES, variables)
        val pages = data?.optionalObject("mangaChapter")?.optionalArray("pages") ?: return emptyList()
        return pages.objectList().map { page ->
            val url = page.optionalObject("image")?.optionalObject("original")?.stringOrEmpty("url").orEmpty()
            PageImage(
                generateUid(url),
                url,
                source,
                null,
            )
        }
    }

    /**
     * Builds the filter set in two passes over allLabels. The first pass finds the ids of the root
     * labels with slugs demographics, main_cast and themes. The second sorts each label whose
     * depth is not 0 by its rootId: demographics and main cast go to genres, themes to themes, and
     * labels under any other root are dropped. If the label query fails, both lists stay empty.
     */
    override suspend fun filters(): FilterSet {
        val data = api.request(GraphQueries.LABELS, null)
        val labels = data?.optionalArray("allLabels")
        val genres = ArrayList<FilterOption>()
        val themes = ArrayList<FilterOption>()
        if (labels != null) {
            var demographicsId: String? = null
            var castId: String? = null
            var themesId: String? = null
            labels.objectList().forEach { label ->
                when (label.stringOrEmpty("slug")) {
                    "demographics" -> demographicsId = label.stringOrEmpty("id")
                    "main_cast" -> castId = label.stringOrEmpty("id")
                    "themes" -> themesId = label.stringOrEmpty("id")
                }
            }
            labels.objectList().forEach { label ->
                if (label.intOr("depth", 0) == 0) return@forEach
                when (label.stringOrEmpty("rootId")) {
                    demographicsId, castId -> genres += FilterOption(label.stringOrEmpty("slug"), russianTitle(label), null)
                    themesId -> themes += FilterOption(label.stringOrEmpty("slug"), russianTitle(label), null)
                }
            }
        }
        // Types and statuses come from the local lists, not from the server.
        return FilterSet(
            types = typeOptions,
            genres = genres,
            themes = themes,
            statuses = statusOptions,
        )
    }

    /**
     * Pages exactly as popularManga does but keeps its own filteredPaging state. Genre and theme
     * slugs are merged into one label include list and one label exclude list, because the query
     * has no separate theme field.
     */
    override suspend fun filteredManga(filters: FilterSet, page: Int, sort: SortOrder): List<ParsedRequest> {
        val paging = filteredPaging
        if (!paging.hasNext && page > 1) return emptyList()
        val after = if (page == 1) null else paging.cursor
        val include = filters.included()
        val exclude = filters.excluded()
        val yearTo = filters.endYear
        val yearFrom = filters.startYear
        val orderField = sortKeys[sort] ?: "POPULARITY_SCORE"
        val variables = buildJsonObject {
            if (after != null) put("after", after)
            put("first", 30)
            put("orderField", orderField)
            putJsonObject("label") {
                putFilterList(this, "include", include.genres.map { it.slug } + include.themes.map { it.slug })
                putFilterList(this, "exclude", exclude.genres.map { it.slug } + exclude.themes.map { it.slug })
            }
            putJsonObject("status") {
                putFilterList(this, "include", include.statuses.map { it.slug })
                putFilterList(this, "exclude", exclude.statuses.map { it.slug })
            }
            putJsonObject("type") {
                putFilterList(this, "include", include.types.map { it.slug })
                putFilterList(this, "exclude", exclude.types.map { it.slug })
            }
            // -1 means the year bound is not set
            if (yearFrom != -1 || yearTo != -1) {
                putJsonObject("releasedOn") {
                    if (yearTo != -1) put("end", "$yearTo-01-01")
                    if (yearFrom != -1) put("start", "$yearFrom-01-01")
                }
            }
        }
        val data = api.request(GraphQueries.MANGAS, variables)
        val mangas = data?.optionalObject("mangas") ?: return emptyList()
        val pageInfo = mangas.obj("pageInfo")
        filteredPaging = PagingState(
            hasNext = pageInfo.isTrue("hasNextPage", false),
            cursor = pageInfo.stringOrEmpty("endCursor"),
        )
        return mangas.optionalArray("edges")?.objectList()?.map(::parseManga).orEmpty()
    }

    override suspend fun loadDetails(request: ParsedRequest): Pair<ResultBody, ParsedRequest> {
        // Loads one title by slug. Every field below tolerates a missing manga object and falls
        // back to request values or defaults.
        val data = api.request(GraphQueries.MANGA_DETAILS, buildJsonObject { put("slug", request.slug) })
        val manga = data?.optionalObject("manga")
        // Takes the first RU localization and renders its description blocks in order. A newline
        // follows a block only when appendTextBlock added text, so empty blocks leave no blank
        // lines, and the trailing newline is trimmed.
        val description = manga?.optionalArray("localizations")?.objectList()
            ?.firstOrNull { it.stringOrEmpty("lang") == "RU" }
            ?.optionalArray("description")
            ?.let { array ->
                buildString {
                    array.objectList().forEach { block ->
                        val before = length
                        appendTextBlock(this, block)
                        if (length > before) append('\n')
                    }
                }.trim()
            }
            .orEmpty()
        // Prefers the first staff member with the STORY role, else the first staff entry.
        val person = manga?.optionalArray("mainStaff")?.objectList()
            ?.firstOrNull { staff -> staff.optionalArray("roles")?.jsonToStringList()?.contains("STORY") == true }
            ?: manga?.optionalArray("mainStaff")?.optionalObjectAt(0)
        // Shows the person's RU title, or the raw name when that is empty. Without a person, the
        // author is an Attributes with an empty category.
        val author = person?.optionalObject("person")?.let { item ->
            Attributes(
                category = russianTitle(item).ifEmpty { item.stringOrEmpty("name") },
                url = item.optionalObject("cover")?.optionalObject("original")?.stringOrNull("url")
                    ?: "Default no image",
                categoryKey = item.stringOrEmpty("id"),
            )
        } ?: Attributes(category = "")
        val genres = manga?.optionalArray("labels")?.objectList()
            ?.map(::russianTitle)
            ?.filterNot(String::isBlank)
            .orEmpty()
        // A known status slug becomes its option name, an unknown one is kept as sent, and a
        // missing status becomes "Неизвестно".
        val status = manga?.stringOrNull("status")?.let { value ->
            statusOptions.firstOrNull { it.slug == value }?.name ?: value
        } ?: "Неизвестно"
        val titles = manga?.optionalArray("titles")
        val altNames = manga?.optionalArray("alternativeNames")
        // Each language checks titles first, then alternativeNames. RU finally falls back to the
        // request's existing title, and EN falls back to an empty string.
        val titleRu = titleFor(titles, "RU") ?: titleFor(altNames, "RU") ?: request.title
        val titleEn = titleFor(titles, "EN") ?: titleFor(altNames, "EN").orEmpty()
        // The foreign title is the first entry whose language is neither RU nor EN.
        val foreignTitle = firstForeignTitle(titles) ?: firstForeignTitle(altNames).orEmpty()
        // Alternative names that are blank or equal to the chosen RU title are dropped.
        val altTitles = altNames?.objectList()?.map { it.stringOrEmpty("content").trim() }.orEmpty()
            .filterNot { it.isBlank() || it == titleRu }
        // Chapters come from the branch flagged primaryBranch, else the first branch. Without any
        // branch, the chapter list is empty.
        val primaryBranch = manga?.optionalArray("branches")
            ?.objectList()
            ?.firstOrNull { it.isTrue("primaryBranch", false) }
            ?: manga?.optionalArray("branches")?.optionalObjectAt(0)
        val chapters = primaryBranch?.stringOrNull("id")
            ?.let { chapters(it) }
            .orEmpty()
        val flags = genreFlags(genres)
        // The copied request merges old and new alternative titles, keeping first occurrences in
        // order via toSet. It keeps the old cover when the details have none, and stays NSFW if it
        // already was.
        return Pair(
            first = ResultBody(
                listItemId = request.id,
                description = description,
                author = author,
                released = status,
                genres = genres,
                chapters = chapters,
                titleRu = titleRu,
                titleEn = titleEn,
                titleForeign = foreignTitle,
            ),
            second = request.copy(
                altTitles = (request.altTitles + altTitles).filter(String::isNotBlank).toSet().toList(),
                coverUrl = manga?.optionalObject("cover")
                    ?.optionalObject("original")
                    ?.stringOrNull("url")
                    ?: request.coverUrl,
                isNsfw = request.isNsfw || flags.hasAny(),
                adultFlag = flags.adult,
                matureFlag = flags.mature,
            ),
        )
    }

    /**
     * Reads all chapters of a branch in descending number order. The loop continues only while
     * hasNextPage is true and the new cursor is non-null and differs from the one just sent, so a
     * server repeating a cursor cannot cause an endless loop.
     */
    private suspend fun chapters(branchId: String): List<ChapterItem2> {
        val result = ArrayList<ChapterItem2>()
        var cursor: String? = null
        do {
            val requestCursor = cursor
            val variables = buildJsonObject {
                put("branchId", branchId)
                requestCursor?.let { put("after", it) }
                put("orderBy", buildJsonObject {
                    put("field", "NUMBER")
                    put("direction", "DESC")
                })
            }
            val data = api.request(GraphQueries.CHAPTERS, variables)
            val connection = data?.optionalObject("mangaChapters")
            val pageInfo = connection?.optionalObject("pageInfo")
            cursor = pageInfo?.stringOrNull("endCursor")
            val hasNext = pageInfo?.isTrue("hasNextPage", false) == true && cursor != null && cursor != requestCursor
            connection?.optionalArray("edges")?.objectList()?.forEach { edge ->
                val node = edge.optionalObject("node")
                val slug = node?.stringOrEmpty("slug").orEmpty()
                val volume = node?.stringOrNull("volume")
                val number = node?.stringOrNull("number")
                // A chapter with no createdAt gets a null time, and its id comes from generateUid
                // of the slug.
                result += ChapterItem2(
                    id = generateUid(slug),
                    title = buildString {
                        if (volume != null) {
                            append("Том ")
                            append(volume)
                        }
                        if (number != null) {
                            if (isNotEmpty()) append(" - ")
                            append("Глава ")
                            append(number)
                        }
                    },
                    chapterId = slug,
                    time = node?.stringOrNull("createdAt")?.let { DateParser.parse(it, DateFormats.chapterDate) },
                )
            }
        } while (hasNext)
        return result
    }

    /**
     * Lists a team's titles, first through the mangas query filtered by staff teamId. The
     * teamProjects query runs only when that response lacks a mangas object. Both queries read and
     * write the same teamPaging cursor.
     */
    override suspend fun teamProjects(page: Int, teamId: String): List<ParsedRequest> {
        val paging = teamPaging
        if (!paging.hasNext && page > 1) return emptyList()
        val after = if (page == 1) null else paging.cursor
        val variables = buildJsonObject {
            put("teamId", teamId)
            if (after != null) put("after", after)
            put("subjectType", "MANGA")
            put("orderBy", buildJsonObject {
                put("field", "LAST_ACTIVITY_AT")
                put("direction", "DESC")
            })
        }
        val staffVariables = buildJsonObject {
            if (after != null) put("after", after)
            put("first", 30)
            put("staff", buildJsonObject {
                putJsonArray("include") { add(teamId) }
            })
        }
        // Fall back to the team projects query when the staff search yields no mangas
        val mangas = api.request(GraphQueries.MANGAS, staffVariables)?.optionalObject("mangas")
            ?: api.request(GraphQueries.TEAM_PROJECTS, variables)?.optionalObject("teamProjects")
            ?: return emptyList()
        val pageInfo = mangas.obj("pageInfo")
        teamPaging = PagingState(
            hasNext = pageInfo.isTrue("hasNextPage", false),
            cursor = pageInfo.stringOrEmpty("endCursor"),
        )
        return mangas.optionalArray("edges")?.objectList()?.map(::parseManga).orEmpty()
    }

    /**
     * Accepts an edge with node.entity, an edge with only node, or a bare manga object. A string
     * or object originalName that is non-blank becomes the single alternative title. NSFW comes
     * from containExplicitThemes when that key exists, else from rating EXPLICIT.
     */
    private fun parseManga(json: JsonObject): ParsedRequest {
        val entity = json.optionalObject("node")?.optionalObject("entity") ?: json.optionalObject("node") ?: json
        val origin = when (val original = entity["originalName"]) {
            is JsonObject -> original.stringOrEmpty("content")
            is JsonPrimitive -> if (original.isString) original.content else null
            else -> null
        }?.trim()?.nullIfEmpty()
        val title = russianTitle(entity)
        return ParsedRequest(
            title = title,
            altTitles = listOfNotNull(origin),
            coverUrl = entity.optionalObject("cover")?.optionalObject("original")?.stringOrEmpty("url").orEmpty(),
            slug = entity.stringOrEmpty("slug"),
            isNsfw = if (entity.containsKey("containExplicitThemes")) {
                entity.isTrue("containExplicitThemes", false)
            } else {
                entity.stringOrEmpty("rating") == "EXPLICIT"
            },
            source = source.key,
        )
    }

    /**
     * Returns null for a missing array or when no entry has a language outside
     * SUPPORTED_LANGUAGES. Blank content also gives null.
     */
    private fun firstForeignTitle(array: JsonArray?): String? {
        if (array == null) return null
        return array.objectList()
            .firstOrNull { it.stringOrEmpty("lang") !in SUPPORTED_LANGUAGES }
            ?.stringOrNull("content")
            ?.trim()
            ?.nullIfEmpty()
    }

    /**
     * Gives an empty string when the object has no RU title.
     */
    private fun russianTitle(json: JsonObject): String = titleFor(json.optionalArray("titles"), "RU").orEmpty()

    /**
     * Always writes the key, so an empty list is sent as an empty array rather than being left
     * out.
     */
    private fun putFilterList(builder: JsonObjectBuilder, key: String, values: List<String>) {
        builder.putJsonArray(key) {
            values.forEach { add(it) }
        }
    }

    companion object {
        /**
         * Titles in these languages get their own fields, and any other language counts as
         * foreign.
         */
        private val SUPPORTED_LANGUAGES = setOf("RU", "EN")
    }
}
