/*
 * Runs one of two jobs for the search view model, chosen by mode. Mode 0 waits for the catalog
 * and, unless the owner has resumed, loads the source plan and its suggestions into the UI state,
 * then restarts the search and clears pending work. Any other mode collects the client's update
 * flow.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SourceSyncJob(val owner: SearchViewModel2, val mode: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> {
                val entry = owner.settings
                val repo = owner.repository
                repo.awaitCatalogReady()
                if (!owner.resumed) {
                    val sourceId = entry.sourceId
                        ?: SourcePreset.DEFAULT.id.also { entry.saveSourceId(it) }
                    val plan = repo.findPlanById(sourceId)
                    val suggestions = asStableList(owner.fetcher.fetchSuggestions(plan.id))
                    owner.uiState.update { it.copy(source = plan, suggestions = suggestions) }
                    owner.restartSearch()
                    owner.clearPending()
                }
            }
            else -> {
                collectUpdates(owner.client.updates.flow, false, true, SearchCallbacks(28.toByte()))
            }
        }
    }
}
