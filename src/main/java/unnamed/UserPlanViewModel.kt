/*
 * For one manga, this gathers its titles into a list of search queries without duplicates, then
 * searches every catalog plan except the manga's own source in parallel, and puts each plan's
 * results into a single UI state flow. The first init sets up the state and keeps its settings in
 * step with the repository. The second init starts refreshPlans, which waits for the catalog,
 * loads the list entry and details, and calls searchAll. Each plan's search runs in its own job,
 * stored by plan id so that a restart replaces the old job, and results are merged through
 * updatePlan.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.LinkedHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlin.Pair
import unnamed.ContentGate as SearchMode
import unnamed.QueryRequest as SearchRequest

class UserPlanViewModel(
    val userId: Long,
    val source: MangaRepository,
    val client: SearchResultLoader,
    val catalog: PlanRepository,
    hh: SettingsRepository,
    wl: DomainResolver,
) : ViewModel() {

    val uiStateFlow: MutableStateFlow<UserPlanUiState>
    val uiState: StateFlow<UserPlanUiState>

    // At most four plans are searched at the same time.
    val semaphore = Semaphore(4)
    /**
     * Holds the latest search job for each plan id, and restartJob replaces it.
     */
    val jobs = LinkedHashMap<String, Job>()

    init {
        val preselected = hh.settings.value
        uiStateFlow = MutableStateFlow(
            UserPlanUiState(
                true,
                false,
                persistentListOf(),
                null,
                persistentListOf(),
                preselected,
                wl.isMangaProgressEnabled2(),
                false,
            )
        )
        uiState = uiStateFlow.asStateFlow()
        // For the whole life of the ViewModel, every settings emission is copied into the UI
        // state.
        hh.settings
            .onEach { settings -> uiStateFlow.update { it.copy(settings = settings) } }
            .launchIn(viewModelScope)
    }

    init {
        // This runs after the first init block, so uiStateFlow is already assigned when
        // refreshPlans updates it.
        viewModelScope.launch { refreshPlans() }
    }

    suspend fun refreshPlans() {
        catalog.awaitCatalogReady()
        val dataList = source.getMangaList(userId)
        // Without a list entry, loading stops with an error. The details are optional and only add
        // extra titles.
        if (dataList == null) {
            uiStateFlow.update { it.copy(isLoading = false, isError = true) }
            return
        }
        val dataDetail = source.details.getMangaDetails(userId)
        val setUpdate = ArrayList<SearchQuery>()
        // Candidates come in this order: the main title, then the original, English and romanized
        // titles when details exist, then the alternatives. The first one kept becomes the
        // selected query. For example, "One Piece", " one piece " and "" yield a single query,
        // "One Piece", labelled as the title.
        buildList {
            add(Pair(dataList.title, SearchLabels.title))
            dataDetail?.let {
                add(Pair(it.originalTitle, SearchLabels.originalTitle))
                add(Pair(it.englishTitle, SearchLabels.englishTitle))
                add(Pair(it.romanizedTitle, SearchLabels.romanizedTitle))
            }
            dataList.altTitles.forEach { add(Pair(it, SearchLabels.alternativeTitle)) }
        }.forEach { (title, label) ->
            val text = title.trim()
            // Titles that differ only in letter case are searched once.
            if (text.isNotEmpty() && setUpdate.none { it.text.equals(text, ignoreCase = true) }) {
                setUpdate.add(SearchQuery(text, label))
            }
        }

        if (setUpdate.isNotEmpty()) {
            // The manga's own source is left out, so only the other plans are searched.
            val data = catalog.catalog.value.filterNot { it.id == dataList.sourceId }.map {
                PlanSearchState(it, persistentListOf(), true, false)
            }
            uiStateFlow.update {
                it.copy(
                    isLoading = false,
                    isError = false,
                    queries = setUpdate.toImmutableList(),
                    selectedQuery = setUpdate.first(),
                    plans = data.toImmutableList(),
                )
            }
            // Only the first query is searched at first.
            searchAll(setUpdate.first().text)
        } else {
            // If every title was blank, there is nothing to search and an error is shown.
            uiStateFlow.update { it.copy(isLoading = false, isError = true) }
        }
    }

    fun searchAll(selectedType: String) {
        uiStateFlow.value.plans.forEach { plan ->
            restartJob(plan.plan, selectedType)
        }
    }

    fun restartJob(plan: Plan, selectedType: String) {
        // The old job is cancelled before the new one is stored. Because of its ensureActive
        // check, that old job can no longer publish results over the new search.
        jobs.remove(plan.id)?.cancel(null)
        jobs[plan.id] = viewModelScope.launch(Dispatchers.IO) {
            loadPlanAndPublish(plan, selectedType)
        }
    }

    suspend fun loadPlanAndPublish(plan: Plan, selectedType: String) {
        try {
            // The permit covers only the network call and the mapping, not the state update.
            // Results with the same id are collapsed, keeping the first.
            val q = semaphore.withPermit {
                client.search(plan.id, SearchMode.Gated, SearchRequest(1, selectedType, 10, null))
                    .items
                    .map { it.toMangaItem() }
                    .distinctBy { it.id }
            }
            // If restartJob cancelled this job during the search, this throws
            // CancellationException. The catch below returns on it, so nothing is published.
            coroutineContext.ensureActive()
            updatePlan(plan.id) {
                it.copy(
                    results = q.toImmutableList(),
                    isLoading = false,
                )
            }
        } catch (error: Exception) {
            // Other failures are printed, then the plan is marked as failed, unless the job was
            // cancelled in the meantime.
            when (error) {
                is CancellationException -> return
                else -> error.printStackTrace()
            }
            coroutineContext.ensureActive()
            updatePlan(plan.id) { it.copy(isLoading = false, isError = true) }
        }
    }

    fun updatePlan(
        planId: String,
        selection: (PlanSearchState) -> PlanSearchState,
    ) {
        // update may run the lambda more than once when writers race, so selection should be free
        // of side effects. If the plan is no longer in the list, the state is left unchanged.
        uiStateFlow.update { state ->
            val index = state.plans.indexOfFirst { it.plan.id == planId }
            if (index < 0) return@update state
            val updated = state.plans.toMutableList().also {
                it[index] = selection(it[index])
            }
            state.copy(plans = updated.toImmutableList())
        }
    }
}
