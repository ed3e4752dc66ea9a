/*
 * Android ViewModel that drives a card-by-card filter screen. All screen state lives in one
 * MutableStateFlow that every writer changes through compareAndSet retry loops. init loads the
 * saved filter name, binds the error resources and starts an initial refresh. scheduleCompile
 * advances through the cards, records a compilation time in the settings store at the end of the
 * list, and launches a follow-up task. onCleared writes the filter name back to settings.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
// tinder: FilterViewModel's names (unnamed/tinder/TinderFeedNames.kt); the same names mean other things elsewhere.
import unnamed.SubscriptionRepository as ValidationHelper
import unnamed.tinder.FeedErrors as Resources2
import unnamed.tinder.AdvanceTask
import unnamed.tinder.Checks
import unnamed.tinder.ConfigKey
import unnamed.tinder.Continuation2
import unnamed.tinder.Continuation3
import unnamed.tinder.CoroutineTaskRunner
import unnamed.tinder.DatabaseCalls
import unnamed.tinder.FilterCard
import unnamed.tinder.FilterPresets
import unnamed.tinder.FilterSelection
import unnamed.tinder.FilterUiState
import unnamed.tinder.FlowTransform
import unnamed.tinder.ListUtils2
import unnamed.tinder.MangaDaoQuery
import unnamed.tinder.NotificationFetcher
import unnamed.tinder.RefreshTask
import unnamed.tinder.StateValue
import unnamed.tinder.SubscriptionViewModelDefaults
import unnamed.tinder.ValidationStatus
import unnamed.tinder.changes
import unnamed.tinder.dao
import unnamed.tinder.id
import unnamed.tinder.path
import unnamed.tinder.post
import unnamed.tinder.put
import unnamed.tinder.savedFilterName
import unnamed.tinder.snapshot
import unnamed.tinder.toImmutable
import unnamed.tinder.toMutable

/**
 * hh is used only in init, for its status flow.
 */
