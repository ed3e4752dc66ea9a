package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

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
