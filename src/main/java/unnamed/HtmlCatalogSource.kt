/*
 * Scrapes a manga catalog website's HTML pages into profile, listing, filter, chapter and
 * page-image data. Every page request goes through fetchPage, which awaits rateLimiter, downloads
 * the URL through httpClient with sourceConfig as the entry, and parses the HTML. Each URL is
 * built on getBaseDomain(), which is resolved again on every call. The four listing methods parse
 * the same "div.col-xl-6" card layout into SearchResult. fetchBookDetails loads the chapter list
 * concurrently with tags and alternative names, and the tag request is gated by the shared mutex
 * RateLimiter.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
// src1:
import kotlin.Pair
import kotlinx.collections.immutable.toImmutableSet
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity as MangaItem
import unnamed.HtmlCatalogSourceApi as MangaParser
import unnamed.sources.FilterOption
import unnamed.sources.PageImage
import unnamed.sources.UserProfile
import unnamed.sources.html.ChapterItem2
import unnamed.sources.html.UserProfile

class HtmlCatalogSource(
    val httpClient: HttpClient2,
    val domainStore: DomainResolver,
    val context: SourceContext,
) : MangaParser {

    override val sourceConfig: DefaultEntry
        get() = SourceEntries.htmlCatalog

    override suspend fun fetchFilterList(): List<FilterOption2> = coroutineScope { emptyList() }

    /**
     * Loads the home page and returns null when it has no "a.header-profile-link". The avatar URL
     * comes from the avatar div's inline style through urlPattern, then is made absolute against
     * the base domain. An empty avatar match or an empty href gives a null avaUrl or id instead of
     * an empty string.
     */
    override suspend fun fetchUserProfile(): UserProfile? {
        val doc = fetchPage(getBaseDomain())
        val authDiv = doc.selectFirst("a.header-profile-link") ?: return null
        val avatarDiv = authDiv.selectFirst("div.avatar")
        val username = avatarDiv?.let { div ->
            urlPattern.find(div.attr("style"))?.let { m -> m.groupValues[1] }
        }
        val nickname = authDiv.selectFirst("div.text-truncate")?.text().orEmpty()
        return UserProfile(
            nickname = nickname,
            avaUrl = username?.emptyToNull()?.mapToAbsoluteUrl(getBaseDomain()),
            id = authDiv.attr("href").emptyToNull(),
        )
    }

    /**
     * Only keys whose URL contains the current base domain are read. The cookie string is split on
     * ";", and the first piece mentioning REMEMBERME is cut after its first "=" and trimmed. For
     * "a=1; REMEMBERME=abc" this gives "abc"; a value of zero or one character gives null.
     */
    override fun extractRememberToken(key: MangaKeyRef): String? {
        if (!key.url.contains(getBaseDomain())) return null
        val cookieString = key.cookies.value ?: return null
        return cookieString.split(";").find { it.contains("REMEMBERME") }
            ?.substringAfter("=")
            ?.trim()
            ?.takeIf { it.length > 1 }
    }

    override suspend fun searchByTitle(page: Int, query: String): List<SearchResult> {
        // The query is URL-encoded, and the page number is sent unchanged as a query parameter.
        val url = "${getBaseDomain()}/search/title?query=${query.urlEncoded()}&page=$page"
        val doc = fetchPage(url)
        return coroutineScope {
            // The scope starts no child coroutines, so cards are mapped one by one in document
            // order. A card without a "div p strong" element gets a null releaseDate.
            doc.select("div.col-xl-6").map { el ->
                SearchResult(
                    id = generateUid(el.select("a.text-truncate").attr("href")),
                    title = el.select("a.text-truncate").text(),
                    coverUrl = el.select("img.rounded").attr("abs:src"),
                    releaseDate = el.selectFirst("div p strong")?.text()?.let(DateParser::parse),
                )
            }
        }
    }

    override suspend fun browseBySort(page: Int, sort: SortOrder): List<SearchResult> {
        // A SortOrder that is missing from sortParams falls back to "rating".
        val sortKey = sortParams[sort] ?: "rating"
        val url = getBaseDomain() + "/explore/sort-is-$sortKey?page=$page"
        val doc = fetchPage(url)
        return coroutineScope {
            doc.select("div.col-xl-6").map { el ->
                SearchResult(
                    id = generateUid(el.select("a.text-truncate").attr("href")),
                    title = el.select("a.text-truncate").text(),
                    coverUrl = el.select("img.rounded").attr("abs:src"),
                    releaseDate = el.selectFirst("div p strong")?.text()?.let(DateParser::parse),
                )
            }
        }
    }

    override suspend fun fetchChapterImages(url: String): List<PageImage> {
        // The url argument is a path appended to the base domain. Each "reader-scan" element
        // yields one image taken from its img data-src attribute, with preview always null.
        val doc = fetchPage(getBaseDomain() + url)
        return doc.select("reader-scan").map { scan ->
            val src = scan.select("img").attr("data-src").ensureScheme("https:")
            PageImage(id = generateUid(src), url = src, source = sourceConfig, preview = null)
        }
    }

    override suspend fun fetchExploreFilters(): FilterSet {
        val doc = fetchPage("${getBaseDomain()}/explore")

        // A missing container id gives an empty list rather than an error. Each ".filter-item"
        // maps its input value to id and its label text to title.
        fun parseFilterOptions(key: String): List<FilterOption> {
            return doc.getElementById(key)
                ?.select(".filter-item")
                ?.map { el ->
                    FilterOption(
                        id = el.select("input").attr("value"),
                        title = el.select("label").text(),
                    )
                } ?: emptyList()
        }

        return FilterSet(
            format = parseFilterOptions("filter_type_values"),
            genres = parseFilterOptions("filter_genres_values"),
            tags = parseFilterOptions("filter_tags_values"),
            status = parseFilterOptions("filter_status_values"),
        )
    }

    override fun getSortParams(): Map<SortOrder, String> = sortParams

    /**
     * Filters become path segments in a fixed order: type, genres, status, tags, year, then sort,
     * with the page as a query parameter. For example, included types 1 and 2 with excluded type 3
     * and sort RATING give "/explore/type-is-1-or-2-nor-3/sort-is-rating?page=N".
     */
    override suspend fun searchWithFilters(filters: FilterSet, page: Int, sort: SortOrder): List<SearchResult> {
        val sortKey = sortParams[sort] ?: "rating"
        val included = filters.includedOnly()
        val includedTags = included.tags
        val includedStatuses = included.status
        val includedGenres = included.genres
        val includedTypes = included.format
        val excluded = filters.excludedOnly()
        val excludedTags = excluded.tags
        val excludedStatuses = excluded.status
        val excludedGenres = excluded.genres
        val excludedTypes = excluded.format

        val url = buildString {
            append("${getBaseDomain()}/explore")

            // A group's segment is written when it has any included or excluded ids, so an
            // exclude-only group yields something like "/type-is-nor-3".
            if (includedTypes.isNotEmpty() || excludedTypes.isNotEmpty()) {
                append("/type-is")
                // Only ids after the first get the "-or" joiner, so included ids read "-1-or-2".
                includedTypes.forEachIndexed { i, it ->
                    if (i > 0) append("-or")
                    append("-${it.id}")
                }

                excludedTypes.forEach {
                    append("-nor-${it.id}")
                }
            }

            if (includedGenres.isNotEmpty() || excludedGenres.isNotEmpty()) {
                append("/genres-is")
                includedGenres.forEachIndexed { i, it ->
                    if (i > 0) append("-or")
                    append("-${it.id}")
                }

                excludedGenres.forEach {
                    append("-nor-${it.id}")
                }
            }

            if (includedStatuses.isNotEmpty() || excludedStatuses.isNotEmpty()) {
                append("/status-is")
                includedStatuses.forEachIndexed { i, it ->
                    if (i > 0) append("-or")
                    append("-${it.id}")
                }

                excludedStatuses.forEach {
                    append("-nor-${it.id}")
                }
            }

            if (includedTags.isNotEmpty() || excludedTags.isNotEmpty()) {
                append("/tags-is")
                includedTags.forEachIndexed { i, it ->
                    if (i > 0) append("-or")
                    append("-${it.id}")
                }

                excludedTags.forEach {
                    append("-nor-${it.id}")
                }
            }

            // -1 means that year bound is unset. From 2000 to 2010 gives
            // "/year-from-2000-to-2010", from 2000 alone gives "/year-from-2000", and to 2010
            // alone gives "/year-to-2010".
            if (filters.yearFrom != -1) {
                if (filters.yearTo != -1) {
                    append("/year-from-${filters.yearFrom}-to-${filters.yearTo}")
                } else {
                    append("/year-from-${filters.yearFrom}")
                }
            } else if (filters.yearTo != -1) {
                append("/year-to-${filters.yearTo}")
            }

            append("/sort-is-$sortKey")
            append("?page=$page")
        }
        val doc = fetchPage(url)
        return coroutineScope {
            doc.select("div.col-xl-6").map { el ->
                SearchResult(
                    id = generateUid(el.select("a.text-truncate").attr("href")),
                    title = el.select("a.text-truncate").text(),
                    coverUrl = el.select("img.rounded").attr("abs:src"),
                    releaseDate = el.selectFirst("div p strong")?.text()?.let(DateParser::parse),
                )
            }
        }
    }

    /**
     * The chapter request is started first so that it overlaps with the tag request running in
     * this coroutine. If the tag request throws, coroutineScope cancels the pending chapter job.
     * The chapter URL is base plus request.url, while the tag URL also inserts
     * sourceConfig.detailsPath.
     */
    override suspend fun fetchBookDetails(request: ParsedRequest): MangaItem? = coroutineScope {
        val chapters = async { fetchChapterList(getBaseDomain() + request.url) }
        val (tags, altTitles) = fetchTagsAndAltNames(request.url)
        request.withDetails(tags = tags, altTitles = altTitles, chapters = chapters.await())
    }

    override suspend fun fetchCatalogPage(page: Int, path: String): List<SearchResult> {
        val catalogue = getBaseDomain() + path + "?page=$page"
        val doc = fetchPage(catalogue)
        return coroutineScope {
            doc.select("div.col-xl-6").map { el ->
                SearchResult(
                    id = generateUid(el.select("a.text-truncate").attr("href")),
                    title = el.select("a.text-truncate").text(),
                    coverUrl = el.select("img.rounded").attr("abs:src"),
                    releaseDate = el.selectFirst("div p strong")?.text()?.let(DateParser::parse),
                )
            }
        }
    }

    private suspend fun fetchChapterList(url: String): List<ChapterItem2> {
        val doc = fetchPage(url)
        // The chapter list is the ".detail-items" block with the most children
        val container = doc.select(".detail-items").maxByOrNull { it.children().items.size }
        // The second anchor in each row supplies the chapter href. If a row has no second anchor,
        // the href is "" and generateUid still receives it. If no ".detail-items" block exists,
        // the result is an empty list.
        return container?.children()?.map { el ->
            val href = el.select("a").getOrNull(1)?.attr("href") ?: ""
            ChapterItem2(
                id = generateUid(href),
                title = el.select("span.text-truncate").text(),
                chapter = href,
                date = el.selectFirst(".detail-item-date")?.text()?.let(DateParser::parse)
            )
        } ?: emptyList()
    }

    /**
     * Every network request in this class passes through here, so the rateLimiter wait applies to
     * all of them.
     */
    private suspend fun fetchPage(url: String): HtmlDocument {
        rateLimiter.get()
        val response = httpClient.get(
            url = url,
            entry = sourceConfig,
        )
        return response.parseHtml()
    }

    /**
     * A domain stored under sourceConfig.key overrides the default, and it is read on each call,
     * so a changed domain applies to the next request.
     */
    fun getBaseDomain(): String {
        return domainStore.getConfig(sourceConfig.key) ?: sourceConfig.defaultDomain
    }

    private suspend fun fetchTagsAndAltNames(path: String): Pair<Set<String>, List<String>> {
        // release sits in finally so that the permit is returned even when the request or parsing
        // throws.
        mutex.acquire()
        try {
            val fullUrl = getBaseDomain() + sourceConfig.detailsPath + path
            val doc = fetchPage(fullUrl)

            // Tag text has every "#" removed, and duplicates collapse because the result becomes a
            // set.
            val tags = doc.select("a[class=tag fw-medium]").eachText()
                .map { it.replace("#", "") }.toImmutableSet()

            // The alternative-names value is the ".attrs" row whose text contains "Другие
            // названия". It is split on "/", trimmed, and blank parts are dropped, so "A / B /"
            // gives [A, B]. A missing row gives an empty list.
            val altNames = doc.selectFirst(".attrs")?.children()
                ?.find { it.text().contains("Другие названия") }
                ?.selectFirst(".attr-value")?.text()
                ?.split("/")
                ?.map { it.trim() }
                .orEmpty()
                .filter { it.isNotBlank() }

            return tags to altNames
        } finally {
            mutex.release()
        }
    }

    /**
     * These values become the "sort-is-" path segment, and getSortParams exposes this same map to
     * callers.
     */
    private val sortParams = mapOf(
        SortOrder.POPULARITY to "views",
        SortOrder.UPDATED to "update",
        SortOrder.RATING to "rating",
        SortOrder.NEW to "date",
    )

    /**
     * Acquired only around the tag and alternative-name request in fetchTagsAndAltNames.
     */
    private val mutex = RateLimiter(5)

    private val creatorRoles = setOf("автор", "сценарист", "художник")

    /**
     * Captures the inside of a CSS url(...), with optional quotes. For "background-image:
     * url('/a/1.png')" group 1 is "/a/1.png".
     */
    private val urlPattern = Regex("url\\(['\"]?(.+?)['\"]?\\)")

    // Awaited before every page request
    private val rateLimiter = suspendLazy { }

}
