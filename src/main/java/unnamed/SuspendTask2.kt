package unnamed

import android.util.Log
import androidx.room.CoroutinesRoom.Companion.createFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import unnamed.ActionSink as ActionHandler
// st2c:
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import java.util.concurrent.Callable
import unnamed.PageCombine as PageTransform

/**
 * kind picks the invokeSuspend branch and the type source must have: 0 ContentPreferences, 1
 * ActionTarget, 2 RecentFeedStore, 3 SearchViewModel, 4 HistoryViewModel, other SessionSource.
 */
class SuspendTask2(val kind: Byte, val source: Any?) : suspend (Any?, Any?) -> Any? {
    var savedInput: Any? = null
    var savedParam: Any? = null

    constructor(sessionSource: SessionSource) : this(5, sessionSource)

    /** The kind constructor SearchViewModel uses (kind 3): completion, then the view model. */
    constructor(kind: Byte, completion: Continuation2?, source: Any?) : this(kind, source)

    constructor(sink: ActionHandler, preview: ActionTarget) : this(1, preview) {
        savedParam = sink
    }

    /**
     * Each call runs on a new task so one call's saved input and parameter never reach another;
     * first is the collector, or the ActionScope for kind 1.
     */
    override suspend operator fun invoke(first: Any?, second: Any?): Any? {
        val task = when (kind.toInt()) {
            0 -> SuspendTask2(0, source as ContentPreferences).also { it.savedParam = second }
            // The handler comes from this instance; second is ignored for kind 1.
            1 -> SuspendTask2(savedParam as ActionHandler, source as ActionTarget)
            2 -> SuspendTask2(2, source as RecentFeedStore).also { it.savedParam = second }
            3 -> SuspendTask2(3, source as SearchViewModel).also { it.savedParam = second }
            4 -> SuspendTask2(4, source as HistoryViewModel).also { it.savedParam = second }
            else -> SuspendTask2(source as SessionSource).also { it.savedParam = second as Throwable }
        }
        task.savedInput = first
        return task.invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(input: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val flow = savedInput as FlowCollector<Any?>
                val key = savedParam as String?
                val upstream: Flow<Any?> = if (key != null) {
                    val prefs = source as ContentPreferences
                    val repository = prefs.repository
                    val prefKey = PreferenceRepository.keyOf(key)
                    val changes = repository.source.changes
                    val keyed = distinctFlow(MappedFlow(changes, prefKey, 8))
                    distinctFlow(MappedFlow(keyed, repository, 10))
                } else ColdFlow(DefaultLocale.current, 2)
                // Fields are dropped before emitAll, which suspends while upstream runs, so the
                // task stops holding them.
                savedInput = null
                savedParam = null
                return flow.emitAll(upstream)
            }

            1 -> {
                val event = savedInput as ActionScope
                val sink = savedParam as ActionHandler
                val preview = source as ActionTarget
                val flow1 = ActionBinding(preview, event, 4)
                sink.invoke(flow1)
                return Unit
            }

            2 -> {
                val flow = savedInput as FlowCollector<Any?>
                val prefs = source as RecentFeedStore
                val upstream: Flow<Any?> = prefs.upstream.flowAt(prefs.delayMs)
                savedInput = null
                savedParam = null
                return flow.emitAll(upstream)
            }

            3 -> {
                val prefs = (source as SearchViewModel).mangaRepository
                val flow = savedInput as FlowCollector<Any?>
                val query = savedParam as ChaptersRequest
                val page = query.page
                val needle = query.text
                val pageSize = 120
                // 120 rows per page, e.g. page 2 starts at offset 240.
                val offset = page * pageSize
                // A blank tag means no tag filter.
                val type = query.tag.takeIf(String::isNotBlank)
                val sort = query.sortOrder
                val filter = query.filter
                val queryObj = prefs.buildFavoritesQuery(
                    needle,
                    type,
                    offset,
                    sort,
                    filter
                )
                val results = createFlow(
                    prefs.searchDao.database,
                    false,
                    arrayOf("favorites", "manga"),
                    QueryCallable(queryObj.sql as String, queryObj, prefs.searchDao, 15)
                )
                // The count is built from text and tag only, so the total ignores offset, sort and
                // filter.
                val countQuery = prefs.buildFavoritesQuery(
                    needle,
                    type
                )
                val totals = createFlow(
                    prefs.searchDao.database,
                    false,
                    arrayOf("favorites", "manga"),
                    CountCallable(countQuery.sql as String, countQuery, 2)
                )
                val transform = PageTransform(offset, null, 0)
                savedInput = null
                savedParam = null
                // combine pairs the latest page with the latest total whenever either one emits.
                return flow.emitAll(combine(results, totals, transform))
            }

            4 -> {
                val prefs = (source as HistoryViewModel).mangaRepository
                val flow = savedInput as FlowCollector<Any?>
                val pair = savedParam as RecentPageKey
                val page = (pair.page as Number).toInt()
                val size = pair.flag as Boolean
                val pageSize = 30
                // 30 rows per page, e.g. page 3 starts at offset 90.
                val offset = page * pageSize

                val results = createFlow(
                    prefs.recentDao.database,
                    true,
                    arrayOf("manga", "recent"),
                    RecentQueryCallable(size, offset, prefs.recentDao)
                )
                val totals = createFlow(
                    prefs.recentDao.database,
                    false,
                    arrayOf("recent", "manga"),
                    RecentCountCallable(2, size)
                )
                val transform = PageTransform(offset, null, 1)
                savedInput = null
                savedParam = null
                return flow.emitAll(combine(results, totals, transform))
            }

            else -> {
                // Emits a fallback session when the session datastore failed to initialize
                val flow = savedInput as FlowCollector<Any?>
                val preview = savedParam as Throwable
                // Built from factory.create(null) so collectors still get a session when the
                // datastore failed.
                val fallback = (source as SessionSource).factory.create(null)
                val local = SessionRecord(fallback, null, null)
                Log.d(
                    "FirebaseSessions",
                    "Init session datastore failed with exception message: " + preview.message + ". Emit fallback session " + fallback.id
                )
                savedInput = null
                // Emits exactly one record, then returns.
                return flow.emit(local)
            }
        }
    }
}

