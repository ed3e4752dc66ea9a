/*
 * A manga source that serves two sites, chosen by the variant byte: one is scraped as an HTML
 * catalog, the other is read from a JSON list API plus HTML reader pages. Each request method
 * switches on the variant and returns to the caller the ParsedRequest list, chapter pages, filter
 * options or details. Listing paths build a query URL, fetch it and map every entry to a
 * ParsedRequest. Two fields hold a different type per variant and are cast where they are used, so
 * each cast only holds on its own variant. Every URL is resolved against a base taken from user
 * settings, or the source's default domain.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

// src2: MangaReaderSource's names (unnamed/mangareader/MangaReaderSourceNames.kt); they mean other things in the other source files
import kotlin.Pair
import org.jsoup.nodes.Element as fh2
import unnamed.sources.PageImage as ReaderPage
import unnamed.sources.FilterOption
import unnamed.mangareader.MangaReaderSourceApi as MangaSourceApi
import unnamed.mangareader.ParsedRequest
import unnamed.mangareader.MangaDetails
import unnamed.mangareader.GenreFlags
import unnamed.mangareader.ListUtils
import unnamed.mangareader.ListUtils2
import unnamed.mangareader.FilterSet
import unnamed.mangareader.copy
import unnamed.mangareader.altTitles
import unnamed.mangareader.*

class MangaReaderSource(
	val client: HttpClient2,
	val userSettings: UserSettings,
	val variant: Byte,
) : MangaSourceApi {

	// Variant 1 takes the API source entry and any other value the catalog entry; getSource and
	// every request read this value.
	override val source: DefaultEntry = when (variant.toInt()) {
		1 -> ConfigDefaults.apiSource
		else -> ConfigDefaults.catalogSource
	}

	// The catalog map has no RATING entry, so catalog requests send an empty order value for it,
	// while the API path falls back to "updatedAt".
	private val sortKeyMap: Map<SortOrder, String> = when (variant.toInt()) {
		1 -> mapOf(
			SortOrder.POPULARITY to "views",
			SortOrder.UPDATED to "updatedAt",
			SortOrder.RATING to "likes",
			SortOrder.NAME to "alphabetical",
			SortOrder.NEW to "createdAt",
		)

		else -> mapOf(
			SortOrder.POPULARITY to "popular",
			SortOrder.UPDATED to "updated",
			SortOrder.NAME to "name",
			SortOrder.NEW to "id",
		)
	}

	// Tag list for the API site, lock around tooltip requests for the catalog site
	private val tagsOrLock: Any = when (variant.toInt()) {
		// This lazy yields an empty list, so the API filter set offers no tags; fetchFilterOptions
		// casts it back to Lazy and fetchGenres casts it to Mutex.
		1 -> lazy { emptyList<FilterOption>() }
		else -> Mutex()
	}

	// Status list for the API site, reader config marker for the catalog site
	private val statusesOrPattern: Any = when (variant.toInt()) {
		// In fetchChapterPages the end of this pattern's match marks where the reader config JSON
		// starts.
		1 -> lazy { emptyList<FilterOption>() }
		else -> Regex("window\\.MangaReader\\s*=\\s*")
	}

	override val getSource: DefaultEntry get() = source

	// Returns an empty list on both variants; filter choices come from fetchFilterOptions instead.
	override suspend fun loadTags(): List<FilterOption> = emptyList()

	override suspend fun searchPage(i: Int, s: String): List<ParsedRequest> = when (variant.toInt()) {
		0 -> coroutineScope {
			val doc = ListUtils.parseHtml(client.request("${getBaseUrl()}/search?q=${s.urlEncoded()}&page=$i", source))
			// Parsing a card calls fetchGenres, which requests a tooltip page, so cards run as
			// async jobs; awaitAll keeps document order and fails the whole page if any card
			// throws.
			doc.d0(".AniMangaSearchCard").map { card -> async { parseSearchCard(card) } }.awaitAll()
		}

		else -> fetchMangaList(buildString {
			append(getBaseUrl())
			append("/api/v1/manga?")
			appendQuery("limit", "24")
			// Pages are 1-based with 24 entries each, so page 3 becomes offset 48.
			appendQuery("offset", ((i - 1) * 24).toString())
			appendQuery("query", s)
		})
	}

	override suspend fun fetchSortedPage(i: Int, vs: SortOrder): List<ParsedRequest> = when (variant.toInt()) {
		0 -> coroutineScope {
			val url = "${getBaseUrl()}/manga?order=${sortKeyMap[vs].orEmpty()}&page=$i"
			val doc = ListUtils.parseHtml(client.request(url, source))
			doc.d0(".b-catalog_entry").map { entry -> async { parseCatalogEntry(entry) } }.awaitAll()
		}

		else -> fetchMangaList(buildString {
			append(getBaseUrl())
			append("/api/v1/manga?")
			appendQuery("limit", "24")
			appendQuery("offset", ((i - 1) * 24).toString())
			// A sort with no key in the map falls back to "updatedAt".
			appendQuery("sortKey", sortKeyMap[vs] ?: "updatedAt")
			// Asks for descending order on every sort except NAME.
			appendQuery("sortDescending", (vs != SortOrder.NAME).toString())
		})
	}

	override suspend fun fetchChapterPages(s: String): List<ReaderPage> = when (variant.toInt()) {
		0 -> {
			val pattern = statusesOrPattern as Regex
			val doc = ListUtils.parseHtml(client.request(s.toAbsoluteUrl(getBaseUrl()), source))
			// The first script whose text contains the marker is used; with none, the method
			// throws "Pages not found".
			val script = doc.d0("script").map { it.a0() }.firstOrNull { pattern.containsMatchIn(it) }
				?: throw Exception("Pages not found")
			// The reader config is a JSON object right after the marker
			val config = pattern.find(script)?.range?.let { range ->
				runCatching { parseJsonElementAt(range.last + 1, script) }.getOrNull() as? JsonObject
			} ?: throw Exception("Reader config not found")
			val apiBaseUrl = config.getStringOrEmpty("apiBaseUrl").g1('/')
			// A missing chapter object or id gives 0, which the check below rejects together with
			// an empty API base.
			val chapterId = config.getObjectOrNull("chapter")?.getLongOrDefault("id", 0L) ?: 0L
			if (apiBaseUrl.isEmpty() || chapterId <= 0L) {
				throw Exception("Reader config not found")
			}
			// The API base may be relative, so the chapter URL is resolved against the site base.
			val response = client.request("$apiBaseUrl/chapters/$chapterId".toAbsoluteUrl(getBaseUrl()), source)
			response.requireSuccess()
			val pages = ListUtils.parseJson(response).getObjectOrNull("chapter")?.getArrayOrNull("pages")
			// An empty pages array is treated the same as a missing one.
			if (pages == null || pages.isEmpty()) {
				throw Exception("Pages not found")
			}
			pages.indices.map { index ->
				val pageUrl = pages.getObjectAt(index).getStringOrNull("url").normalizedUrl()
				// The page id is a hash of its URL, so the same image URL always gives the same
				// id.
				ReaderPage(longHashOf(pageUrl), pageUrl, source, null)
			}
		}

		else -> {
			val url = getBaseUrl() + "/" + s.i1('/')
			// This branch sends the stored auth token for the source with the request.
			val doc = ListUtils.parseHtml(client.request(url, source, userSettings.getAuthToken(source.id)))
			// The data-source attribute is preferred over src; images with both blank are dropped.
			val imageUrls = doc.d0("img.reader-page").mapNotNull { img ->
				img.c("data-source").ifBlank { img.c("src") }.takeUnless { it.isBlank() }
			}
			imageUrls.map { imageUrl ->
				val pageUrl = imageUrl.toAbsoluteUrl(getBaseUrl())
				ReaderPage(longHashOf(pageUrl), pageUrl, source, null)
			}
		}
	}

	override suspend fun fetchFilterOptions(): FilterSet = when (variant.toInt()) {
		0 -> {
			val doc = ListUtils.parseHtml(client.request("${getBaseUrl()}/manga", source))
			val filter = doc.e0("div[id=animeFilter]")
			val tags = filter?.e0("ul.catalog-kinds")?.T()?.map { item ->
				FilterOption(item.d0("input").a("data-kind"), item.d0("span.filter-control-text").f(), null)
			} ?: emptyList()
			val genreItems = filter?.e0("ul.catalog-genres")?.T()
			// Items before the first styled one are the main genres, the ones after it the extra genres
			val genres = genreItems?.takeWhile { !it.z("style") }?.map { item ->
				FilterOption(
					item.d0("input").a("data-genre-id") + "-" + item.d0("input").a("data-genre-slug"),
					item.e0("span.filter-control-text")?.c0() ?: "",
					null,
				)
			} ?: emptyList()
			// dropWhile stops at the first item matched by the style check and drop(1) removes
			// that item, so it lands in neither list: items A, B, S, C with S matched give genres
			// A, B and extra genres C.
			val extraGenres = genreItems?.dropWhile { !it.z("style") }?.drop(1)?.map { item ->
				FilterOption(
					item.d0("input").a("data-genre-id") + "-" + item.d0("input").a("data-genre-slug"),
					item.e0("span.filter-control-text")?.c0() ?: "",
					null,
				)
			} ?: emptyList()
			val statuses = filter?.e0("ul.catalog-status")?.T()?.map { item ->
				FilterOption(item.d0("input").a("data-status"), item.d0("span.filter-control-text").f(), null)
			} ?: emptyList()
			FilterSet(tags, genres, extraGenres, statuses)
		}

		else -> {
			// The API variant only offers the two lazy lists; main and extra genres stay empty.
			@Suppress("UNCHECKED_CAST")
			val tags = (tagsOrLock as Lazy<List<FilterOption>>).value
			@Suppress("UNCHECKED_CAST")
			val statuses = (statusesOrPattern as Lazy<List<FilterOption>>).value
			FilterSet(tags, emptyList(), emptyList(), statuses)
		}
	}

	override val sortKeys: Map<SortOrder, String> get() = sortKeyMap

	override suspend fun fetchFilteredPage(
		cy: FilterSet,
		i: Int, vs: SortOrder,
	): List<ParsedRequest> = when (variant.toInt()) {
		0 -> coroutineScope {
			val url = buildString {
				append(getBaseUrl())
				append("/manga?")
				appendQuery("order", sortKeyMap[vs].orEmpty())
				appendQuery("page", i.toString())
				// Each selected option adds its own repeated parameter, and main and extra genres
				// share the "genre" key.
				cy.tags.forEach { appendQuery("kind", it.key) }
				(cy.genres + cy.extraGenres).forEach { appendQuery("genre", it.key) }
				cy.statuses.forEach { appendQuery("status", it.key) }
			}
			val doc = ListUtils.parseHtml(client.request(url, source))
			doc.d0(".b-catalog_entry").map { entry -> async { parseCatalogEntry(entry) } }.awaitAll()
		}

		else -> {
			// Filters are copied through ListUtils2 before their tags and statuses are read.
			val filters = ListUtils2.copyFilters(cy)
			val sortKey = sortKeyMap[vs] ?: "updatedAt"
			fetchMangaList(buildString {
				append(getBaseUrl())
				append("/api/v1/manga?")
				appendQuery("limit", "24")
				appendQuery("offset", ((i - 1) * 24).toString())
				appendQuery("sortKey", sortKey)
				appendQuery("sortDescending", (vs != SortOrder.NAME).toString())
				filters.tags.forEach { appendQuery("tags", it.key) }
				filters.statuses.forEach { appendQuery("status", it.key) }
			})
		}
	}

	override suspend fun fetchDetails(m: ParsedRequest): Pair<MangaDetails, ParsedRequest> = when (variant.toInt()) {
		0 -> coroutineScope {
			val doc = ListUtils.parseHtml(client.request(m.slug.toAbsoluteUrl(getBaseUrl()), source))
			val description = doc.e0("div.description")?.f0().orEmpty()
			val chapters = doc.d0("a.chapter-link").map { link ->
				val href = link.c("href")
				ChapterEntry(longHashOf(href), link.f0(), href, uploadDate = null)
			}
			// The HTML variant fills only the description and chapter links; author, status and
			// genres stay empty and the request is returned unchanged.
			Pair(MangaDetails(m.id, description, AuthorInfo(""), "", emptyList(), chapters, m.title, "", ""), m)
		}

		else -> {
			val url = getBaseUrl() + "/" + m.slug.i1('/')
			val doc = ListUtils.parseHtml(client.request(url, source, userSettings.getAuthToken(source.id)))

			// The manga data is a JavaScript object literal inside one of the scripts
			val info = doc.d0("script").asSequence()
				.mapNotNull { script ->
					val data = script.a0()
					// Each script is cut from its first '{' to the end, trimmed and stripped of
					// one trailing ';'; the first cut that parses after key quoting wins, and
					// scripts that fail to parse are skipped.
					val start = data.indexOf('{')
					if (start < 0) null else data.substring(start).trim().removeSuffix(";")
				}
				.firstNotNullOfOrNull { data ->
					runCatching { parseJsonElement(quoteJsKeys(data)) }.getOrNull() as JsonObject?
				}

			// A missing or empty title in the data falls back to the page's h1 text.
			val title = info?.getStringOrEmpty("title")?.takeIf { it.isNotEmpty() }
				?: doc.e0("h1")?.f0().orEmpty()

			val titleEn = info?.getStringOrEmpty("titleEnglish").orEmpty()
			val slug = info?.getStringOrEmpty("slug").orEmpty()

			val altNames = (info?.getArrayOrNull("alternateTitles")?.toStringList() ?: emptyList())
				.filter { !it.isBlank() && it != slug }
			// Picks the first alternate name that isSameTitle does not match to either title, or
			// an empty string when every name matches.
			val altName = altNames
				.firstOrNull { !(isSameTitle(it, title) || isSameTitle(it, titleEn)) }
				.orEmpty()

			val description = info?.getStringOrEmpty("description")?.takeUnless { it.isBlank() }.orEmpty()
			val cover = info?.getStringOrEmpty("coverUrl")?.takeUnless { it.isBlank() }.orEmpty()

			val genres = info?.getArrayOrNull("genres")?.toStringList() ?: emptyList()
			val authors = info?.getArrayOrNull("authors")?.toStringList()
			val artists = info?.getArrayOrNull("artists")?.toStringList()
			// Authors come before artists with duplicates removed; with neither array present, the
			// string is empty.
			val authorsStr = listOfNotNull(authors, artists).flatten().distinct().joinToString(", ")

			val status = doc.d0("div.tab-extra-info-point")
				.firstOrNull { it.f0().j0("Статус тайтла", true) }
				?.d0("span.badge-content")?.f()
				.orEmpty()

			val chapters = info?.getArrayOrNull("chapters")?.let { array ->
				array.indices.mapNotNull { index ->
					val item = array.getObjectAtOrNull(index) ?: return@mapNotNull null
					// Only a numeric position counts; a string-typed or missing position drops the
					// chapter.
					val position = (item["position"] as? JsonPrimitive)
						?.takeUnless { it.isString }
						?.doubleOrNull
						?: return@mapNotNull null
					val wholePosition = position.toLong()
					// A whole position prints without a fraction, so 12.0 gives "12" while 12.5
					// stays "12.5"; this number forms both the URL and the name.
					val number = if (position == wholePosition.toDouble()) {
						wholePosition.toString()
					} else {
						position.toString()
					}
					// A title stored as the literal text "null" counts as no title.
					val chapterTitle = item.getStringOrEmpty("title").takeUnless { it.isBlank() || it == "null" }
					// The URL, and so the chapter id, depends only on the slug and the number, so
					// two chapters with the same position share both.
					val chapterUrl = m.slug.e1('/') + "/glava-" + number
					ChapterEntry(
						longHashOf(chapterUrl),
						if (chapterTitle != null) "Глава $number — $chapterTitle" else "Глава $number",
						chapterUrl,
						uploadDate = parseDateOrNull(item.getStringOrEmpty("updatedAt"))
							?: parseDateOrNull(item.getStringOrEmpty("createdAt")),
					)
				}
			} ?: emptyList()

			// A blank cover in the data keeps the request's existing cover URL.
			val coverUrl = cover.takeUnless { it.isBlank() }?.toAbsoluteUrl(getBaseUrl()) ?: m.coverUrl
			// Earlier alternate titles are merged with the new names and both titles, without
			// blanks, duplicates or the request's own title.
			val altTitles = (m.altTitles + altNames + title + titleEn)
				.filter { !it.isBlank() && it != m.title }
				.distinct()
			val flags = ListUtils.genreFlags(genres)
			// The flag is set if the request, the isAdult field, the genres or an "18+" rating
			// says so.
			val isNsfw = m.isNsfw ||
				(info?.getBooleanOrDefault("isAdult", false) == true || flags.isNsfw()) ||
				(info?.getStringOrEmpty("pegiRating")).equals("18+", false)
			val details = MangaDetails(
				m.id,
				description.trim(),
				AuthorInfo(authorsStr),
				status,
				genres,
				chapters,
				title,
				titleEn,
				altName,
			)
			Pair(
				details,
				m.copy(
					altTitles = altTitles,
					coverUrl = coverUrl,
					isNsfw = isNsfw,
					isR18 = m.isR18 || flags.isR18,
					isSfw = m.isSfw || flags.isSfw,
				),
			)
		}
	}

	override suspend fun searchSuggestions(
		i: Int,
		s: String,
	): List<ParsedRequest> = when (variant.toInt()) {
		// On the HTML variant, suggestions are the search results for the same query and page; the
		// API variant gives none.
		0 -> coroutineScope {
			val doc = ListUtils.parseHtml(
				client.request("${getBaseUrl()}/search?q=${s.urlEncoded()}&page=$i", source),
			)
			doc.d0(".AniMangaSearchCard").map { card -> async { parseSearchCard(card) } }.awaitAll()
		}

		else -> emptyList()
	}

	// JSON catalog page

	suspend fun fetchMangaList(s: String): List<ParsedRequest> {
		// The request carries the stored auth token for the source.
		val response = client.request(s, source, userSettings.getAuthToken(source.id))
		val json = ListUtils.parseJsonArray(response)

		return json.getObjectListFromBody().map { entry ->
			val entrySlug = entry.getStringOrEmpty("slug")
			// The type becomes the first slug segment, so type "manhwa" and slug "abc" give
			// "manhwa/abc", and an empty type gives "manga/abc".
			val entryType = entry.getStringOrEmpty("type").ifEmpty { "manga" }
			// coverUrl is preferred and imageUrl used when it is empty.
			val entryCover = entry.getStringOrEmpty("coverUrl")
				.ifEmpty { entry.getStringOrEmpty("imageUrl") }
			val entryAltNames = entry.getArrayOrNull("alternateTitles")?.toStringList()
				?.filter { !it.isBlank() && it != entrySlug } ?: emptyList()
			// An entry without a genres array gets GenreFlags.NONE.
			val flags = entry.getArrayOrNull("genres")?.let { ListUtils.genreFlags(it.toStringList()) }
				?: GenreFlags.NONE
			val isNsfw = entry.getBooleanOrDefault("isAdult", false) || flags.isNsfw() ||
				entry.getStringOrEmpty("pegiRating") == "18+"
			ParsedRequest(
				id = 0L,
				title = entry.getStringOrEmpty("title"),
				altTitles = entryAltNames,
				coverUrl = entryCover.toAbsoluteUrl(getBaseUrl()),
				slug = "$entryType/$entrySlug",
				isNsfw = isNsfw,
				isR18 = flags.isR18,
				isSfw = flags.isSfw,
				source = source.id,
			)
		}
	}

	/**
	 * Turns a JavaScript object literal into JSON: quotes bare keys and
	 * replaces `undefined` and `void 0` with `null`.
	 */
	fun quoteJsKeys(s: String): String {
		// Scans one character at a time with three cases: a double-quoted string is copied
		// verbatim, an identifier is rewritten, and anything else is copied; for example {a:
		// undefined, b: void 0, "c": 1} becomes {"a": null, "b": null, "c": 1}.
		val sb = StringBuilder(s.length + 64)
		var i = 0
		while (i < s.length) {
			val c = s[i]
			if (c == '"') {
				sb.append(c)
				i++
				while (i < s.length) {
					val d = s[i]
					sb.append(d)
					i++
					if (d == '\\' && i < s.length) {
						sb.append(s[i])
						i++
					} else if (d == '"') break
				}
				continue
			}
			// Digits cannot start an identifier, so numbers pass through the fallback one
			// character at a time.
			if (c.isLetter() || c == '_' || c == '$') {
				val start = i
				i++
				while (i < s.length && (s[i].isLetterOrDigit() || s[i] == '_' || s[i] == '$')) i++
				val token = s.substring(start, i)
				var j = i
				// Looks past whitespace without consuming it; that whitespace is then copied by
				// later passes of the loop.
				while (j < s.length && s[j].isWhitespace()) j++
				if (j < s.length && s[j] == ':') {
					sb.append('"').append(token).append('"')
					continue
				}
				when (token) {
					"undefined" -> sb.append("null")
					"void" -> {
						var k = i
						while (k < s.length && s[k].isWhitespace()) k++
						if (k < s.length && s[k] == '0') {
							sb.append("null")
							i = k + 1
						} else sb.append(token)
					}

					"null", "true", "false" -> sb.append(token)
					else -> sb.append(token)
				}
				continue
			}
			sb.append(c)
			i++
		}
		return sb.toString()
	}

	// The lock makes tooltip fetches run one at a time, even though catalog cards are parsed as
	// concurrent jobs.
	suspend fun fetchGenres(m: String): GenreFlags = (tagsOrLock as Mutex).withLock {
		ListUtils.genreFlags(fetchTooltipTags(m))
	}

	fun getBaseUrl(): String = userSettings.getConfig(source.id) ?: source.defaultDomain

	/**
	 * Fetches the tooltip page of a manga and returns the texts of its genre tags.
	 */
	suspend fun fetchTooltipTags(s: String): List<String> {
		// For example, slug "abc" gives base + pathPrefix + "abc/tooltip".
		val tooltipUrl = getBaseUrl() + source.pathPrefix + s + "/tooltip"
		val doc = ListUtils.parseHtml(client.request(tooltipUrl, source))
		return doc.d0("div.b-catalog_entry-tooltip a.tag").b()
	}

	/**
	 * Parses a catalog list entry. Genres are read from the entry itself;
	 * when the entry has none, they are fetched from the manga's tooltip.
	 */
	suspend fun parseCatalogEntry(fh: fh2): ParsedRequest {
		// The title tries three selectors in order and keeps the first non-blank text.
		var subText = fh.d0("div.itemSubTitle").f()
		if (subText.isBlank()) subText = fh.d0("div.dimmed").f()
		if (subText.isBlank()) subText = fh.f0()
		var titleText: String? = fh.e0("div.itemTitle")?.f0()
		// The h3 is only tried when div.itemTitle exists but is blank; when it is missing, the
		// link's title attribute is tried next.
		if (titleText != null && titleText.isBlank()) {
			titleText = fh.e0("h3")?.f0()
		}
		if (titleText == null || titleText.isBlank()) {
			titleText = fh.e0("a.title.two_lined")?.let { link ->
				val fullTitle = link.c("title")
				fullTitle.T0("(", fullTitle).X0(")")
			}
		}
		// A blank alternate title becomes null, so the entry gets no alternate titles.
		if (titleText == null || titleText.isBlank()) {
			titleText = null
		}
		val bgUrl = fh.d0("span.img").a("style")
		// A quote in the span's style means the cover is read from between quotes; otherwise the
		// img src is used.
		val cover = if ("'" in bgUrl) bgUrl.T0("'", bgUrl).Z0("'") else fh.d0("img").a("src")
		// Every "x48" in the URL is replaced with "preview".
		val coverUrl = cover.toAbsoluteUrl(getBaseUrl()).replace("x48", "preview")
		val href = fh.e0("a")?.c("href")?.e1('/')?.V0() ?: ""
		val info1 = fh.e0("div.animeInfo dt:contains(Жанры) + dd")?.f0() ?: ""
		val hasGenreText = !info1.isBlank() && info1.a0().size < 200
		var info2 = ListUtils.genreFlags(info1.split(", "))
		// Genres from the entry text are kept only when they mark NSFW; otherwise the tooltip is
		// fetched if the text was blank or failed the size check, and NONE is used when the text
		// was present, so a non-NSFW inline list never sets isR18 or isSfw.
		if (!info2.isNsfw()) {
			info2 = if (!hasGenreText) fetchGenres(href) else GenreFlags.NONE
		}
		return ParsedRequest(
			id = 0L,
			title = subText,
			altTitles = if (titleText != null) listOf(titleText) else emptyList(),
			coverUrl = coverUrl,
			slug = href,
			isNsfw = info2.isNsfw(),
			isR18 = info2.isR18,
			isSfw = info2.isSfw,
			source = source.id,
		)
	}

	/**
	 * Parse a SEARCH layout entry (AniMangaSearchCard structure).
	 */
	suspend fun parseSearchCard(fh: fh2): ParsedRequest {
		val href = fh.e0("a")?.c("href")?.e1('/')?.V0() ?: ""
		// Search cards always fetch the tooltip, one request per card, serialized by the lock in
		// fetchGenres.
		val info = fetchGenres(href)
		val title = fh.d0("span.AniMangaSearchCard__title").f()
		val altTitle = fh.e0("span.AniMangaSearchCard__subtitle")?.f0()?.takeUnless { it.isBlank() }
		// The "/x120/" size segment is replaced with "/preview/".
		val cover = fh.d0("img").a("src").toAbsoluteUrl(getBaseUrl()).replace("/x120/", "/preview/")
		return ParsedRequest(
			id = 0L,
			title = title,
			altTitles = listOfNotNull(altTitle),
			coverUrl = cover,
			slug = href,
			isNsfw = info.isNsfw(),
			isR18 = info.isR18,
			isSfw = info.isSfw,
			source = source.id,
		)
	}

	fun StringBuilder.appendQuery(key: String, value: String) {
		// last() throws on an empty builder, which is why every caller appends the base URL first;
		// '&' is added unless the builder already ends in '?' or '&'.
		if (last() != '?' && last() != '&') append('&')
		append(key).append('=').append(value.urlEncoded())
	}
}
