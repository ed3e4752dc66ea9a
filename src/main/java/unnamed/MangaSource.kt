/*
 * Scrapes a manga website by fetching HTML through the HttpClient2 and reading it with CSS
 * selectors. Each MangaSourceApi override hands off to a companion function that builds a URL from
 * getBaseUrl(), fetches it with getConfig(), and parses the result. The catalog, genre, search and
 * filtered listings all share parseMangaCards to turn `content_row` blocks into ParsedRequest
 * cards. getBaseUrl and getConfig depend on settings and baseUrlConfig, which only the secondary
 * constructor sets, so an instance must be built through that constructor.
 */
package unnamed

// src2: MangaSource's names (unnamed/mangasource/MangaSourceNames.kt); they mean other things in the other source files
import kotlin.Pair
import unnamed.mangasource.ChapterItem2
import unnamed.mangasource.MangaSourceApi
import unnamed.mangasource.ParsedRequest
import unnamed.mangasource.copy
import unnamed.mangasource.altTitles
import unnamed.sources.PageImage
import unnamed.sources.FilterOption
import unnamed.mangasource.*

class MangaSource(private val client: HttpClient2) : MangaSourceApi {

    // Chooses the default config entry: 1 and 2 have their own entries, and every other value
    // falls back to otherVariant.
    private var variant: Byte = 0
    private lateinit var settings: UserSettings
    private lateinit var baseUrlConfig: DefaultEntry

    // The user's setting is read on every call, so a changed base URL applies to the next request.
    // When no setting exists, the variant's defaultUrl is used. All three branches evaluate the
    // same expression.
    fun getBaseUrl(): String = when (variant.toInt()) {
        1 -> settings.getConfig(baseUrlConfig.key) ?: baseUrlConfig.defaultUrl
        2 -> settings.getConfig(baseUrlConfig.key) ?: baseUrlConfig.defaultUrl
        else -> settings.getConfig(baseUrlConfig.key) ?: baseUrlConfig.defaultUrl
    }

    // Without this constructor the lateinit fields stay unset, and the first getBaseUrl or
    // getConfig call throws.
    constructor(client: HttpClient2, settings: UserSettings, variant: Byte) : this(client) {
        this.variant = variant
        this.settings = settings
        // For example, variant 0 or 3 both resolve to ConfigDefaults.otherVariant.
        this.baseUrlConfig = when (variant.toInt()) {
            1 -> ConfigDefaults.firstVariant
            2 -> ConfigDefaults.secondVariant
            else -> ConfigDefaults.otherVariant
        }
    }

    override fun getConfig(): DefaultEntry = when (variant.toInt()) {
        1 -> baseUrlConfig
        2 -> baseUrlConfig
        else -> baseUrlConfig
    }

    override suspend fun loadTags() = emptyList<FilterOption>()

    // Each value is sent as the `n=` query parameter. A SortOrder missing from this map is sent as
    // "favdesc" by the loaders.
    override val sortKeys: Map<SortOrder, String> = mapOf(
        SortOrder.POPULARITY to "favdesc", SortOrder.NAME to "absasc", SortOrder.NEW to "datedesc",
    )

    override suspend fun searchPage(page: Int, query: String): List<ParsedRequest> = loadSearchPage(page, this, query)

    override suspend fun getCatalogPage(page: Int, sort: SortOrder): List<ParsedRequest> = loadCatalogPage(this, page, sort)

    override suspend fun getChapterPages(url: String): List<PageImage> = loadChapterPages(this, url)

    override suspend fun getFilters(): FilterSet = loadFilters(this)

    override suspend fun getFilteredCatalog(filters: FilterSet, page: Int, sort: SortOrder): List<ParsedRequest> = loadFilteredCatalog(this, filters, page, sort)

    override suspend fun getMangaDetails(request: ParsedRequest): Pair<ResultBody, ParsedRequest> = loadMangaDetails(this, request)

    override suspend fun getGenrePage(page: Int, genre: String): List<ParsedRequest> = loadGenrePage(page, this, genre)

    // A heading "Main (Alt)" gives title "Alt" and altTitles ["Main "], keeping the trailing
    // space. A heading without "(" makes both parts the whole heading, so title and the single alt
    // title are equal.
    fun parseMangaCards(elements: HtmlElements): List<ParsedRequest> {
        return elements.map { item ->
            val titleLine = item.select("h2").text()
            val altTitle = titleLine.substringAfter("(", titleLine).substringBefore(")")
            val mainTitle = titleLine.substringBefore("(")
            val url = normalizeUrl(item.select("h2 a").attr("href"))
            val cover =
                item.selectFirst("img")?.let { imageElement -> toAbsoluteUrl(imageElement.attr("src").replace("_blur", ""), getBaseUrl()) }
                    .orEmpty()
            // The NSFW, adult and suggestive flags all come from the texts of the card's genre
            // links.
            val contentFlags = classifyGenres(item.select("div.genre a").eachText())
            ParsedRequest(
                title = altTitle.ifBlank { titleLine },
                altTitles = listOf(mainTitle).filter { it.isNotBlank() },
                coverUrl = cover,
                url = url,
                isNsfw = contentFlags.isNsfw(),
                isAdult = contentFlags.adult,
                isSuggestive = contentFlags.suggestive,
                sourceKey = getConfig().key,
            )
        }
    }