class FilterViewModel(
    val repository: MangaRepository,
    val settings: DomainResolver,
    val parser: SearchResultLoader,
    val filterRepository: MangaListLoader,
    hh: ValidationHelper,
    val resources: Resources2
) : ViewModel() {

    /**
     * Single source of truth for the screen; writers copy the current value and retry
     * compareAndSet so concurrent updates are not lost.
     */
    val uiState: MutableStateFlow<FilterUiState>
    var compileJob: Job? = null
    var job: Job? = null
    val events: StateFlow<FilterUiState>
    /**
     * Replay 1, extra buffer 1 and DROP_OLDEST, so emitting never suspends and a late collector
     * still gets the newest filter.
     */
    val pendingFilter: MutableSharedFlow<FilterSet>
    var filter: FilterSet? = null
    val eventFlow: SharedFlow<FilterSet>
    val cache: LinkedHashMap<Int, List<String>>
    /**
     * Read from settings in init and written back in onCleared, so it carries over to the next
     * instance.
     */
    var filterName: String?
    var updateJob: Job? = null
    var pendingSelection: FilterSelection? = null

    /**
     * uiState must be assigned before update(false) runs at the end, because update reads and
     * writes it.
     */
    init {
        val a = hh.status
        // The cast throws ClassCastException if the status flow holds anything other than a
        // ValidationStatus.
        val aa = a.value as ValidationStatus
        val e = SubscriptionViewModelDefaults.EMPTY
        // The first state starts from the empty defaults at position 0, with the current
        // validation status.
        this.uiState = MutableStateFlow(FilterUiState(e, 0, false, aa, false, null, 0L, null, false))
        this.events = this.uiState.asStateFlow()
        this.pendingFilter = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
        this.eventFlow = this.pendingFilter.asSharedFlow()
        this.filterName = settings.savedFilterName
        this.cache = LinkedHashMap()
        resources.bind(viewModelScope, Continuation2(this, 0))
        val zp = Continuation3(0, null, this)
        FlowTransform(a, zp, 2).launchIn(viewModelScope)
        update(false)
    }

    override fun onCleared() {
        val l = filterName
        val c = settings
        c.savedFilterName = l
    }

    /**
     * Attaches dn as the collapsed detail only if the card at the current position has dn's id. If
     * there is no card there, or the id differs, the same state is written back unchanged.
     * Example: position 2 holds id 7; dn.id 7 sets the detail, while dn.id 8 changes nothing.
     */
    fun updatePosition(dn: TinderCardDetailsItem) {
        while (true) {
            val g = uiState
            val value = g.value
            val vp = value
            val a = vp.items
            val kn = ListUtils2.getOrNull(vp.position, a) as FilterCard?
            val l: Long? = kn?.id
            val a1 = dn.id
            var vp2 = vp
            if (l != null && l == a1) {
                vp2 = vp.copy(detail = dn, detailExpanded = false)
            }
            // Succeeds even when vp2 is value, which ends the loop; it fails only if another
            // writer changed the state meanwhile.
            if (g.compareAndSet(value, vp2)) {
                return
            }
        }
    }

    /**
     * Throws if the parser yields no filter. Otherwise it fetches the list through the DAO query
     * and runs the CoroutineTaskRunner over it on Dispatchers.Default.
     */
    suspend fun parseAndCompile(): Any? {
        val filter = parser.loadFilteredTags(FilterPresets.DEFAULT.path, true) as FilterSet?
        if (filter == null) {
            throw Exception("Parsed filter is null.")
        }
        val dao = repository.dao
        val list = DatabaseCalls.perform(dao.db, true, true, MangaDaoQuery(dao, 0))
        val r = CoroutineTaskRunner(list as List<*>, filter, null, 29)
        return withContext(Dispatchers.Default, r)
    }

    /**
     * Ignored while the previous refresh job is still active, so repeated calls do not stack
     * refreshes. Before launching, it clears the error and sets isLoading.
     */
    fun update(z: Boolean) {
        val m = job
        if (m == null || !m.isActive) {
            resources.reset()
            val g = uiState
            var value: FilterUiState
            do {
                value = g.value
            } while (!g.compareAndSet(value, value.copy(isLoading = true, error = null)))
            val w = viewModelScope
            job = w.launch(Dispatchers.IO, block = RefreshTask(4, null, this, z))
        }
    }

    /**
     * Advances to the next card. Example: with 5 items at position 4, i becomes 5, which is at
     * least 5, so a compilation is recorded. At position 2, i becomes 3 and nextCompilationAt is
     * kept.
     */
    fun scheduleCompile(z: Boolean) {
        val g = uiState
        val value = g.value
        val a = value.items
        val b = value.position
        val kn = ListUtils2.getOrNull(b, a) as FilterCard?
        if (kn == null) {
            return
        }
        val i = b + 1
        // the last item was reached, so a new compilation is recorded
        val recompile = i >= value.items.size
        val c = settings
        if (recompile) {
            val i2 = DomainResolver.now()
            val a1 = c.store
            a1.snapshot()
            val b1 = a1.state
            var o: StateValue?
            var pe1: StateValue
            // Same retry pattern on the settings store. If the stored state is null, Checks.fail
            // is called, and the return is reached only if fail comes back.
            do {
                o = b1.value
                val pe2 = o
                if (pe2 == null) {
                    Checks.fail("Required value was null.")
                    return
                }
                pe1 = pe2.toMutable()
                pe1.put(ConfigKey("lastCompilation"), i2)
            } while (!b1.compareAndSet(o, pe1.toImmutable()))
            // Notifies listeners only after the new timestamp is committed.
            a1.changes.post(Unit)
        }
        compileJob?.cancel(null)
        var o: FilterUiState
        var vp: FilterUiState
        var l: Long
        do {
            o = g.value
            vp = o
            if (recompile) {
                val a1 = c.store
                val qb = ConfigKey("lastCompilation")
                // Reads back the value just stored. Example: a stored time of 1,000,000 gives
                // nextCompilationAt 11,800,000.
                val l1 = a1.snapshot().get(qb) as Long?
                val longValue = l1 ?: -1L
                // three hours after the last recorded compilation, or 0 when none is recorded
                l = if (longValue == -1L) 0L else 10800000L + longValue
            } else {
                l = vp.nextCompilationAt
            }
        } while (!g.compareAndSet(o, vp.copy(position = i, advanced = true, nextCompilationAt = l, detail = null, detailExpanded = false)))
        // The previous updateJob is handed to AdvanceTask before it is replaced.
        val o1 = updateJob
        val w = viewModelScope
        updateJob = w.launch(Dispatchers.IO, block = AdvanceTask(o1, this, kn, z, null))
    }

    /**
     * Loads the list under the saved filter name first. If that yields no items while a name is
     * set, it loads again with no name. Example: a name with 0 items falls back to the unnamed
     * load.
     */
    suspend fun saveFilter(m: FilterSet): NotificationFetcher? {
        val e = filterRepository
        val l = filterName
        return e.loadMangaList(m, l).let { nn ->
            if (!nn.items.isEmpty() || filterName == null) {
                nn
            } else {
                e.loadMangaList(m, null)
            }
        }
    }
}
