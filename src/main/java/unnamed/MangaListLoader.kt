/*
 * Loads one page of manga from a GraphQL list query, stores it through the repository and returns
 * the visible items with a cursor for the next page. Label keys from the normalized filter set
 * drive both the query's include list and a cursor prefix, so a cursor only continues the label
 * set it came from. Each returned edge becomes a MangaItem with a chosen title, content flags and
 * a filter verdict. The items are then saved, and the ids the save returns are attached, after
 * which entries in the Hidden state are dropped.
 */
package unnamed

import java.util.LinkedHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class MangaListLoader(
	httpClient: HttpClient2,
	userSettings: UserSettings,
	val api: MangaRepository,
	val filter: RuleFilter,
) {

	val client: GraphqlClient = GraphqlClient(httpClient, userSettings)
	val settings = client.entry as DefaultEntry

	suspend fun loadMangaList(filterSet: FilterSet, query: String?): MangaPage {
		val tags = api.loadSearchHistory()
		val sortOrder = filter.collectStates(tags, api.loadFilterEntries(), emptyList())
		val normalized = normalizeFilterSet(filterSet)
		// Keys are deduplicated and sorted so the same label set always yields the same prefix;
		// for example, keys b, a, a give "a,b|".
		val prefixes = (normalized.tags + normalized.extraTags)
			.map { it.key }
			.distinct()
			.sorted()
		// With prefix "a,b|", a query of "a,b|XYZ" resumes after XYZ, while a query made under
		// other labels, or a null query, starts from the first page.
		val prefix = prefixes
			.joinToString(",", postfix = "|")
		// A cursor is only reused when it was issued for the same label set
		val after = query
			?.takeIf { it.startsWith(prefix) }
			?.removePrefix(prefix)
		val args = LinkedHashMap<String, JsonElement>()
		if (after != null) {
			putJsonString(after, args, "after")
		}
		args["first"] = JsonPrimitive(30)
		val labelArgs = LinkedHashMap<String, JsonElement>()
		labelArgs["include"] = JsonArray(prefixes.map { JsonPrimitive(it) })
		labelArgs["exclude"] = JsonArray(listOf(JsonPrimitive("hentai")))
		args["label"] = JsonObject(labelArgs)
		val response = client.execute(GraphqlQueries.MANGA_LIST, JsonObject(args))
		val mangas = response?.getObjectOrNull("mangas")
		// A cursor is returned only when hasNextPage is true, and it carries the prefix so it can
		// be matched on the next call.
		val nextCursor = mangas?.getObjectOrNull("pageInfo")
			?.takeIf { it.getBooleanOrDefault("hasNextPage", false) }
			?.getStringOrNull("endCursor")
			?.let { prefix + it }
		val mangaList = mangas?.getArrayOrNull("edges")?.asObjectList()?.mapNotNull { edge ->
			val node = edge.getObjectOrNull("node") ?: return@mapNotNull null
			val slug = node.getString("slug").trim().nullIfEmpty() ?: return@mapNotNull null
			val altTitles = node.getObjectOrNull("originalName")
				?.getString("content")
				?.trim()
				?.nullIfEmpty()
				?.let { listOf(it) }
				?: emptyList()
			val titles = node.getArrayOrNull("titles")
			// An edge gets its title from the RU title, then the EN title, then the original name,
			// and is skipped if it has none.
			val title = findLocalizedTitle(titles, "RU")
				?: findLocalizedTitle(titles, "EN")
				?: altTitles.firstOrNull()
				?: return@mapNotNull null
			// Only labels with an RU title are kept.
			val labels = node.getArrayOrNull("labels")
				?.asObjectList()
				?.mapNotNull { findLocalizedTitle(it.getArrayOrNull("titles"), "RU") }
				?: emptyList()
			val flags = detectContentFlags(labels)
			val isExplicit = flags.isExplicit || node.getString("rating") == "EXPLICIT"
			val isMature = flags.isMature
			val (isFiltered, filterReason) = filter.evaluate(title, slug, altTitles, sortOrder)
			val coverUrl = node.getObjectOrNull("cover")
				?.getObjectOrNull("original")
				?.getStringOrNull("url")
				?: ""
			val isNsfw = isExplicit || isMature || node.getBooleanOrDefault("containExplicitThemes", false)
			// Tags are capped at ten labels, and the id here is replaced by the one returned from
			// saveEntries.
			MangaItem(
				0L,
				title,
				altTitles,
				coverUrl,
				slug,
				isNsfw,
				isExplicit,
				isMature,
				isFiltered,
				labels.take(10),
				settings.id,
				filterReason,
			)
		} ?: emptyList()
		val entities = mangaList.map { manga ->
			MangaEntity(
				manga.id,
				manga.title,
				manga.altTitles,
				manga.coverUrl,
				manga.slug,
				manga.isNsfw,
				manga.isExplicit,
				manga.isMature,
				manga.isFiltered,
				manga.source,
				manga.filterReason,
			)
		}
		val saved = api.saveEntries(entities)
		// Saved entities are matched by index, so saveEntries must return one entity per input in
		// the same order. Hidden entries are dropped, so a page can hold fewer items than edges.
		val items = mangaList.mapIndexedNotNull { index, manga ->
			val entity = saved[index]
			if (filter.hasState(entity, EntryState.Hidden)) {
				null
			} else {
				MangaItem(
					entity.id,
					manga.title,
					manga.altTitles,
					manga.coverUrl,
					manga.slug,
					manga.isNsfw,
					manga.isExplicit,
					manga.isMature,
					manga.isFiltered,
					manga.tags,
					manga.source,
					manga.filterReason,
				)
			}
		}
		return MangaPage(nextCursor, items)
	}

}