    companion object {
        // Chapter page URLs are embedded in a script as a `fullimg` array.
        private val imageListRegex = Regex("fullimg\"?\\s*:\\s*\\[(.*?)]")

        /**
         * `genre` is a path or URL that is resolved against the current base URL, not a tag name.
         */
        suspend fun loadGenrePage(page: Int, source: MangaSource, genre: String): List<ParsedRequest> {
            val response =
                source.client.get(toAbsoluteUrl(genre, source.getBaseUrl()), source.getConfig())
            return source.parseMangaCards(response.parse().select("div[class=content_row]"))
        }

        suspend fun loadFilters(source: MangaSource): FilterSet {
            val response =
                source.client.get(source.getBaseUrl() + "/catalog", source.getConfig())
            val document = response.parse()
            val tagsBox = document.selectFirst("div.sidetags")
            // The tag id is the link text with spaces turned into underscores, so "school life"
            // becomes "school_life". That id is later placed in the `/tags/` path by
            // loadFilteredCatalog.
            val tags = tagsBox?.selectFirst("ul")?.children().orEmpty().map { item ->
                val href = item.select("a").first()?.text()?.replace(" ", "_").orEmpty()
                val label = item.select("a").first()?.text().orEmpty()
                FilterOption(href, label, null)
            }
            val statuses = tagsBox?.selectFirst("div.only")?.select("a").orEmpty().map { item ->
                val href = item.attr("href").substringAfter("/").replace("catalog", "").replace("/", "")
                val label = item.text()
                FilterOption(href, label, null)
            }
            // The arguments are positional: tags go in the second slot, statuses in the fourth,
            // and the others stay empty.
            return FilterSet(emptyList(), tags, emptyList(), statuses)
        }

        suspend fun loadMangaDetails(source: MangaSource, request: ParsedRequest): Pair<ResultBody, ParsedRequest> {
            val response = source.client.get(
                buildUrl(source.getBaseUrl(), source.getConfig().pathPrefix, request.url),
                source.getConfig(),
            )
            val document = response.parse()
            // Table body rows are used when present. Otherwise the info block's direct children
            // serve as the rows.
            val infoRows = document.selectFirst("div[id=info_wrap]")?.let { infoWrap ->
                infoWrap.select("tbody tr").takeIf { it.isNotEmpty() } ?: infoWrap.children()
            }
            val heading = document.select("h1").text()
            val altTitle = heading.substringAfter("(", heading).substringBefore(")")
            val mainTitle = heading.substringBefore("(")
            // The row is found by its Russian label text. Its h2 holds names separated by ";",
            // which are trimmed and stripped of blanks.
            val names = infoRows?.firstOrNull { it.text().contains("Другие названия") }
                ?.select("h2")?.text().orEmpty().split(";").map { it.trim() }.filter { it.isNotBlank() }
            val description =
                document.selectFirst("div[id=description]")?.let { HtmlHelper.extractText(it, "a[href^=/description]") }
                    .orEmpty()
            val author = HtmlHelper.parseAuthor(infoRows?.firstOrNull { it.text().contains("Автор") }, source.getBaseUrl())
            // When no status row matches, the Russian word for "unknown" is used.
            val status = infoRows?.firstOrNull { it.text().contains("Статус") }?.text()
                ?.substringAfter("Статус")?.trim() ?: "Неизвестно"
            val tags = document.select("div.sidetags li a:last-child").eachText()

            val chapters = document.select("table.table_cha").flatMap { table ->
                table.select("tbody tr").drop(2).map { item ->
                    val link = item.select("a")
                    val url = toRelativeUrl(link.attr("href"), source.getBaseUrl())
                    ChapterItem2(
                        id = generateId(source, url),
                        title = link.text().replace("&nbsp;&nbsp;", " "),
                        url = url,
                        uploadDate = item.selectFirst("div.date")?.text()?.let(DateParser::parse),
                    )
                }
            }.toMutableList()
            // When the tables yield nothing, the first link in `extaraNavi` becomes a single
            // chapter titled with the page heading. Resolving it to an absolute URL and back makes
            // its URL relative like the table chapters.
            if (chapters.isEmpty()) {
                document.selectFirst("div.extaraNavi")?.select("a")?.firstOrNull()?.let { link ->
                    val chapterUrl = toRelativeUrl(toAbsoluteUrl(link.attr("href"), source.getBaseUrl()), source.getBaseUrl())
                    chapters += ChapterItem2(
                        id = generateId(source, chapterUrl),
                        title = heading,
                        url = chapterUrl,
                    )
                }
            }

            // The arguments are positional. The last "other name", or "" when there is none, fills
            // the final slot.
            val body = ResultBody(
                0L,
                request.id,
                description,
                author,
                status,
                tags,
                chapters,
                altTitle,
                mainTitle,
                names.lastOrNull().orEmpty(),
            )
            // Names from the detail page are appended to the existing alt titles with blanks and
            // duplicates removed. The cover is replaced only when an `img#cover` is found.
            val updatedRequest = request.copy(
                altTitles = (request.altTitles + names).filter { it.isNotBlank() }.distinct(),
                coverUrl = document.selectFirst("img[id=cover]")?.attr("src")?.let { toAbsoluteUrl(it, source.getBaseUrl()) } ?: request.coverUrl,
            )
            return Pair(body, updatedRequest)
        }

        suspend fun loadCatalogPage(source: MangaSource, page: Int, sort: SortOrder): List<ParsedRequest> {
            // Twenty items per page: page 1 gives offset 0 and page 3 gives offset 40.
            val offset = (page - 1) * 20
            val sortCode = source.sortKeys[sort] ?: "favdesc"
            val response =
                source.client.get(source.getBaseUrl() + "/catalog?offset=" + offset + "&sort=manga&n=" + sortCode, source.getConfig())
            return source.parseMangaCards(response.parse().select("div[class=content_row]"))
        }

        suspend fun loadChapterPages(source: MangaSource, url: String): List<PageImage> {
            val response = source.client.get(toAbsoluteUrl(url, source.getBaseUrl()), source.getConfig())
            // If no script mentions `fullimg`, the script text is empty, the regex fails, and an
            // empty page list is returned.
            val script = response.parse().select("script").firstOrNull { it.data().contains("fullimg") }?.data().orEmpty()
            val pagesRaw = imageListRegex.find(script)?.groupValues?.get(1).orEmpty()
            // For example, `"a.jpg", 'b.jpg'` splits into "a.jpg" and "b.jpg", each made absolute
            // and given an id from that URL.
            return pagesRaw.split(",")
                .map { it.trim().removeSurrounding("\"").removeSurrounding("'") }
                .filter { it.isNotBlank() }
                .map { pageUrl ->
                    val fixedUrl = toAbsoluteUrl(pageUrl, source.getBaseUrl())
                    PageImage(generateId(source, fixedUrl), fixedUrl, source.getConfig(), null)
                }
        }

        /**
         * The page number goes into `search_start` as-is, with 30 results requested per call.
         */
        suspend fun loadSearchPage(page: Int, source: MangaSource, query: String): List<ParsedRequest> {
            val response = source.client.get(
                source.getBaseUrl() + "/index.php?do=search&subaction=search&search_start=" + page + "&result_num=30&story=" + urlEncode(query),
                source.getConfig(),
            )
            return source.parseMangaCards(response.parse().select("div[class=content_row]"))
        }

        suspend fun loadFilteredCatalog(source: MangaSource, filters: FilterSet, page: Int, sort: SortOrder): List<ParsedRequest> {
            val included = includedFilters(filters)
            val statuses = included.statuses
            val includedTags = included.tags
            val excludedTags = excludedFilters(filters).tags
            // Same value as the catalog offset: (page − 1) × 20.
            val offset = page * 20 - 20
            val sortCode = source.sortKeys[sort] ?: "favdesc"
            val url = buildString {
                append(source.getBaseUrl())
                // With included "romance" and excluded "horror", the path becomes
                // "/tags/romance+-horror+". deleteCharAt then drops the trailing "+". Without
                // tags, the plain catalog path is used.
                if (includedTags.isEmpty() && excludedTags.isEmpty()) {
                    append("/catalog")
                } else {
                    append("/tags/")
                    includedTags.forEach { filter -> append(urlEncode(filter.id)).append("+") }
                    excludedTags.forEach { filter -> append("-").append(urlEncode(filter.id)).append("+") }
                    deleteCharAt(length - 1)
                }
                append("?offset=$offset")
                append("&sort=manga")
                append("&n=$sortCode")
                // Only the first selected status is sent, so any further statuses are ignored.
                if (statuses.isNotEmpty()) {
                    append("&status=").append(statuses.first().id)
                }
            }
            val response = source.client.get(url, source.getConfig())
            return source.parseMangaCards(response.parse().select("div[class=content_row]"))
        }
    }
}
