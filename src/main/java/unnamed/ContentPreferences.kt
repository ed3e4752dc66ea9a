/*
 * Tracks which adult content types the user may see on the current domain and keeps the
 * server-side profile in step with per-domain types waiting to be turned off. A single combined
 * state flow joins the session's domain, the repository's user, the stored pending-off set for the
 * domain and an outside domain flag. That flow is recomputed whenever an input changes or
 * tagsVersion is bumped after the stored set is edited. start() wires a domain watcher that
 * refetches the profile on each domain change, restores a fresh cached user and launches a
 * staleness refresh. Writes that clear pending types and push them to the server run under
 * writeMutex.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdultGenre as ResumableTask2
import unnamed.ContentAccess as ContentState
import unnamed.AccountSource as StateHolder

@OptIn(ExperimentalCoroutinesApi::class)
class ContentPreferences(
    private val settings: UserSettings,
    private val store: UserRepository,
    val cache: AdultProfileCache,
    private val session: StateHolder,
    flow: StateFlow<Boolean>,
) {
    /**
     * SupervisorJob keeps one failed child, such as the domain watcher or a refresh, from
     * cancelling the scope that also keeps the eagerly shared state running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * readMutex serialises only refreshIfStale, while writeMutex makes reading the pending set,
     * sending it and clearing it one step in setFilter and fetchTags.
     */
    private val readMutex = Mutex()
    private val writeMutex = Mutex()
    /**
     * Epoch milliseconds of the last successful fetch; 0 means never, so the first refreshIfStale
     * always fetches.
     */
    @Volatile
    private var lastSyncTime = 0L
    /**
     * Only the watcher setup is guarded, so repeated start() calls still run the cache restore and
     * a refresh.
     */
    private val started = AtomicBoolean(false)
    /**
     * The pending-off set lives in prefs, which no flow here exposes, so each edit bumps this
     * counter to make the combine below re-read it through getTags.
     */
    private val tagsVersion = MutableStateFlow(0)

    /**
     * combine waits for all four inputs to emit once, so until then readers see the default
     * ContentState(); mapLatest drops a read made for a domain that has since changed.
     */
    private val state: StateFlow<ContentState> = combine(
        session.domainFlow(),
        store.userState,
        session.domainFlow()
            .map { it?.actualDomain }
            .distinctUntilChanged()
            .combine(tagsVersion) { domain, _ -> domain }
            .mapLatest { domain -> getTags(domain) },
        flow,
    ) { _, user, pendingTags, domainIsAdult ->
        deriveState(domainIsAdult, user, pendingTags)
    }.distinctUntilChanged()
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = ContentState(),
        )
    val contentState: StateFlow<ContentState> get() = state

    /**
     * Builds a [ContentState] from the domain flag and the user's profile.
     * A content type still pending to be turned off for the domain is reported as disabled.
     */
    fun deriveState(
        domainIsAdult: Boolean,
        profile: User?,
        pendingTags: Set<ResumableTask2>,
    ): ContentState {
        // For example, hentaiEnabled true with pendingTags {HENTAI} yields a disabled hentai flag,
        // and a null profile makes all three profile flags false.
        return ContentState(
            settings.adultContentEnabled,
            domainIsAdult,
            profile != null && profile.adultEnabled,
            profile != null && profile.hentaiEnabled && !pendingTags.contains(ResumableTask2.HENTAI),
            profile != null && profile.yaoiEnabled && !pendingTags.contains(ResumableTask2.YAOI),
        )
    }

    fun start() {
        if (started.compareAndSet(false, true)) {
            // Seeded with the current domain so an emission equal to it is skipped; any change,
            // including to or from null, triggers a fetch.
            var lastDomain = session.currentDomain()?.actualDomain
            session.domainFlow()
                .onEach { domain ->
                    val domainId = domain?.actualDomain
                    if (domainId != lastDomain) {
                        lastDomain = domainId
                        fetchProfile()
                    }
                }
                .launchIn(scope)
        }

        val userFlow = store.userState
        // Restores only into an empty repository, and compareAndSet keeps a user that arrived
        // during parsing from being overwritten.
        if (userFlow.value == null) {
            // Restore the user saved by the repository while it is still fresh enough
            val prefs = store.cache.prefs
            val savedAt = prefs.get(AdultProfileCache.cachedAtKey) ?: 0L
            // A savedAt of 0 counts as nothing saved; otherwise the JSON is used only while its
            // age is at most ttlMillis.
            val json = if (savedAt != 0L &&
                Clock.System.now().toEpochMilliseconds() - savedAt <= AdultProfileCache.ttlMillis
            ) {
                prefs.get(AdultProfileCache.profileJsonKey)
            } else {
                null
            }
            val cached: User? = if (json != null) {
                // Cancellation and interruption are rethrown; any other parse failure is printed
                // and treated as no cached user.
                val parsed = try {
                    Result.success(UserMapper.fromJson(json.parseJsonObject()))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    if (e is InterruptedException) {
                        throw e
                    }
                    Result.failure(e)
                }
                parsed.exceptionOrNull()?.printStackTrace()
                parsed.getOrNull()
            } else {
                null
            }

            if (cached != null) {
                userFlow.compareAndSet(null, cached)
            }
        }

        // Launched so start() returns without waiting on the network.
        scope.launch {
            refreshIfStale()
        }
    }

    suspend fun awaitReady(): ContentState {
        start()
        // Bounds the fetch to RETRY_DELAY of one second; on timeout the current, possibly older,
        // state is returned instead.
        return withTimeoutOrNull(RETRY_DELAY) {
            fetchProfile()
            getState()
        } ?: getState()
    }

    suspend fun fetchProfile() {
        // Without a domain nothing is fetched and lastSyncTime stays unchanged.
        val domainId = session.currentDomain()?.actualDomain ?: return

        val result: Result<Result<User>> = try {
            // When fetchTags returns a user after pushing pending types, that counts as the fetch;
            // when it returns null, store.fetchUser() is used instead.
            Result.success(fetchTags(domainId)?.let { Result.success(it) } ?: store.fetchUser())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (e is InterruptedException) {
                throw e
            }
            Result.failure(e)
        }

        result.onSuccess { userResult ->
            if (userResult.isSuccess) {
                // Only success stamps the time, so after a failure the next refreshIfStale tries
                // again.
                lastSyncTime = Clock.System.now().toEpochMilliseconds()
            }
            userResult.exceptionOrNull()?.printStackTrace()
        }
        result.exceptionOrNull()?.printStackTrace()
    }

    // ── Refresh ─────────────────────────────────────────────────────────

    suspend fun refreshIfStale() {
        // Checked again under the lock so a caller that waited behind another refresh skips a
        // second fetch; STALE_AFTER is 30,000 ms.
        if (Clock.System.now().toEpochMilliseconds() - lastSyncTime < STALE_AFTER) {
            return
        }
        readMutex.withLock {
            if (Clock.System.now().toEpochMilliseconds() - lastSyncTime < STALE_AFTER) {
                return
            }
            fetchProfile()
        }
    }

    /**
     * Can lag a write until the combined flow re-emits.
     */
    fun getState(): ContentState = state.value

    suspend fun applyFilter(mode: ResumableTask2): Result<Unit> = setFilter(mode, null)

    /** Marks [mode] as pending off for the current domain and reports whether it could be synced. */
    suspend fun isAllowed(mode: ResumableTask2): Boolean {
        // Without a domain nothing is recorded and true is returned.
        val domainUrl = session.currentDomain()?.actualDomain
            ?: return true
        // Recording first and bumping the version makes the state show mode as disabled before the
        // server call finishes.
        cache.update(domainUrl) { it + mode }
        tagsVersion.update { it + 1 }
        fetchTags(domainUrl)

        // If the push succeeded the set was cleared and this returns true; if it failed mode stays
        // pending and this returns false.
        val currentMode = getTags(domainUrl)
        val isAllowed = currentMode.contains(mode).not()
        return isAllowed
    }

    /** Age-gates and enables the given [mode] (confirms 18+). */
    suspend fun isOldEnough(age: Int, mode: ResumableTask2): Result<Boolean> {
        if ((Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.year - age) < 18) {
            return Result.success(false)
        }
        // A failure from setFilter passes through unchanged.
        return setFilter(mode, true).map { true }
    }

    suspend fun setFilter(
        mode: ResumableTask2,
        enabled: Boolean?
    ): Result<Unit> = writeMutex.withLock {
        val domainService = session.currentDomain()
        val domainUrl = domainService?.actualDomain

        // pending types are turned off, the chosen one is turned on
        val allModes = getTags(domainUrl).associateWith { false } + (mode to true)

        store.buildState(
            enabled = enabled,
            hentai = allModes[ResumableTask2.HENTAI],
            yaoi = allModes[ResumableTask2.YAOI]
        ).onSuccess {
            if (domainUrl != null) {
                // Drops every key sent, including mode, only after the server accepted them.
                cache.update(domainUrl) { it - allModes.keys }
                tagsVersion.update { it + 1 }
            }
        }.map { }
    }

    // ── Persistence ─────────────────────────────────────────────────────

    fun getTags(domainUrl: String?): Set<ResumableTask2> = domainUrl?.let { domain ->
        AdultProfileCache.filterByContentType(
            cache.prefs.snapshot().get(AdultProfileCache.pendingOffKey(domain))
        )
    }.orEmpty()

    suspend fun fetchTags(selectedDomain: String): User? {
        // kotlinx Mutex is not reentrant, so this must not be called while writeMutex is already
        // held, for example from setFilter.
        return writeMutex.withLock {
            val domainTypes = getTags(selectedDomain)
            if (domainTypes.isEmpty()) return null

            // Skips the push when the domain changed since the caller read it, so one domain's
            // pending types are never sent under another.
            val isValidDomain = session.currentDomain()?.actualDomain == selectedDomain
            if (isValidDomain.not()) return null

            // For example, pending {YAOI} gives hentai = null and yaoi = false.
            val hentai = if (domainTypes.contains(ResumableTask2.HENTAI)) false else null
            val yaoi = if (domainTypes.contains(ResumableTask2.YAOI)) false else null

            val result = store.buildState(
                enabled = null,
                hentai = hentai,
                yaoi = yaoi,
            )

            result.onSuccess {
                // Removes only the types sent, so a type added meanwhile by isAllowed stays
                // pending.
                cache.update(selectedDomain) { it - domainTypes }
                tagsVersion.update { it + 1 }
            }
            result.exceptionOrNull()?.printStackTrace()
            // Returns null on failure, which sends fetchProfile to store.fetchUser().
            return result.getOrNull()
        }
    }

    // account: the account screen's sign-out drops the cached profile (ScreenViewModel.clearCache).
    fun clearProfile() = store.reset()

    companion object {
        const val DEFAULT_MODE = 0
        private val STALE_AFTER = 30.seconds.inWholeMilliseconds
        private val RETRY_DELAY = 1.seconds
    }
}
