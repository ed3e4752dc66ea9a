/*
 * Scrapes a comics site into the MangaParser shape. Each listing call sends a form or empty body
 * through client.execute to a URL built on getBaseUrl, parses the HTML, and turns each "readed
 * short" card under dle-content into a MangaRequest via parseEntry. Catalog and filtered listings
 * share buildSortQuery, which picks different setting names depending on whether filters apply.
 * Details and chapter pages read JSON embedded in a script after the __DATA__ marker, and
 * getFilters reads a second object after __XFILTER__.
 */
package unnamed

class ComixSource(
	val client: HttpClient,
	val domainResolver: DomainResolver,
) : MangaParser {

	override val config: MangaSource = Sources.COMIX

	override val headers: HeaderMap = Resources2.headersOf(
		"User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36 OPR/93.0.0.0 (Edition Yx GX)",
	)

	/**
	 * Values are sent as dlenewssortby; any SortOrder missing here falls back to "rating" in
	 * buildSortQuery, and the same map is exposed as sortNames.
	 */
	val sortParams: Map<SortOrder, String> = mapOf(
		SortOrder.POPULARITY to "rating",
		SortOrder.UPDATED to "editdate",
		SortOrder.NEW to "date",
		SortOrder.NAME to "title",
	)

	override suspend fun getLatest(): List<MangaRequest> = emptyList()

	override suspend fun search(
		page: Int,
		query: String
	): List<MangaRequest> {
		// The site search is fetched as a single result set, so any later page returns empty and
		// paging stops after one request.
		if (page > 1) {
			return emptyList()
		}

		// The query goes both into the encoded path and into the story form field.
		val url = getBaseUrl() + "/search/" + UrlUtils.encode(query)
		val params = FormParamsBuilder(8)
		params.add("do", "search")
		params.add("subaction", "search")
		params.add("story", query)
		val body = RequestBodies.form(params.build())
		val response = client.execute(url, body, config)
		val request = response.call.request

		// A redirect to the challenge path means the site is behind CloudFlare protection
		if (request.url.encodedPath.startsWith("/_c")) {
			throw CloudFlareProtectedException("Protected by CloudFlare: " + request.url)
		}

		val doc = HtmlParsing.readBody(response)
		return filterShortReaded(doc).mapNotNull { div -> parseEntry(div) }
	}

	override suspend fun getCatalog(
		page: Int,
		sort: SortOrder
	): List<MangaRequest> {
		// Page 1 uses the bare listing path; page 3 gives "/comix-read/page/3/".
		val pageStr = if (page != 1) "page/" + page + "/" else ""
		val url = getBaseUrl() + "/comix-read/" + pageStr
		val body = buildSortQuery(sort, false)
		val response = client.execute(url, body, config)
		val doc = HtmlParsing.readBody(response)
		return filterShortReaded(doc).map(::parseEntry)
	}

	override suspend fun getChapterPages(url: String): List<PageImage> {
		val chapterUrl = getBaseUrl() + url

		val response = client.execute(chapterUrl, RequestBodies.empty(), config)
		val doc = HtmlParsing.readBody(response)
		// Takes the text after the first "= " in the first script containing __DATA__ and drops
		// one trailing semicolon; a missing script or images array yields no pages.
		val script = doc.select("script")
			.firstOrNull { it.data().contains("__DATA__") }
			?.data()
			?.substringAfter("= ")
			?.removeSuffix(";")
			?: return emptyList()
		val json = JsonUtils.parseJsonObject(script)
		val images = json.getOptionalArray("images")
			?.let { it.toStringList() }
			?: return emptyList()

		return images.map { img ->
			val imageUrl = "https://img.com-x.life/comix/" + img
			PageImage(
				CollectionUtils.idOf(this, imageUrl),
				imageUrl,
				config,
				null,
			)
		}
	}

	override val sortNames: Map<SortOrder, String?> = sortParams

	override suspend fun getFilteredCatalog(
		filters: FilterSet,
		page: Int,
		sort: SortOrder
	): List<MangaRequest> {
		val normalized = filters.asFilterSet()
		val yearTo = normalized.yearTo
		val yearFrom = normalized.yearFrom
		val builder = StringBuilder()

		// Every segment is written even when its list is empty, and -1 means an unset year:
		// categories a,b, no genres or tags, yearFrom 2000, page 2 gives
		// "/ComicList/p.cat=a,b/g=/st=/y[from]=2000/page/2/". Unlike getCatalog, the page segment
		// is always present.
		builder.append(getBaseUrl())
		builder.append("/ComicList/")
		builder.append("p.cat=").append(normalized.categories.joinToString(",") { it.id })
		builder.append("/g=").append(normalized.genres.joinToString(",") { it.id })
		builder.append("/st=").append(normalized.tags.joinToString(",") { it.id })
		if (yearFrom != -1) {
			builder.append("/y[from]=").append(yearFrom)
		}
		if (yearTo != -1) {
			builder.append("/y[to]=").append(yearTo)
		}
		builder.append("/page/" + page + "/")

		val url = builder.toString()
		val body = buildSortQuery(sort, true)
		val response = client.execute(url, body, config)
		val doc = HtmlParsing.readBody(response)
		return filterShortReaded(doc).map(::parseEntry)
	}

	override suspend fun getDetails(request: MangaRequest): Pair<ChapterList, MangaRequest> {
		val entry = request
		// config.pathPrefix sits between the base URL and the entry's own url.
		val url = getBaseUrl() + config.pathPrefix + request.url
		val response = client.execute(url, RequestBodies.empty(), config)
		val doc = HtmlParsing.readBody(response)

		val info = doc.select("ul.page__list li")
		// Author and status come from list items whose text contains the matching label; the text
		// after the first colon is trimmed, and an absent item gives an empty string.
		val author = info.firstOrNull { it.text().contains("Автор") }
			?.text()
			?.substringAfter(":")
			?.trim()
			?: ""
		val status = info.firstOrNull { it.text().contains("Статус") }
			?.text()
			?.substringAfter(":")
			?.trim()
			?: ""

		val title = doc.selectFirst("header.page__header h1")?.text() ?: ""
		val altTitle = doc.selectFirst("header.page__header h2")?.text() ?: ""
		// Cutting after "__DATA__" and then "=" tolerates spacing around the equals sign. Each
		// chapter link is "/reader/<news_id>/<id>", which getChapterPages later prefixes with the
		// base URL; a missing script or chapters array gives no chapters.
		val chapters = doc.select("script")
			.firstOrNull { it.data().contains("__DATA__") }
			?.data()
			?.substringAfter("__DATA__")
			?.substringAfter("=")
			?.removeSuffix(";")
			?.trim()
			?.let { JsonUtils.parseJsonObject(it) }
			?.let { manga ->
				val mangaId = manga.getStringOrEmpty("news_id")
				manga.getOptionalArray("chapters")
					?.jsonObjects
					?.map { ch ->
						val link = "/reader/" + mangaId + "/" + ch.getIdOrZero()
						ChapterItem(
							CollectionUtils.idOf(this, link),
							ch.getStringOrEmpty("title"),
							link,
							dateUpload = DateParser.parse(ch.getStringOrEmpty("date")),
						)
					}
			}
			?: emptyList()
		// The poster is resolved against the base URL; without one the listing cover is kept, and
		// the returned copy of the entry changes only coverUrl.
		val coverUrl = doc.selectFirst("div.page__poster")
			?.selectFirst("img")
			?.attr("src")
			?.let { UrlUtils.resolve(it, getBaseUrl()) }
			?: entry.coverUrl
		val id = entry.id
		val description = doc.selectFirst("div.page__text")?.textOf() ?: ""
		val listItem = Attributes(author)
		val tags = doc.selectFirst("div.page__tags")?.children()?.eachText() ?: emptyList()

		return ChapterList(
			0L,
			id,
			description,
			listItem,
			status,
			tags,
			chapters,
			title,
			altTitle,
			"",
		) to entry.copy(coverUrl = coverUrl)
	}

	override suspend fun getRecommended(
		page: Int,
		query: String
	): List<MangaRequest> = emptyList()

	override suspend fun getFilters(): FilterSet {
		val url = getBaseUrl() + "/comix-read/"

		val response = client.execute(url, RequestBodies.empty(), config)
		val doc = HtmlParsing.readBody(response)
		val script = doc.select("script")
			.firstOrNull { it.data().contains("__XFILTER__") }
			?.data()
			?.substringAfter("__XFILTER__")
			?.substringAfter("=")
			?.trim()
			?.let { JsonUtils.parseJsonObject(it) }
			?.getOptionalObject("filter_items")

		// The keys p.cat, g and st are the same names getFilteredCatalog writes into the path; the
		// third list is left empty.
		val categories = parseFilterOptions(script, "p.cat")
		val genres = parseFilterOptions(script, "g")
		val tags = parseFilterOptions(script, "st")

		return FilterSet(
			categories,
			genres,
			emptyList(),
			tags,
		)
	}

	/**
	 * NAME sorts ascending and every other order descending; filtered only switches the setting
	 * names. UPDATED unfiltered sends editdate, desc, dle_sort_cat_1 and dle_direction_cat_1.
	 */
	fun buildSortQuery(sort: SortOrder, filtered: Boolean): FormBody {
		val sortField = sortParams[sort] ?: "rating"
		val direction = if (sort == SortOrder.NAME) "asc" else "desc"
		val ordersetting: String
		val directionsetting: String

		if (filtered == true) {
			ordersetting = "dle_sort_xfilter"
			directionsetting = "dle_direction_xfilter"
		} else {
			ordersetting = "dle_sort_cat_1"
			directionsetting = "dle_direction_cat_1"
		}

		val params = FormParamsBuilder(8)
		params.add("dlenewssortby", sortField)
		params.add("dledirection", direction)
		params.add("set_new_sort", ordersetting)
		params.add("set_direction_sort", directionsetting)
		val body = RequestBodies.form(params.build())

		return body
	}

	/**
	 * The resolver's value for config.id wins; config.baseUrl is used only when it returns null.
	 */
	fun getBaseUrl(): String {
		val url = config.id
		return domainResolver.getConfig(url) ?: config.baseUrl
	}

	fun parseEntry(element: Element): MangaRequest {
		// The heading is split on "/": the first part is the title and the last the alternative
		// name. "A / B" gives title "A" and alt ["B"]; with no slash the single part fills both.
		val split = element.select("h3.readed__title").text().split("/")
		val href = element.selectFirst("a")?.attr("href")?.trimOuter() ?: ""
		// Links in the first info item are parsed into the flag pair; with no such item
		// FlagPair.EMPTY is used.
		val genre = element.select("ul.readed__info li").firstOrNull()
		val flags = if (genre != null) {
			HtmlParsing.parseFlags(genre.select("a").eachText())
		} else FlagPair.EMPTY
		val title = split.firstOrNull()?.trim() ?: ""
		val altNames = split.lastOrNull()?.trim()?.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
		val coverUrl = element.selectFirst("img[data-src]")?.attr("data-src")?.let { UrlUtils.resolve(it, getBaseUrl()) } ?: ""
		val anyFlag = flags.hasAny()

		return MangaRequest(
			0L, title, altNames, coverUrl, href,
			anyFlag, flags.first, flags.second, false, config.id, null,
		)
	}

	companion object {

		/**
		 * Only direct children of dle-content carrying both classes count; a page without that
		 * container yields an empty list.
		 */
		fun filterShortReaded(document: Document): List<Element> {
			return document.getElementById("dle-content")?.children()
				?.filter { it.hasClass("readed") && it.hasClass("short") }
				.orEmpty()
		}

		/**
		 * A missing object, key or values array yields an empty list; each value supplies the
		 * option's id and display text.
		 */
		fun parseFilterOptions(json: JsonObject?, key: String): List<FilterOption> {
			return json?.getOptionalObject(key)
				?.getOptionalArray("values")
				?.jsonObjects
				?.map { obj -> FilterOption(obj.getStringOrEmpty("id"), obj.getStringOrEmpty("value"), null) }
				.orEmpty()
		}
	}
}
