package unnamed

import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * The members SearchViewModel2 calls on MangaRepository, over what the repository holds: its search
 * history and collections flows, its search history DAO and getMangaDetails.
 */

/** The saved searches, newest first. */
val MangaRepository.searchHistory: Flow<ImmutableList<String>>
    get() = historySearchFlow.map { rows -> rows.map { (it as HistorySearchEntity).history }.toImmutableList() }

suspend fun MangaRepository.addSearchHistory(query: String) = historyDao.insertHistorySearch(HistorySearchEntity(0, query))

/** Deletes the saved searches with this text. */
suspend fun MangaRepository.removeSearchHistory(query: String) = DbCalls.performSuspending(historyDao.db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM history_search WHERE history = ?")
    try {
        _stmt.bindText(1, query)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}

suspend fun MangaRepository.clearSearchHistory() = historyDao.deleteHistorySearch()

/** The collections, the categories a manga can be added to. */
val MangaRepository.categories: Flow<ImmutableList<Category>>
    get() = collectionsFlow.map { it.toImmutableList() }

/** The details of the manga (its filtered info row), null when none is stored. */
suspend fun MangaRepository.getMangaDetails(manga: MangaRequest): ChapterList? = getMangaDetails(manga.mangaId)
