/*
 * Reads one manga site's catalog, search, filters, title details, chapter images, signed-in user
 * and bookmarks, and maps each reply to the shared source API types. Catalog, search and filter
 * calls each build a query string for fetchCatalog, which reads the JSON search endpoint. List,
 * details, pages and account calls parse HTML and inline scripts instead. Every request passes the
 * SessionConfig from reuse(), and every relative URL is resolved against getDomain(). Chapter
 * images are resolved in parallel, and the image server that answered is cached in imageServer for
 * later calls.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonObject
import org.jsoup.nodes.Document
// src1:
import unnamed.sources.reader.categories
import kotlin.Pair
import unnamed.HttpClient2 as HttpClient
import unnamed.ReaderCatalogSourceApi as MangaSourceApi
import unnamed.sources.FilterOption
import unnamed.sources.UserProfile

/**
 * The primary constructor only sets siteId. cookieReader and requestConfig are lateinit and only
 * the secondary constructor sets them, so an instance built with this constructor alone throws on
 * its first getDomain or reuse call.
 */
class ReaderCatalogSource(
	val httpClient: HttpClient,
	siteId: Int,
) : MangaSourceApi {

	// Image server that answered last; reused for later pages
	@Volatile
	var imageServer: String? = null

	/**
	 * Set by transformPart2 whenever a details page holds a non-empty hash; a page without one
	 * leaves the earlier value in place.
	 */
	@Volatile
	var userHash: String? = null

	/**
	 * Once true, resolveImageUrl returns the cached server's URL without sending any HEAD request.
	 */
	var isServerChecked = false

	/**
	 * The values the secondary constructor passes (1, 2, 3, 12, 21) fit in a byte unchanged; the
	 * bookmark request widens the value back with toInt.
	 */
	val siteId: Byte = siteId.toByte()

	/**
	 * Callers send "RATING" for any order missing from this map.
	 */
	@JvmField
	val sortTypeMap: Map<SortOrder, String> = mapOf(
		SortOrder.POPULARITY to "RATING",
		SortOrder.UPDATED to "DATE_UPDATE",
		SortOrder.RATING to "USER_RATING",
		SortOrder.NAME to "NAME",
		SortOrder.NEW to "DATE_CREATE",
	)

	// Limits how many image servers are probed at the same time
	val checkSemaphore = Semaphore(5)

	/**
	 * Group 1 lazily captures the nested [[...]] page array up to its first "]]". Group 2 is
	 * optional: it matches a bracketed list that follows one more argument, and getPages reads it
	 * as extra servers. When that list is absent, groupValues gives an empty string for group 2.
	 */
	val readerInitRegex = Regex("\\.reader(?:Do)?Init\\s*\\(\\s*(?:[^,\\[]+,\\s*)?(\\[\\[[\\s\\S]+?]])(?:,\\s*[^,]+,\\s*(\\[[\\s\\S]+?]))?")
	/**
	 * Each account pattern returns its value in group 1. The user hash and avatar patterns need at
	 * least one character, while both name patterns accept an empty string, which callers turn
	 * into null.
	 */
	val userHashRegex = Regex("window\\.user_hash\\s*=\\s*['\"]([^'\"]+)['\"]")
	val userIdRegex = Regex("window\\.current_user_id\\s*=\\s*(\\d+)")
	val currentUserNameRegex = Regex("window\\.current_user_name\\s*=\\s*['\"]([^'\"]*)['\"]")
	val usernameRegex = Regex("username:\\s*['\"]([^'\"]*)['\"]")
	val avatarRegex = Regex("avatar:\\s*['\"]([^'\"]+)['\"]")

	lateinit var cookieReader: SourceCookieReader
	lateinit var requestConfig: SessionConfig

	/**
	 * Variants 1, 2, 3 and 4 map to siteId 1, 21, 3 and 12 with the matching SessionConfigs entry,
	 * and any other value maps to 2 and SITE_2. For example, variant 4 gives siteId 12 and
	 * SITE_12. Both when blocks must stay in step.
	 */
	constructor(
		httpClient: HttpClient,
		cookieReader: SourceCookieReader,
		variant: Byte,
	) : this(
		httpClient,
		when (variant.toInt()) {
			1 -> 1
			2 -> 21
			3 -> 3
			4 -> 12
			else -> 2
		},
	) {
		this.cookieReader = cookieReader
		this.requestConfig = when (variant.toInt()) {
			1 -> SessionConfigs.SITE_1
			2 -> SessionConfigs.SITE_21
			3 -> SessionConfigs.SITE_3
			4 -> SessionConfigs.SITE_12
			else -> SessionConfigs.SITE_2
		}
	}

	override fun reuse(): SessionConfig = requestConfig

	fun getCookieHeader(): String = cookieReader.readCookies(requestConfig.key)

	/**
	 * A per-key override from cookieReader wins over the config's default domain.
	 */
	fun getDomain(): String = cookieReader.getDomainOverride(requestConfig.key) ?: requestConfig.defaultDomain

	override fun getSortTypeMap(): Map<SortOrder, String> = sortTypeMap

	/**
	 * This is a substring test, so any URL that contains the domain text, or the fixed shared
	 * host, anywhere in it is accepted.
	 */
	override fun source(link: LinkInfo): String? {
		val url = link.url
		if (!url.contains(getDomain()) && !url.contains("grouple.co")) {
			return null
		}
		return link.toMangaUrl()
	}

	// --- Search & Filter ---

	override suspend fun copy(page: Int, query: String): List<MangaRequest> =
		fetchCatalog("offset=" + (page - 1) * 50 + "&q=" + query.urlEncoded() + "&sortType=RATING")

	/**
	 * Pages are 1-based with 50 items each, so page 3 sends offset=100. copy builds the same
	 * offset and always sorts by rating.
	 */
	override suspend fun getCatalogPage(page: Int, order: SortOrder): List<MangaRequest> {
		val sortType = sortTypeMap[order]
		return fetchCatalog("offset=" + (page - 1) * 50 + "&sortType=" + (sortType ?: "RATING"))
	}

	/**
	 * Included categories, genres and tags all go into one repeated includeElementIds parameter,
	 * one entry per id. Statuses use their own production-status parameters.
	 */
	override suspend fun getFilteredPage(filters: FilterSet, page: Int, order: SortOrder): List<MangaRequest> {
		val included = filters.included()
		var yearTo = filters.yearTo
		val excluded = filters.excluded()
		val sortType = sortTypeMap[order] ?: "RATING"

		val builder = StringBuilder("offset=")
		builder.append((page - 1) * 50)
		for (option in included.categories + included.genres + included.tags) {
			builder.append("&includeElementIds=")
			builder.append(option.id)
		}
		for (option in excluded.categories + excluded.genres + excluded.tags) {
			builder.append("&excludeElementIds=")
			builder.append(option.id)
		}
		for (option in included.statuses) {
			builder.append("&includeProductionStatuses=")
			builder.append(option.id)
		}
		for (option in excluded.statuses) {
			builder.append("&excludeProductionStatuses=")
			builder.append(option.id)
		}

		// -1 means the bound is not set
		var yearFrom = filters.yearFrom
		// If both bounds are -1, no years parameter is sent. If only yearFrom is -1, it becomes
		// 1950. If only yearTo is -1, it becomes next year in the system time zone. The pair is
		// sent as "from,to".
		if (yearFrom == -1) {
			if (yearTo == -1) {
				return fetchCatalog(builder.append("&sortType=").append(sortType).toString())
			}
			yearFrom = 1950
		}
		if (yearTo == -1) {
			yearTo = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.year + 1
		}
		builder.append("&years=")
		builder.append("$yearFrom,$yearTo".urlEncoded())
		return fetchCatalog(builder.append("&sortType=").append(sortType).toString())
	}

	override suspend fun getListPage(page: Int, url: String): List<MangaRequest> {
		// The offset is appended with "?", so this expects list URLs that carry no query of their
		// own.
		val doc = httpClient.get(url.toAbsoluteUrl(getDomain()) + "?offset=" + (page - 1) * 50, reuse()).parseHtml()
		// When the tiles container is missing, the result is an empty list rather than an error.
		val tiles = doc.selectFirst("div[class=tiles row]")?.children() ?: return emptyList()
		return tiles.map { tile ->
			val holder = tile.selectFirst("div.html-popover-holder")
			// A blank data-title falls back to the h3 text. A tile without a popover holder gets
			// an empty title even if it has an h3.
			val title = if (holder != null) {
				val dataTitle = holder.attr("data-title")
				(if (dataTitle.isBlank()) tile.selectFirst("h3")?.text() else dataTitle) ?: ""
			} else {
				""
			}
			val altTitle = holder?.selectFirst("h5")?.text()?.trim()?.nullIfEmpty()
			val coverUrl = tile.selectFirst("img")?.attr("data-original")?.toAbsoluteUrl(getDomain()) ?: ""
			val mangaUrl = tile.selectFirst("a")?.attr("href")?.normalizePath() ?: ""
			// Content flags come from the badge texts inside noindex.
			val flags = detectContentFlags(tile.select("noindex span.badge").eachText())
			MangaRequest(
				title = title,
				altTitles = if (altTitle != null) listOf(altTitle) else emptyList(),
				coverUrl = coverUrl,
				url = mangaUrl,
				isRestricted = flags.isRestricted(),
				isAdult = flags.adult,
				isMature = flags.mature,
				source = reuse().key,
			)
		}
	}

	suspend fun fetchCatalog(query: String): List<MangaRequest> {
		val json = httpClient.get(getDomain() + "/api/catalog/search?" + query, reuse()).parseJson()
		// A reply without a "list" array yields no results.
		val items = json.getArrayOrNull("list") ?: return emptyList()
		return items.toObjectList().map { item ->
			val tags = item.getArrayOrNull("elements")?.toObjectList()?.map { it.getString("name") } ?: emptyList()
			val flags = detectContentFlags(tags)
			MangaRequest(
				title = item.getString("name"),
				coverUrl = item.getString("picUrl").toAbsoluteUrl(getDomain()),
				url = item.getObjectOrNull("elementId")?.getString("linkName") ?: "",
				isRestricted = flags.isRestricted(),
				isAdult = flags.adult,
				isMature = flags.mature,
				source = reuse().key,
			)
		}
	}

	override suspend fun azures(): FilterSet {
		val doc = httpClient.get(getDomain() + "/search/advanced", reuse()).parseHtml()
		// When no script defines the filters, an empty string is passed on and every parseFilters
		// call returns an empty list.
		val filtersScript = doc.select("script").map { it.data() }
			.firstOrNull { it.contains("window.__FILTERS") } ?: ""
		// The arguments are positional: categories, genres, an always-empty tag list, then
		// statuses.
		return FilterSet(
			parseFilters(filtersScript, "category"),
			parseFilters(filtersScript, "genre"),
			emptyList(),
			parseFilters(filtersScript, "productionStatus"),
		)
	}

	// --- Details ---

	override suspend fun transformPart2(manga: MangaRequest): Pair<ChapterList, MangaRequest> {
		val doc = httpClient.get(getDomain() + reuse().mangaPathPrefix + manga.url, reuse()).parseHtml()

		// The user hash is only overwritten when this page actually contains one.
		val detectedHash = extractUserHash(doc)
		if (detectedHash != null) {
			userHash = detectedHash
		}

		// The newer page layout is recognised by its hero header block
		val isNewLayout = doc.selectFirst("div.cr-hero-names") != null

		var author = ElementsInfo("")
		val genres = ArrayList<String>()
		// This default stays when the page yields no status text.
		var status = "Неизвестно"
		val altNames: List<String>
		val title: String
		val description: String

		if (!isNewLayout) {
			val names = doc.selectFirst("h1.names")
			altNames = names?.select("span.all-names-popover span.name")?.eachText()
				?.map { it.trim() }
				?.filterNot { it.isBlank() }
				?: emptyList()
			// The title is the first span.name anywhere in the h1, while altNames only takes the
			// spans inside the popover.
			title = names?.select("span.name")?.first()?.text() ?: ""
			description = doc.selectFirst("div.manga-description")?.extractDescription() ?: ""

			val metaLines = doc.select("div.subject-meta p")
			metaLines.firstOrNull()?.selectFirst("span")?.text()?.let { status = it }
			// When several meta lines mention an author or writer, the last one wins.
			for (line in metaLines) {
				val text = line.text()
				if (text.contains("Жанр")) {
					genres.addAll(line.select("a").eachText())
				} else if (text.contains("Автор") || text.contains("Сценарист")) {
					author = line.parseAuthor(getDomain())
				}
			}
		} else {
			val header = doc.selectFirst("div.cr-hero-names")
			// Alternative names sit in one h3 separated by " / ", and blank pieces are dropped.
			altNames = header?.selectFirst("h3")?.text()?.split(" / ")
				?.map { it.trim() }
				?.filterNot { it.isBlank() }
				?: emptyList()
			title = header?.selectFirst("h1")?.text() ?: ""
			description = doc.selectFirst("div.cr-description__content")?.extractDescription() ?: ""

			val tagGenres = doc.selectFirst("div.creation-element-tags__content")
				?.select("div.creation-element-tags__wrapper")
				?.mapNotNull { wrapper ->
					val link = wrapper.selectFirst("a")
					// Only tag links whose href contains "genre" count as genres.
					if (link != null && link.attr("href").contains("genre")) link.text() else null
				}
				?: emptyList()
			genres.addAll(tagGenres)

			doc.selectFirst("div.cr-info-details")?.children()?.firstOrNull()?.text()?.let { status = it }

			val persons = doc.selectFirst("div.cr-main-persons")?.children()
			if (persons != null) {
				// Every person whose role mentions an author or writer replaces author, so the
				// last matching person wins. Several names in one entry are joined with ", ". A
				// missing image becomes the literal placeholder text, and the profile link loses
				// its query before it is made relative.
				for (person in persons) {
					val role = person.selectFirst(".cr-main-person-item__role")?.text() ?: person.text()
					if (!role.contains("автор", ignoreCase = true) && !role.contains("сценарист", ignoreCase = true)) {
						continue
					}
					val personName = person.select(".cr-main-person-item__name").joinToString(", ") { it.text() }
					val imageUrl = person.selectFirst("img")?.attr("data-original")?.toAbsoluteUrl(getDomain())
						?: "Default no image"
					val profileUrl = person.selectFirst("a")?.attr("href")?.removeQuery()?.toRelativeUrl(getDomain())
						?: ""
					author = ElementsInfo(personName, imageUrl, profileUrl)
				}
			}
		}

		// Only rows with the item-row class are chapters. A row without td.date gets a null upload
		// date.
		val chapters = doc.select("table.table-hover tbody tr")
			.filter { it.hasClass("item-row") }
			.map { row ->
				val link = row.select("a").first()
				val chapterUrl = link?.attr("href")?.toRelativeUrl(getDomain()) ?: ""
				ChapterItem(
					id = generateUid(chapterUrl),
					title = link?.text() ?: "",
					url = chapterUrl,
					uploadDate = row.selectFirst("td.date")?.let { parseDate(it.attr("data-date-raw"), ChapterDateFormat) },
				)
			}

		// The cover falls back to the one the catalog entry already had.
		val coverUrl = doc.selectFirst("div.picture-fotorama img")?.attr("src")?.toAbsoluteUrl(getDomain())
			?: manga.coverUrl

		// The first two alternative names fill the last two fields, and each is empty when
		// missing.
		val details = ChapterList(
			0L,
			manga.id,
			description,
			author,
			status,
			genres,
			chapters,
			title,
			altNames.firstOrNull() ?: "",
			altNames.getOrNull(1) ?: "",
		)
		// Blanks are dropped and duplicates removed while first-seen order is kept. For example,
		// ["A"] plus ["A","B"," "] gives ["A","B"].
		val mergedAltTitles = (manga.altTitles + altNames).filterNot { it.isBlank() }.toSet().toList()
		return Pair(details, manga.copy(altTitles = mergedAltTitles, coverUrl = coverUrl))
	}

	// --- Pages ---

	override suspend fun getPages(chapterUrl: String): List<String> = coroutineScope {
		val doc = httpClient.get(chapterUrl.toAbsoluteUrl(getDomain()), reuse()).parseHtml()
		val match = doc.select("script").firstNotNullOfOrNull { readerInitRegex.find(it.data()) }
			?: return@coroutineScope emptyList()
		// Captures the content of each single- or double-quoted string in a fragment.
		val quoted = Regex("['\"]([^'\"]*)['\"]")
		val extraServers = quoted.findAll(match.groupValues[2]).map { it.groupValues[1] }.toList()
		// Each innermost [...] in group 1 is one page: parts[0] is its own server and parts[2] its
		// path. For example, row 'h1','x','/p.jpg' with extras ['h2'] tries h1, then h2, for
		// /p.jpg. Rows with no server at all are skipped. Pages resolve concurrently, and awaitAll
		// returns them in row order.
		Regex("\\[([^\\[\\]]*)]").findAll(match.groupValues[1]).mapNotNull { row ->
			val parts = quoted.findAll(row.groupValues[1]).map { it.groupValues[1] }.toList()
			val servers = ArrayList<String>()
			parts.firstOrNull()?.let { servers.add(it) }
			servers.addAll(extraServers)
			if (servers.isEmpty()) {
				null
			} else {
				async { resolveImageUrl(servers, parts.getOrNull(2) ?: "", null) }
			}
		}.toList().awaitAll()
	}

	/**
	 * The caller must pass at least one server; getPages drops rows that have none.
	 */
	suspend fun resolveImageUrl(servers: ArrayList<String>, path: String, headers: RequestHeaders?): String {
		val server = imageServer
		if (server != null) {
			val url = (server + path).normalizeUrl()
			if (isServerChecked) {
				return url
			}
			if (checkImageUrl(url, headers)) {
				isServerChecked = true
				return url
			}
		}
		// If no candidate answers, the flow ends without a value, so first() throws, and the URL
		// on the first server is returned unchecked.
		return try {
			// First server that serves the image wins
			val found = channelFlow {
				// Each candidate is checked in its own coroutine. first() takes the earliest
				// success and cancels the remaining checks.
				for (candidate in servers) {
					launch {
						if (checkImageUrl((candidate + path).normalizeUrl(), headers)) {
							send(candidate)
						}
					}
				}
			}.first()
			// Concurrent page resolutions can each race here, and the last winner becomes the
			// cached server.
			imageServer = found
			isServerChecked = true
			(found + path).normalizeUrl()
		} catch (e: Exception) {
			(servers.first() + path).normalizeUrl()
		}
	}

	/**
	 * The semaphore keeps at most five HEAD checks in flight. Any failure, including a thrown
	 * exception, counts as false.
	 */
	suspend fun checkImageUrl(url: String, headers: RequestHeaders?): Boolean =
		checkSemaphore.withPermit {
			runCatching {
				httpClient.head(url, reuse(), headers = headers).status.isSuccess()
			}.getOrDefault(false)
		}

	// --- Account ---

	fun extractUserHash(doc: Document): String? {
		val hash = doc.select("script").firstNotNullOfOrNull { script ->
			userHashRegex.find(script.data())?.groupValues?.getOrNull(1)
		}
		// An empty captured hash is returned as null.
		return hash?.nullIfEmpty()
	}

	override suspend fun shouldBindXOnly(): UserProfile? {
		// The home page is requested with the session cookies so that the signed-in user's globals
		// appear.
		val doc = httpClient.get(getDomain(), reuse(), getCookieHeader()).parseHtml()
		val script = doc.select("script").map { it.data() }
			.firstOrNull { it.contains("__PAGE_DATA__") || it.contains("current_user_name") }
			?: return null
		// Without the __PAGE_DATA__ marker this is empty, so the username and avatar patterns find
		// nothing.
		val pageData = script.substringAfter("__PAGE_DATA__", "")
		val name = currentUserNameRegex.find(script)?.groupValues?.getOrNull(1)?.nullIfEmpty()
			?: usernameRegex.find(pageData)?.groupValues?.getOrNull(1)?.nullIfEmpty()
		val userId = userIdRegex.find(script)?.groupValues?.getOrNull(1)
		val avatar = avatarRegex.find(pageData)?.groupValues?.getOrNull(1)
			?.takeUnless { it.contains("no_avatar") }
			?.toAbsoluteUrl(getDomain())
		// A profile is returned if either the name or the id was found; otherwise the result is
		// null.
		if (name != null || userId != null) {
			return UserProfile(name ?: "", avatar, userId)
		}
		return null
	}

	// --- Bookmarks ---

	override suspend fun affordedBURIntegrationModeOption(): List<MangaRequest> {
		// The first request only reports how many bookmarks there are
		val countJson = httpClient.post(
			"https://3.grouple.co/api/bookmark/list",
			jsonBody("{\"siteFilter\":[" + siteId.toInt() + "]}"),
			reuse(),
			getCookieHeader(),
		).parseJson()
		// The second request uses this total as its limit so that every bookmark comes back in one
		// reply.
		val total = countJson.getInt("total")
		if (total <= 0) {
			return emptyList()
		}

		val json = httpClient.post(
			"https://3.grouple.co/api/bookmark/list",
			jsonBody("{\"siteFilter\":[" + siteId.toInt() + "], \"limit\":" + total + "}"),
			reuse(),
			getCookieHeader(),
		).parseJson()
		val bookmarks = json.getArrayOrNull("list") ?: return emptyList()
		return bookmarks.toObjectList().map { bookmark ->
			val element = bookmark.getObjectOrNull("element") ?: JsonObject(emptyMap())
			// The description is split on commas and each piece is treated as a tag for flag
			// detection.
			val flags = detectContentFlags(element.getString("description").split(","))
			MangaRequest(
				title = element.getString("name"),
				coverUrl = element.getString("picUrl").toAbsoluteUrl(getDomain()),
				url = element.getString("elementUrl").normalizePath(),
				isRestricted = flags.isRestricted(),
				isAdult = flags.adult,
				isMature = flags.mature,
				source = reuse().key,
			)
		}
	}

	companion object {

		// Filter ids are published by the search page in `window.__FILTERS.<key>` globals
		@JvmStatic
		fun parseFilters(html: String, key: String): List<FilterOption> {
			// key is inserted into the pattern unescaped. The match stops at the first "};", and
			// because "." does not cross line breaks, the object must sit on a single line.
			val match = Regex("window\\.__FILTERS\\.$key\\s*=\\s*([{].*?[}]);").find(html) ?: return emptyList()
			val rawJson = match.groupValues[1]
			return runCatching {
				val json = rawJson.toJsonObject()
				// Each JSON key becomes an option id, with its value text as the label. Malformed
				// JSON gives an empty list.
				json.keys.map { FilterOption(it, json.getValueText(it), null) }
			}.getOrDefault(emptyList())
		}
	}
}
