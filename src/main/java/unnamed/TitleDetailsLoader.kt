/*
 * Imports one title by combining two concurrent fetches in the given scope: an async SourceTask
 * started first, and a GET of the title page built from the base URL, titlePath and request URL.
 * invokeSuspend resumes at label 1 after the page request, at 2 after parsing the document and at
 * 3 after awaiting the async result. Each phase saves its locals into the fields that the next
 * label reloads. The page's Date header fixes the reference time for chapter dates, and titles,
 * alternative names, description, cast, status and tags come from fixed CSS selectors. The result
 * pairs a ChapterList with a copy of the request carrying merged names and a cover.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Loads manga details (titles, author, description, tags, status, chapters) from a reader source.
 */
class TitleDetailsLoader(
    val readerSource: MangaReaderSource,
    val importMangaRequest: ImportMangaRequest,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Invokable2 {
    /**
     * The async SourceTask result; kept across labels 1 and 2 and awaited in phase 3.
     */
    var detailsDeferred: DeferredResult? = null
    lateinit var lastUpdate: Timestamp
    lateinit var mainPageDoc: HtmlDocument
    lateinit var ruTitle: String
    lateinit var enTitle: String
    var altTitles: Any? = null
    lateinit var authorName: String
    lateinit var mangaDescription: String
    var castInfo: CastInfo? = null
    lateinit var publishStatus: String
    var genreTags: Any? = null
    /**
     * Resume point, 0 through 3; any other value fails with an illegal-state error.
     */
    var label: Byte = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val loader = TitleDetailsLoader(readerSource, importMangaRequest, completion)
        // The LaunchScope is needed only by label 0 to start the async task.
        loader.scope = value
        return loader
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as TitleDetailsLoader).invokeSuspend(Unit)
    }

    /**
     * Main entry point for fetching and parsing title metadata.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        // Null on every resume because each phase clears the field before suspending.
        val scope = this.scope as LaunchScope?
        val resumeLabel = label.toInt()
        val readerSource = this.readerSource
        val importMangaRequest = this.importMangaRequest
        val suspended = COROUTINE_SUSPENDED

        var deferred: DeferredResult? = null
        var response: Any? = null
        var document: Any? = null
        var related: Any? = null
        lateinit var updated: Timestamp
        lateinit var doc: HtmlDocument
        lateinit var title: String
        lateinit var originalTitle: String
        lateinit var alternatives: List<String>
        lateinit var firstAlternative: String
        lateinit var description: String
        var cast: CastInfo? = null
        lateinit var status: String
        lateinit var genres: List<*>

        when (resumeLabel) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Started before the page request so that both fetches run at the same time.
                deferred = Coroutines.async(scope, null, SourceTask(readerSource, importMangaRequest, null, 19), 3)
                val client = readerSource.httpClient
                val url = UrlBuilder.join(readerSource.baseUrl(), readerSource.settings.titlePath, importMangaRequest.url)
                val settings = readerSource.settings
                // The deferred and label are saved before the GET, so a suspended request resumes
                // at label 1 with the response as the result.
                this.scope = null
                detailsDeferred = deferred
                label = 1
                response = PageClient.get(client, url, settings, null, null, this, 12)
                if (response === suspended) {
                    return suspended
                }
            }
            1 -> {
                deferred = detailsDeferred
                ResultChecks.throwOnFailure(result)
                response = result
            }
            2 -> {
                updated = lastUpdate
                deferred = detailsDeferred
                ResultChecks.throwOnFailure(result)
                document = result
            }
            3 -> {
                genres = genreTags as List<*>
                status = publishStatus
                cast = castInfo
                description = mangaDescription
                firstAlternative = authorName
                alternatives = altTitles as List<String>
                originalTitle = enTitle
                title = ruTitle
                doc = mainPageDoc
                updated = lastUpdate
                ResultChecks.throwOnFailure(result)
                related = result
            }
            else -> {
                StateFailures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Labels 0 and 1 continue here; labels 2 and 3 skip the work already done and use the
        // values restored above.
        if (resumeLabel < 2) {
            val page = response as PageResponse
            // The server's Date header is the reference time for relative chapter dates.
            val dateHeader = page.headers()["Date"]
            if (dateHeader != null) {
                // A Date header that fails to parse as RFC 1123 falls back to the current system
                // time, as does a missing header.
                updated = runCatching {
                    ParsedDateTime.toInstant(HttpDateFormat.RFC_1123.parse(dateHeader.trim()) as ParsedDateTime)
                }.getOrNull() ?: ClockSource.SYSTEM.now()
            } else {
                updated = ClockSource.SYSTEM.now()
            }
            this.scope = null
            detailsDeferred = deferred
            lastUpdate = updated
            label = 2
            document = ResponseParsing.parseDocument(page, this)
            if (document === suspended) {
                return suspended
            }
        }

        // Parsing runs once, for labels 0 to 2; label 3 reuses the values reloaded from fields.
        if (resumeLabel < 3) {
            doc = document as HtmlDocument

            // Parse Russian title
            title = doc.select("div[class=titleBar]")
                .select("h1")
                .select("span.rus-name")
                .text()

            // Parse English title
            originalTitle = doc.select("div[class=titleBar]")
                .select("h1")
                .select("span.name")
                .text()

            // Parse alternative names
            val headline = doc.selectFirst("span.alternativeHeadline")
            val headlineText = headline?.text()
            // Splitting on ", " then trimming and dropping blanks turns "A, B, " into A and B; a
            // missing headline gives an empty list.
            alternatives = if (headline != null && headlineText != null) {
                headlineText.split(", ")
                    .map { it.trim() }
                    .filter { !it.isBlank() }
            } else {
                emptyList()
            }

            // The first alternative name, or an empty string when there is none.
            firstAlternative = alternatives.firstOrNull() ?: ""

            // Parse description
            description = ""
            val descriptionElement = doc.selectFirst("div[class=prgrph]")
            // The description stays empty when the element is missing or parseText returns null.
            if (descriptionElement != null) {
                val text = EditorHelper.parseText(descriptionElement)
                if (text != null) {
                    description = text
                }
            }

            // Parse info block
            val infoBlock = doc.selectFirst("div[class=b-entry-info]")
            // Null when the info block is missing; cast parsing then gets null, status takes its
            // default text and genres become an empty list.
            val infoItems = infoBlock?.children()

            // Parse cast
            cast = EditorHelper.parseCast(
                infoItems?.firstOrNull { element ->
                    element.text().startsWith("Автор")
                },
                readerSource.baseUrl()
            )

            // Parse status
            status = infoItems
                ?.firstOrNull { element -> element.text().startsWith("Статус") }
                ?.text()
                ?.substringAfter(":")
                ?: "Неизвестно"

            // Parse genres/tags
            genres = infoItems
                ?.firstOrNull { element -> element.text().startsWith("Жанры") }
                ?.selectFirst("ul[class=tagList]")
                ?.run {
                    // Each tag keeps only the text after the first "# ", so "# Action" becomes
                    // Action; text without that marker is kept whole.
                    select("a.tag")
                        .eachText()
                        .map { it.substringAfter("# ") }
                }
                ?: emptyList<String>()

            // Every parsed value is saved before awaiting, since label 3 reloads them all from
            // these fields.
            this.scope = null
            detailsDeferred = null
            lastUpdate = updated
            mainPageDoc = doc
            ruTitle = title
            enTitle = originalTitle
            altTitles = alternatives
            authorName = firstAlternative
            mangaDescription = description
            castInfo = cast
            publishStatus = status
            genreTags = genres
            label = 3
            // Labels 0 to 2 always arrive here with the deferred restored, so it is non-null.
            related = deferred!!.await(this)
            if (related === suspended) {
                return suspended
            }
        }

        // Prefer the separately loaded genres when there are any.
        val relatedCollection = related as Collection<*>
        // The awaited result must be a Collection, and whichever collection is chosen must also be
        // a List.
        val genreList = (if (!relatedCollection.isEmpty()) relatedCollection else genres) as List<*>

        // Without the chapter list element the title gets no chapters.
        val chapterListElement = doc.selectFirst("ul[class=chlist]")
        val chapters = if (chapterListElement != null) {
            chapterListElement.children().map { item ->
                val url = UrlUtils.toAbsolute(UrlUtils.normalize(item.select("a").attr("href"), "/"), readerSource.baseUrl())
                // The chapter id is derived from the source and the absolute chapter URL.
                val chapterId = IdHashing.chapterId(readerSource, url)
                val name = item.select("a").text()
                val dateElement = item.selectFirst("span.date")
                val dateText = dateElement?.text()
                var date: Timestamp?
                if (dateElement != null && dateText != null) {
                    // Relative dates are resolved in the system default time zone.
                    val zone = TimeZones.currentSystemDefault()
                    // Dates given as a day word plus time are resolved relative to the page's Date header.
                    date = runCatching {
                        // The pattern's groups 1 to 3 are read as the day word, hour and minute.
                        val match = ChapterDates.TIME_PATTERN.find(dateText.trim())
                        if (match == null) {
                            null
                        } else {
                            val day = match.groupValues()[1] as String
                            val hour = match.groupValues()[2] as String
                            val minute = match.groupValues()[3] as String
                            var localDate = DateTimes.toLocalDateTime(updated, zone).date()
                            // With day word "вчера" (any case), hour 14 and minute 5, the result
                            // is 14:05 one day before the Date header's local date; any other day
                            // word keeps that date.
                            if (day.equals("вчера", ignoreCase = true)) {
                                localDate = Dates.plus(localDate, -1L, DateUnits.DAY)
                            }
                            DateTimes.toInstant(
                                LocalDateTimeValue(localDate, LocalTimeValue(hour.toInt(), minute.toInt(), 0, 0)),
                                zone
                            )
                        }
                    }.getOrNull()
                    // Used when the pattern finds no match or building the time throws.
                    if (date == null) {
                        date = ChapterDates.parseFallback(dateText, zone)
                    }
                } else {
                    // A chapter without a date element gets no date.
                    date = null
                }
                ChapterEntry(chapterId, name, url, false, false, false, null, 0.0F, 0, date, 504)
            }
        } else {
            emptyList()
        }

        // The request's names come first, then parsed alternatives; blanks are dropped and
        // duplicates removed, keeping first-seen order.
        val names = (importMangaRequest.altNames as Collection<String>)
            .plus(alternatives)
            .filter { !it.isBlank() }
            .toSet()
            .toList()

        // The poster's src made absolute is preferred; a missing poster or unresolvable URL keeps
        // the request's cover.
        val posterImage = doc.selectFirst("div[class=c-poster]")?.selectFirst("img")
        val cover = posterImage?.let { UrlUtils.toAbsoluteOrNull(it.attr("src"), readerSource.baseUrl()) }
            ?: importMangaRequest.coverUrl

        val details = ChapterList(
            importMangaRequest.id, description, cast, status, genreList, chapters,
            title, originalTitle, firstAlternative
        )
        // The returned request carries the merged names and chosen cover.
        val updatedRequest = ImportMangaRequest.copy(
            this.importMangaRequest, 0L, names, cover,
            false, false, false, false, false, false, 0.0F, null, 16371
        )
        return Pair(details, updatedRequest)
    }
}
