package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
// st2c:
import androidx.room.CoroutinesRoom.Companion as QueryFlows
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter as ChapterProgress
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import unnamed.FeedPages as PageSource
import unnamed.MangaRepository as UserSettings
import unnamed.WhileSubscribedStart as SubscriptionPolicy

class RecentFeedStore(
    val limit: Long,
    val settings: UserSettings,
    val config: ReaderConfig,
    val preferences: FeedPreferences,
    pageSource: PageSource,
    val upstream: FeedSource,
    val fallback: FeedQuery,
) : BaseViewModel(), FeedSource, FeedQuery {

    var extras: HashMap<Any?, Any?>? = null

    val uiState = MutableStateFlow(FeedUiState())
    val pageStates = MutableStateFlow(preferences.selectedPackage)
    /**
     * Replay 1 with one extra slot and DROP_OLDEST means emitting never suspends. A burst of
     * refresh requests keeps only the newest one.
     */
    val refreshRequests = MutableSharedFlow<Unit>(1, 1, BufferOverflow.DROP_OLDEST)

    val recentRequests = ReadOnlyRequests(refreshRequests)
    val lock = ActionLock()

    val state = run {
        val pages = FlowOps.mapEach(pageSource.pages, PageTransform(2, null, this))
        val recentDao = settings.recentDao
        val recent = QueryFlows.observe(recentDao.database, false, arrayOf("recent"), RecentQuery(limit, recentDao, 0))
        val merged = CombinedFlow(pages, recent, StateMerge(this, null, 0))
        val filtered = CombinedFlow(merged, pageStates, FilterMerge(3, null, 1))
        SharingOps.shareAsState(
            CombinedFlow(filtered, uiState, StateMerge(this, null, 1)),
            KotlinSupport.plus(ViewModelScopes.scopeOf(this), AppDispatchers.background),
            SubscriptionPolicy(5000L, Long.MAX_VALUE),
            FeedUiState(),
        )
    }

    override fun flowAt(limit: Long) = upstream.flowAt(limit)

    override fun query(key: FeedKey, items: List<*>, sink: ResultSink): Any? = fallback.query(key, items, sink)

    /**
     * Retries the compare-and-set until the copy is applied to the exact value it was built from,
     * so concurrent changes to other fields survive.
     */
    fun finishRefresh() {
        var current: FeedUiState
        do {
            current = uiState.value
        } while (!uiState.compareAndSet(current, current.copy(phase = FeedPhase.IDLE, refreshing = false)))
    }

    suspend fun loadSnapshot(): Any? {
        val snapshot = settings.findSnapshot(limit)
        if (snapshot != null) {
            return FeedMappers.toModel(snapshot)
        }
        return null
    }

    suspend fun saveProgress(progress: ReadingProgress, items: ArrayList<ChapterProgress>) {
        val updated = ReadingProgress.withItems(progress, items)
        settings.storeProgress(FeedMappers.toEntity(updated))
        val chapters = updated.chapters
        val tracked = chapters.filter { it.isTracked }
        // The 0.99999 threshold counts a fraction that rounds just below 1 as finished.
        val finished = tracked.filter { it.readFraction >= 0.99999f }
        val partial = ListUtils2.without(ListUtils2.toSet(finished), tracked)
        // -1 marks a feed without measurable progress
        val progressValue = if (chapters.isNotEmpty() && (finished.isNotEmpty() || partial.isNotEmpty())) {
            // Untracked chapters still count in the divisor. Example: 4 chapters, one finished,
            // one tracked at 0.5, gives share 0.25 and 0.25 + 0.125 = 0.375.
            val share = 1.0f / chapters.size
            val finishedShare = finished.size * share
            partial.map { it.readFraction * share }.sum() + finishedShare
        } else {
            -1.0f
        }
        settings.updateProgress(limit, progressValue)
        val stats = settings.statsDao.find(limit)
        if (stats != null) {
            // Replaces the unread count with the number of new items. Nothing is written when no
            // stats row exists for this limit.
            val newCount = items.count { it.isNew }
            settings.saveStats(stats.copy(unreadCount = newCount))
        }
    }
}

// st2c: the names RecentFeedStore uses for the manga repository's members, and its small helpers.

/** The DAO of the recent table (the repository holds it as chapterDao). */
private val UserSettings.recentDao: RecentDao
    get() = chapterDao

private val RecentDao.database: RoomDatabase
    get() = db

/** The stored info row of the manga, unfiltered (the row its progress is written back to). */
private suspend fun UserSettings.findSnapshot(mangaId: Long) = findChapter(mangaId)

private suspend fun UserSettings.storeProgress(entity: ChapterList) = saveManga(entity)

/** The favourites DAO: a favourite's new-chapters count is the unread count the store replaces. */
private val UserSettings.statsDao: FavoritesDao
    get() = favoritesDao

private suspend fun FavoritesDao.find(mangaId: Long) = readFavoriteMangaByMangaId(mangaId)

private fun FavoriteMangaEntity.copy(unreadCount: Int) = copy(newChaptersCount = unreadCount)

private suspend fun UserSettings.saveStats(stats: FavoriteMangaEntity) = favoritesDao.updateFavoriteManga(stats)

private val ChapterProgress.isTracked: Boolean
    get() = isRead()

private val ChapterProgress.readFraction: Float
    get() = progress

/** Room's flow of a query callable (CoroutinesRoom.createFlow). */
private fun <R> QueryFlows.observe(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>) =
    createFlow(db, inTransaction, tableNames, callable)

/** The manga's row of the recent table (null when it was never read). */
private fun RecentQuery(mangaId: Long, dao: RecentDao, kind: Int) = Callable<Any?> {
    performBlocking(dao.db, true, false) { connection ->
        val stmt = connection.prepare("SELECT * FROM recent WHERE manga_id = ?")
        try {
            stmt.bindLong(1, mangaId)
            if (stmt.step()) dao.readRecent(stmt) else null
        } finally {
            stmt.close()
        }
    }
}

/** The read-only view of the refresh requests (kotlinx's ReadonlySharedFlow is internal: asSharedFlow). */
private fun ReadOnlyRequests(requests: MutableSharedFlow<Unit>) = requests.asSharedFlow()

/** The store's lock; nothing in the files takes it. */
private fun ActionLock() = Mutex()

/**
 * The lambdas the state is built with: the page mapping (kind 2), the state merges (kinds 0, 1) and the
 * filter merge. Their bodies are not in the files, so they give null.
 */
private fun PageTransform(kind: Int, completion: Continuation2?, store: RecentFeedStore) = NullLambda

private fun StateMerge(store: RecentFeedStore, completion: Continuation2?, kind: Int) = NullLambda

private fun FilterMerge(kind: Int, completion: Continuation2?, step: Int) = NullLambda

private object NullLambda : Function2<Any?, Continuation<Any?>, Any?>, Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? = null

    override fun invoke(first: Any?, second: Any?, completion: Continuation<Any?>): Any? = null
}
