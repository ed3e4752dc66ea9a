/*
 * Loads one manga's detail page and builds a ChapterList from it, returning the list together with
 * a copy of the request that carries the page's cover. Chapters and the creator hovercard load
 * concurrently in the given scope while the page is parsed. Both are awaited only when the
 * ChapterList is assembled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class MangaDetailsLoader(
	private val source: HtmlCatalogSource,
	private val request: MangaRequest,
) : suspend (CoroutineScope) -> Pair<ChapterList, MangaRequest> {

	override suspend fun invoke(scope: CoroutineScope): Pair<ChapterList, MangaRequest> {
		// Started before the page fetch so the chapters download alongside it; the result is
		// awaited while the ChapterList is built.
		val chaptersDeferred = scope.async {
			LoadCoroutine(source, request).run()
		}
		val pageDoc = source.fetchPage(buildUrl(
			baseUrl = source.getBaseDomain(),
			domain = SourceDefaults.DEFAULT.domain,
			path = request.url,
		)) as HtmlDocument

		// Value of the first attribute whose name is one of the creator roles.
		val attrs: HtmlElement? = pageDoc
			.selectFirst(".attrs")
			?.firstOrNull { attr ->
				attr.select(".attr-name").text().lowercase() in source.creatorRoles
			}?.selectFirst(".attr-value")

		// This is null when no creator attribute matched or it has no link, but HovercardLoader
		// still runs and receives the null.
		val hoverUrl = attrs?.selectFirst("a")?.attr("data-hovercard-url")
		val hovercard = scope.async {
			HovercardLoader(hoverUrl, source).run()
		}

		val chapterList = ChapterList(
			id = request.id,
			description = pageDoc
				.selectFirst("div[class=markdown-style text-expandable-content]")
				?.toDescriptionText()
				.orEmpty(),
			author = Attributes(
				name = attrs?.text().orEmpty(),
				info = hovercard.await() as String,
				url = attrs?.selectFirst("a")?.attr("href").orEmpty(),
			),
			translation = pageDoc
				.selectFirst(".attrs")
				?.firstOrNull { attr ->
					attr.text().startsWith("Перевод")
				}
				?.selectFirst(".attr-value")
				?.text()
				.orEmpty(),
			tags = pageDoc.select("a[class=tag fw-medium]").eachText().map { tag ->
				tag.replace("#", "")
			},
			chapters = chaptersDeferred.await() as List<Chapter>,
			title = pageDoc.select("h1.mb-1").text(),
			firstName = request.names.getOrNull(0).orEmpty(),
			secondName = request.names.getOrNull(1).orEmpty(),
		)
		// Keeps the request's existing cover when the page has no img.cover element.
		val updatedRequest = request.copy(
			coverUrl = pageDoc.selectFirst("img.cover")?.attr("src") ?: request.coverUrl,
		)
		return chapterList to updatedRequest
	}
}