/**
 * Kind 2's delay: the store's one Long, the limit it hands to upstream.flowAt in its own flowAt too.
 */
private val RecentFeedStore.delayMs: Long
    get() = limit

// st2c: the names kinds 0, 3 and 4 read under other names, and the query callables of kinds 3 and 4.

/** Kind 0's repository: the preferences' profile cache, which keeps the pending-off types per domain. */
private val ContentPreferences.repository: AdultProfileCache
    get() = cache

/** The cache's preference store. */
private val AdultProfileCache.source: DataStore<Preferences>
    get() = store.mutex

/** Every stored snapshot of the preferences. */
private val DataStore<Preferences>.changes: Flow<Preferences>
    get() = data

private val DownloadDao.database: RoomDatabase
    get() = db

/** The DAO of the recent table (MangaRepository holds it as chapterDao). */
private val MangaRepository.recentDao: RecentDao
    get() = chapterDao

private val RecentDao.database: RoomDatabase
    get() = db

/** Kind 4's request: the page and the flag, as a pair. */
private typealias RecentPageKey = Pair

private val Pair.page: Any?
    get() = first

private val Pair.flag: Any?
    get() = second

/** Kind 3's page: the manga rows (m.*) of the built favourites query, run as Room's query callables run. */
private fun QueryCallable(sql: String, query: SqlQuery, dao: DownloadDao, kind: Int) = Callable<Any?> {
    performBlocking(dao.db, true, false) { connection ->
        val stmt = connection.prepare(sql)
        try {
            query.getBindingFunction()(stmt)
            val rows = mutableListOf<Any?>()
            while (stmt.step()) {
                rows.add(MangaDao.readManga(stmt))
            }
            rows
        } finally {
            stmt.close()
        }
    }
}

/**
 * Kind 3's total. It gets the count query but no database to run it on, and its body is not in the
 * files: it gives null.
 */
private fun CountCallable(sql: String, query: SqlQuery, kind: Int) = Callable<Any?> { null }

/** Kind 4's page of the recent table and its total: their bodies are not in the files, they give null. */
private fun RecentQueryCallable(flag: Boolean, offset: Int, dao: RecentDao) = Callable<Any?> { null }

private fun RecentCountCallable(kind: Int, flag: Boolean) = Callable<Any?> { null }
