/*
 * Talks to a manga site through its server-function endpoint and turns the replies into book
 * lists, book details, chapter lists, page images, filter options and the signed-in user's
 * bookmarks. Nearly every request goes through callServerFunction, which wraps a JSON argument
 * with SerovalWriter, sends it as a query parameter to the hash-named function, and unpacks the
 * "result" entry with SeroValueReader. Book objects from any reply are mapped by toBook, so list,
 * bookmark and detail results share title, cover and content-flag rules. The base URL can be
 * overridden per site through hostResolver, and callServerFunction and getSessionCookie both read
 * that override.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// src2: InkStoryClient's names (unnamed/inkstory/InkStoryClientNames.kt); they mean other things in the other source files
import kotlin.Pair
import unnamed.inkstory.InkStoryApi as MangaSourceApi
import unnamed.inkstory.InkStoryConstants as FilterConstants
import unnamed.inkstory.ParsedRequest
import unnamed.inkstory.ChapterItem2
import unnamed.inkstory.CollectionUtils
import unnamed.inkstory.Counter
import unnamed.inkstory.UserProfile
import unnamed.inkstory.copy
import unnamed.inkstory.altTitles
import unnamed.sources.UserProfile
import unnamed.sources.PageImage
import unnamed.sources.FilterOption
import unnamed.inkstory.*

internal class InkStoryClient(
    private val api: HttpClient2,
    private val hostResolver: UserSettings,
) : MangaSourceApi() {

    override val site: DefaultEntry = ConfigDefaults.defaultSite

    // Maps app sort orders to the server's sort field; orders missing here fall back to
    // "viewsCount" in fetchBookList.
    private val sortKeys: Map<SortOrder, String> = mapOf(
        SortOrder.POPULARITY to "viewsCount",
        SortOrder.UPDATED to "latestChapterAt",
        SortOrder.RATING to "averageRating",
        SortOrder.NEW to "createdAt",
    )

    internal override val sortKeysView: Map<SortOrder, String> get() = sortKeys

    internal override suspend fun browseBooks(page: Int, sortOrder: SortOrder): List<ParsedRequest> =
        fetchBookList(page, sortOrder) {}

    internal override suspend fun searchBooks(page: Int, query: String): List<ParsedRequest> =
        fetchBookList(page, SortOrder.POPULARITY) { put("search", query) }

    internal override suspend fun searchBooksFiltered(filters: FilterSet, page: Int, sort: SortOrder): List<ParsedRequest> {
        val include = filters.included()
        val exclude = filters.excluded()
        // Genres and tags are sent together as one label list. Only included types and statuses
        // are sent; there is no exclude field for them.
        val includeIds = (include.genres + include.tags).map { it.id }
        val excludeIds = (exclude.genres + exclude.tags).map { it.id }
        return fetchBookList(page, sort) {
            put("labelsInclude", JsonArray(includeIds.map { JsonPrimitive(it) }))
            put("labelsExclude", JsonArray(excludeIds.map { JsonPrimitive(it) }))
            put("types", JsonArray(include.types.map { JsonPrimitive(it.id) }))
            put("statuses", JsonArray(include.statuses.map { JsonPrimitive(it.id) }))
        }
    }

    // Shared list query: builds the default payload, lets the caller add fields, and maps the
    // "books" array with no tags, so flags in list results come only from the content rating. A
    // reply that is not an object, or has no "books" array, gives an empty list.
    suspend fun fetchBookList(
        page: Int,
        sortOrder: SortOrder,
        mutate: JsonObjectBuilder.() -> Unit,
    ): List<ParsedRequest> {
        val payload = buildJsonObject {
            put("size", 40)
            // Callers count pages from 1 and the server counts from 0, so page 1 is sent as 0.
            put("page", page - 1)
            put("sort", sortKeys[sortOrder] ?: "viewsCount")
            put("orderBy", "desc")
            put("readingRestriction", JsonArray(listOf(JsonPrimitive("NONE"))))
            // Runs last, so a key the caller puts replaces a default key of the same name.
            mutate()
        }
        return (callServerFunction(DISCOVER_FILTER_HASH, payload) as? JsonObject)
            ?.optArray("books")?.objects()
            ?.map { it.toBook(emptyList()) } ?: emptyList()
    }

    internal override suspend fun searchBookSuggestions(page: Int, query: String): List<ParsedRequest> =
        fetchBookList(page, SortOrder.POPULARITY) { put("search", query) }

    internal override suspend fun getFilters(): FilterSet {
        val response = api.fetch("https://api.inuko.me/v2/labels?serviceName=inkstory", site)
        response.ensureSuccess()
        val labels = response.bodyAsJsonArray().objects()
        // Types and statuses come from fixed tables; genres and tags are split out of the fetched
        // label list by their "kind".
        return FilterSet(
            types = FilterConstants.typeLabels.map { FilterOption(it.key, it.value, null) },
            genres = labels.labelsOfKind("GENRE"),
            tags = labels.labelsOfKind("TAG"),
            statuses = FilterConstants.statusLabels.map { FilterOption(it.key, it.value, null) },
        )
    }

    // Returns null when the server reports the book as not found, or when the reply has no "id".
    internal override suspend fun getBookIdBySlug(slug: String): String? =
        (callServerFunction(BOOK_DETAILS_HASH, buildJsonObject {
            put("slug", slug)
            put("createView", false)
        }) as? JsonObject)?.stringOrNull("id")

    internal override suspend fun getCurrentUserProfile(): UserProfile? {
        val current = fetchCurrentUser() ?: return null
        // A username that is missing, or empty after trimming, gives no profile at all.
        val username = current.stringOrNull("username")?.trim()?.emptyToNull() ?: return null
        return UserProfile(name = username, avatar = current.stringOrNull("picture"), id = current.stringOrNull("id"))
    }

    // Pages through the user's bookmarks 40 at a time until a page comes back short; a last page
    // of exactly 40 costs one more request, which returns fewer rows and ends the loop.
    internal override suspend fun getFolderBooks(): List<ParsedRequest> {
        val id = fetchCurrentUser()?.stringOrNull("id") ?: return emptyList()
        val books = ArrayList<ParsedRequest>()
        val page = Counter()
        do {
            val rows = (callServerFunction(BOOKMARKS_HASH, buildJsonObject {
                put("folderId", JsonArray(emptyList()))
                put("includeSiblingDomains", false)
                put("userId", id)
                put("size", 40)
                put("page", page.value++)
            }) as? JsonArray)?.objects().orEmpty()
            rows.mapNotNullTo(books) { row -> row.optObject("book")?.toBook(emptyList()) }
        } while (rows.size == 40)
        // The same book can come back more than once, so only the first entry for each key is
        // kept.
        return books.distinctBy { it.key }
    }

    internal override fun getSessionCookie(ref: MangaKeyRef): String? {
        // Only cookies stored for this site's current base URL, with the same override as
        // callServerFunction, are read.
        if (!ref.name.startsWith(hostResolver.getConfig(site.id) ?: site.baseUrl)) return null
        val cookie = ref.holder.value as String? ?: return null
        // Takes the value after the first '=' of the session pair; "a=1; __otaku_session=xyz"
        // gives "xyz", and an empty value gives null.
        return cookie.split(";").map { it.trim() }
            .firstOrNull { it.startsWith("__otaku_session=") }
            ?.let { it.substringAfter("=", it).emptyToNull() }
    }

    internal override suspend fun getBookDetails(request: ParsedRequest): Pair<ResultBody, ParsedRequest> {
        val fetched = callServerFunction(
            BOOK_DETAILS_HASH,
            buildJsonObject {
                put("slug", request.key)
                put("createView", false)
            },
        ) as? JsonObject ?: throw Exception("Тайтл не найден на InkStory")
        // The chapter list takes the book's id as a bare JSON string, not an object; a reply that
        // is not an object yields no chapters.
        val volumes = callServerFunction(
            CHAPTERS_HASH,
            JsonPrimitive(fetched.requireString("id")),
        ) as? JsonObject

        val labels = fetched.optArray("labels")?.objects().orEmpty()
        // Genre names come before tag names, and blank names are dropped.
        val tags = listOf("GENRE", "TAG")
            .flatMap { kind -> labels.filter { it.stringOrEmpty("kind") == kind }.map { it.stringOrEmpty("name") } }
            .filter { it.isNotBlank() }

        val names = fetched.optObject("name")
        val ru = names?.stringOrNull("ru")?.trim().orEmpty()
        // The English and original titles are kept only when they differ from the titles before
        // them; otherwise they become empty strings.
        val en = names?.stringOrNull("en")?.trim()?.takeIf { it != ru }.orEmpty()
        val alt = names?.stringOrNull("original")?.trim()?.takeIf { it != ru && it != en }.orEmpty()
        val infoData = fetched.toBook(tags)
        val body = ResultBody(
            0L,
            request.id,
            fetched.stringOrNull("description")?.trim().orEmpty(),
            fetched.findCreditAttributes(),
            FilterConstants.statusLabels[fetched.stringOrEmpty("status")] ?: "Неизвестно",
            tags,
            volumes.chapters(request.key),
            ru,
            en,
            alt,
        )
        // Alternate titles are merged without duplicates, keeping the request's own first; an
        // empty fetched cover keeps the old one, while the content flags are always replaced with
        // the fetched ones.
        return Pair(
            body,
            request.copy(
                altTitles = (request.altTitles + infoData.altTitles).toSet().toList(),
                cover = infoData.cover.ifEmpty { request.cover },
                nsfw = infoData.nsfw,
                adult = infoData.adult,
                restricted = infoData.restricted,
            ),
        )
    }

    internal override suspend fun getChapterPages(chapterId: String): List<PageImage> {
        val responseData = callServerFunction(
            CHAPTER_PAGES_HASH,
            buildJsonObject {
                // Chapter ids are built as "bookKey/chapterId" in chapters(), so only the last
                // segment is sent: "slug/abc" sends "abc".
                put("id", chapterId.substringAfterLast('/', chapterId))
                put("createView", false)
            },
        ) as? JsonObject ?: throw Exception("Глава не найдена")
        val pages = responseData.optArray("pages")?.objects().orEmpty()
        if (pages.isEmpty()) throw Exception("Глава недоступна")
        // Pages are put in order by their "number" field, whatever order the server lists them in.
        return pages.sortedWith(compareBy { it.int("number") }).map { page ->
            val url = page.stringOrEmpty("image")
            val id = CollectionUtils.stableId(this@InkStoryClient, url)
            val host = url.substringAfter("://", url).substringBefore('/')
            val path = url.substringBefore('?')
            val fileName = path.substringAfterLast('/', path).substringBeforeLast('.')
            // Images on the static host with this name pattern need extra processing
            val processor = if (host == "static.inuko.me" && fileName.length == 36 && fileName[14] == 'x') {
                ScrambledImageProcessor()
            } else {
                null
            }
            PageImage(id, url, site, processor)
        }
    }

    // Returns the decoded result, or null only when the server answers with an error whose keys
    // include "isNotFound". A JsonNull or missing result with any other error, or with none,
    // throws with at most 300 characters of the error text.
    suspend fun callServerFunction(hash: String, data: JsonElement): JsonElement? {
        val baseUrl = hostResolver.getConfig(site.id) ?: site.baseUrl
        val encodedPayload = buildJsonObject {
            // The argument is wrapped as {"data": ...} and serialized with a new Counter for each
            // call.
            put("t", SerovalWriter.write(Counter(), buildJsonObject { put("data", data) }))
            put("f", 127)
            put("m", JsonArray(emptyList()))
        }.toString().encodeQuery()
        val response = api.fetch(
            "$baseUrl/_serverFn/$hash?payload=$encodedPayload",
            site,
            headers = FilterConstants.requestHeaders,
        )
        response.ensureSuccess()
        val responseData = response.bodyAsJsonObject()
        val root = responseData.obj("p")
        val keys = root.array("k").strings()
        val items = root.array("v").objects()
        // The reply holds parallel "k" (names) and "v" (values) arrays, so an entry is found by
        // the index of its name in "k".
        fun entry(name: String) = keys.indexOf(name).takeIf { it >= 0 }?.let(items::get)
        entry("result")?.let(SeroValueReader::readValue)?.takeIf { it != JsonNull }?.let { return it }
        val error = entry("error")
        if (error != null && error.int("t") == 10 && error.obj("p").array("k").strings().contains("isNotFound")) return null
        throw Exception("Server function failed: ${error.toString().take(300)}")
    }

    suspend fun fetchCurrentUser(): JsonObject? =
        (callServerFunction(CURRENT_USER_HASH, JsonNull) as? JsonObject)?.optObject("currentUser")

    fun JsonObject.toBook(tags: List<String>): ParsedRequest {
        val names = optObject("name")
        // Names in the configured languages come first, in that list's order, then any other
        // languages in the reply's order; missing ones are skipped.
        val names2 = (FilterConstants.languages + names?.keys.orEmpty().filterNot { it in FilterConstants.languages })
            .mapNotNull { names?.stringOrNull(it) }
        val aliases = optArray("altNames")?.objects()?.mapNotNull { it.stringOrNull("name") }.orEmpty()
        // Titles are trimmed, empty ones are dropped and duplicates are removed, keeping the
        // first; the first becomes the title, and the slug is used when none remain.
        val titles = (names2 + aliases).map(String::trim).filter(String::isNotEmpty).toSet().toList()
        val rating = stringOrEmpty("contentStatus")
        val flags = tags.toFlagPair()
        // A "PORNOGRAPHIC" rating marks the book adult even without tag flags, and every adult
        // book is also marked nsfw.
        val adult = flags.adult || rating == "PORNOGRAPHIC"
        return ParsedRequest(
            title = titles.firstOrNull() ?: stringOrEmpty("slug"),
            altTitles = titles.drop(1),
            cover = stringOrNull("poster").orEmpty(),
            key = stringOrEmpty("slug"),
            nsfw = flags.isMature() || adult || rating in FilterConstants.adultRatings,
            adult = adult,
            restricted = flags.restricted,
            source = site.id,
        )
    }

    private fun List<JsonObject>.labelsOfKind(kind: String) = filter { it.stringOrEmpty("kind") == kind }
        .map { FilterOption(it.requireString("id"), it.stringOrEmpty("name"), null) }

    private fun JsonObject.volumeAndNumber(): Pair<String, String> =
        Pair(stringOrEmpty("volume"), stringOrEmpty("number"))

    // Keeps one chapter per volume and number, choosing the branch listed first, and returns the
    // kept chapters in the server's original order.
    private fun JsonObject?.chapters(bookKey: String): List<ChapterItem2> {
        if (this == null) return emptyList()
        val branchOrder = optArray("branches")?.objects().orEmpty()
            .mapIndexed { index, branch -> branch.stringOrEmpty("id") to index }
            .toMap()
        val all = optArray("chapters")?.objects().orEmpty()
        // One chapter per volume and number, taken from the branch listed first
        val preferred = HashMap<Pair<String, String>, JsonObject>()
        for (chapter in all) {
            val current = preferred[chapter.volumeAndNumber()]
            if (current != null) {
                // Branches missing from the branch list rank last; on a tie the chapter seen first
                // stays. With branches [A, B], a chapter on B followed by the same chapter on A
                // ends with A kept.
                val priority = branchOrder[chapter.stringOrEmpty("branchId")] ?: Int.MAX_VALUE
                val currentPriority = branchOrder[current.stringOrEmpty("branchId")] ?: Int.MAX_VALUE
                if (priority >= currentPriority) continue
            }
            preferred[chapter.volumeAndNumber()] = chapter
        }
        // The identity check keeps exactly the objects chosen above, even when another chapter has
        // equal content.
        return all.filter { preferred[it.volumeAndNumber()] === it }
            .map { chapter ->
                val id = "$bookKey/${chapter.requireString("id")}"
                ChapterItem2(
                    id = CollectionUtils.stableId(this@InkStoryClient, id),
                    name = chapter.stringOrNull("title") ?: buildString {
                        append("Том ").append(chapter.stringOrEmpty("volume"))
                        append(" Глава ").append(chapter.stringOrEmpty("number"))
                        chapter.stringOrNull("name")?.let { append(" - ").append(it) }
                    },
                    itemUrl = id,
                    date = DateParser.parse(chapter.stringOrEmpty("createdAt")),
                )
            }
    }

    private fun JsonObject.findCreditAttributes(): Attributes {
        val relations = optArray("relations")?.objects().orEmpty()
        // Credit types are tried in table order, and the first relation of that type that has a
        // publisher object wins; if none matches, the attributes hold only an empty name.
        val publisher = FilterConstants.creditTypes.firstNotNullOfOrNull { target ->
            relations.firstOrNull { it.stringOrEmpty("type") == target }?.optObject("publisher")
        } ?: return Attributes("")
        val poster = publisher.stringOrNull("poster")
        return if (poster != null) {
            Attributes(publisher.stringOrEmpty("name"), poster, publisher.stringOrEmpty("id"))
        } else {
            // The poster argument is left out when absent, so the constructor's default is used
            // instead of null.
            Attributes(publisher.stringOrEmpty("name"), id = publisher.stringOrEmpty("id"))
        }
    }

    // Function hashes, each appended to "/_serverFn/" by callServerFunction to choose which server
    // function runs.
    private companion object {
        const val CURRENT_USER_HASH = "049cfd3ca5f11ef8c9b5749a7db2bc009567f600e2e7494b95153d221104f1ca"
        const val BOOKMARKS_HASH = "c8d8b79c9a5737020b75377d79f3e6ced2e43f03c58a38b9d3d9c1ca4adde045"
        const val DISCOVER_FILTER_HASH = "5e920c6f2538a89f74b8cc297001d862340f690c4684e8ab6c14522960998b2e"
        const val CHAPTERS_HASH = "1c9d8e028fe5eab8c867ee5fc39b0a75acc20270c6cecf479cfd582404e947bc"
        const val CHAPTER_PAGES_HASH = "c342d30c43b5931eec428542eb9d2bf68431a41a046ae931929f8f018d7f5505"
        const val BOOK_DETAILS_HASH = "f1eb190aebb53f98ebd70df7ef5ec57105819b52503dba8d8943811d2bced2f2"
    }
}
