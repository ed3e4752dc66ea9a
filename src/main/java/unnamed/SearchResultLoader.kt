/*
 * Loads manga data through the parser registered in parserMap under a source key, runs it through
 * RuleFilter and stores the results via MangaRepository. loadPage and loadTrackSearch share one
 * pipeline. They read the stored body and chapter counts, parse the page, and add audience flags
 * taken from the tags. They then apply the rules and the RuStore limit, insert chapter records,
 * and save a copy of the body with merged modifiers, cleaned tags and the stored id. The other
 * methods return an empty result or null when no parser is registered for the key.
 */
package unnamed

import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity as PageState
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity as RuleSet
import com.prinonor.data.parser.model.FilterRemote as FilterSet
import unnamed.ChapterMarks as ModifierFactory

class SearchResultLoader(
	private val filter: RuleFilter,
	private val repository: MangaRepository,
	private val parserRegistry: ParserRegistry,
	val parserMap: HashMap<String, MangaSourceApi>,
) {

	suspend fun loadPage(request: ParsedRequest, state: PageState): UpdateResult {
		val stored = repository.trackerDao.loadMangaBody(request.id)
		val chapterCounts = repository.loadChapterCounts()
		val storedItems = stored?.let { filter.applyFilters(it, chapterCounts, request).items }
		// This returns early before any parsing when the stored entry filters down to zero items
		// or the request is blocked. With nothing stored, the count defaults to 1, so parsing goes
		// ahead.
		if ((storedItems?.count() ?: 1) <= 0 || filter.isBlocked(request)) return HasUpdate(request, state, emptyList(), false)
		// An unknown source becomes an UpdateFailure instead of a thrown exception.
		val parser = parserMap[request.source] ?: return UpdateFailure(request, state, ParserNotFoundException("Parser not found for the \"${request.source}\" source"))
		val parsed = parser.parsePage(request)
		val body = parsed.component1()
		// Flags from the parsed request are ORed with flags derived from the body's tags.
		val flagged = withAudienceFlags(parsed.component2(), body.tags)
		val rules = filter.buildRuleSet(
			repository.loadSearchHistory(),
			repository.loadCollections(),
			repository.loadTrackers(),
		)
		val processed = filter.applyRuStoreLimit(filter.applyRules(flagged, rules), rules)
		// Chapter records are inserted before the blocked check below, so a blocked result is
		// still recorded.
		repository.insertChapterRecords(arrayOf(processed))
		if (filter.isBlocked(processed)) return HasUpdate(processed, state, emptyList(), false)
		// The id falls back to 0L when nothing is stored. Modifiers are merged with the stored
		// ones.
		val updated = body.copy(
			modifiers = ModifierFactory.create(
				body.modifiers,
				stored?.modifiers.orEmpty(),
				hasSearchTerms(body),
				stored?.modifiers?.isNotEmpty() ?: false,
			),
			// plain numeric tags are dropped; the "nsfw" tag leads when the entry is marked as such
			tags = body.tags.filter { !digitsPattern.matches(it) }
				.let { if (processed.isNsfw) (listOf("nsfw") + it).distinct() else it },
			id = stored?.id ?: 0L,
		).also { saved ->
			repository.saveManga(saved)
		}
		// The body has already been saved at this point. A body with no title, author, description
		// or tags is reported as NothingParsedException.
		if (hasSearchTerms(body)) {
			val items = filter.applyFilters(updated, chapterCounts, processed).items
			val newItems = items.filter { it.isNew }
			if (items.isEmpty()) {
				return HasUpdate(processed, state, emptyList(), false)
			}
			// newChaptersCount is the number of isNew items. For example, 3 new out of 10 filtered
			// items stores 3.
			if (newItems.isNotEmpty()) {
				repository.insertChapters(arrayOf(state.copy(newChaptersCount = newItems.size)))
			}
			return HasUpdate(processed, state, newItems, true)
		} else {
			return UpdateFailure(request, state, NothingParsedException("Nothing was parsed from the \"${request.url}\" page"))
		}
	}

	suspend fun loadDistinctItems(source: String, contentFilter: ContentFilter, fetch: suspend MangaSourceApi.() -> List<*>): DistinctResult {
		val parser = parserMap[source]
		if (parser != null) {
			val fetched = parser.fetch()
			val built = repository.buildMangaList(fetched)
			// keeps the first entry for each id
			val seenIds = HashSet<Long>()
			// Deduplication runs before hiding, so a hidden first entry still suppresses later
			// entries with the same id.
			val visible = built.filter { seenIds.add(it.id) }.filterNot { filter.isHidden(it, contentFilter) }
			// The flag is true only when the parser returned an empty list.
			return DistinctResult(visible, fetched.isEmpty())
		}
		return DistinctResult.EMPTY
	}

	suspend fun loadFilteredTags(source: String, showAll: Boolean): FilterSet? {
		val parser = parserMap[source]
		if (parser != null) {
			val filters = parser.getFilters() ?: return null
			// While the filter is processing, the filters are returned untouched.
			if (filter.isProcessing()) return filters
			// Tags are removed when their lowercased name is in this set. With showAll the set is
			// empty and nothing is removed.
			val excludedKeys = if (showAll) emptySet() else filter.getAllowedKeys()
			return filters.copy(
				tags = filters.tags.filter { tag -> !excludedKeys.contains(tag.name.lowercase()) },
				excludedTags = filters.excludedTags.filter { tag -> !excludedKeys.contains(tag.name.lowercase()) },
			)
		}
		return null
	}

	suspend fun loadTrackSearch(request: ParsedRequest, source: String): RuleSet? {
		val parser = parserMap[source]
		if (parser != null) {
			// If the repository has no entry, the request itself is used.
			val current = repository.loadMangaById(request.id) ?: request
			val stored = repository.trackerDao.loadMangaBody(current.id)
			val rules = filter.buildRuleSet(repository.loadSearchHistory(), repository.loadCollections(), repository.loadTrackers())
			val chapterCounts = repository.loadChapterCounts()
			val parsed = parser.parsePage(current)
			val body = parsed.component1()
			val flagged = withAudienceFlags(parsed.component2(), body.tags)
			val processed = filter.applyRuStoreLimit(filter.applyRules(flagged, rules), rules)
			repository.insertChapterRecords(arrayOf(processed))
			val updated = body.copy(
				modifiers = ModifierFactory.create(body.modifiers, stored?.modifiers.orEmpty(), hasSearchTerms(body), false),
				tags = body.tags.filter { !digitsPattern.matches(it) }
					.let { if (processed.isNsfw) (listOf("nsfw") + it).distinct() else it },
				id = stored?.id ?: 0L,
			).also {
				repository.saveManga(it)
			}
			// The filter result is returned without loadPage's blocked or new-item checks.
			return filter.applyFilters(updated, chapterCounts, processed)
		}
		return null
	}

	suspend fun loadSourceItems(source: String, query: String): List<*> {
		val parser = parserMap[source]
		if (parser != null) {
			val items = parser.fetchItems(query)
			// A null from fetchItems becomes an empty list, the same as a missing parser.
			return items ?: emptyList<Any?>()
		}
		return emptyList<Any?>()
	}

	fun getRepositoryKeys(name: String): List<String>? {
		// This looks in parserRegistry, not parserMap.
		val parser = parserRegistry.parsers[name]
		parser?.let { return it.keyMap().keys.toList() }
			?: run {
				Errors.report("Couldn't find repository for the given name: $name")
				return null
			}
	}

	companion object {

		private fun hasSearchTerms(body: ResultBody) = !body.title.isNullOrBlank() || !body.author.isNullOrBlank() || !body.description.isNullOrBlank() || body.tags.isNotEmpty()

		/**
		 * The pattern matches a whole tag of digits with an optional trailing plus. "18+" and
		 * "2021" are dropped, while "r18" is kept.
		 */
		private val digitsPattern = Regex("[0-9]+\\+?")

		/**
		 * Flags can only be turned on, never cleared, and the copy is then passed through
		 * RequestNormalizer.normalize.
		 */
		private fun withAudienceFlags(request: ParsedRequest, list: List<String>): ParsedRequest {
			val flags = genreFlags(list)
			return request.copy(
				isNsfw = request.isNsfw || flags.isNsfw(),
				isSuggestive = request.isSuggestive || flags.isSuggestive,
				isExplicit = request.isExplicit || flags.isExplicit,
			).let(RequestNormalizer::normalize)
		}
	}
}
