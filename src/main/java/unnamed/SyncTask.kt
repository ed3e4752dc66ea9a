/*
 * Runs one of five background jobs chosen by id, each casting the payload to the view model or
 * animatable it needs: saving fetched text, fading an alpha, toggling a favorite, starting a
 * backup, or rebuilding a shuffled filter list. The boolean flag means something different for
 * each job. The secondary constructors fix the id at 0 for the fetch job and 2 for the favorite
 * job.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.toMutableStateList
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SyncTask(
    val id: Byte,
    val payload: Any?,
    val flag: Boolean
) {

    constructor(viewModel: SyncViewModel) : this(0, viewModel, false)

    constructor(viewModel: MangaDetailViewModel, flag: Boolean) : this(2, viewModel, flag)

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Any id outside 0 to 3 falls to the filter job, so the payload must then be a
        // FilterViewModel or the cast throws.
        when (id.toInt()) {
            0 -> runFetch(payload as SyncViewModel)
            1 -> runFade(payload as Animatable<Float, AnimationVector1D>)
            2 -> runFavorite(payload as MangaDetailViewModel)
            3 -> runBackup(payload as DiagnosticsViewModel)
            else -> runFilter(payload as FilterViewModel)
        }
    }

    private suspend fun runFetch(od: SyncViewModel) {
        // A failed fetch is captured in the Result, printed, and treated as null text, so it ends
        // in the failed message instead of a throw.
        val result = withContext(Dispatchers.IO) {
            runCatching { od.repository.fetchBannedList() }
        }
        result.exceptionOrNull()?.printStackTrace()
        val text = result.getOrNull()

        // Text longer than 5,000,000 bytes is not saved, and the too-large message is chosen.
        val tooLarge = text != null && TextMeasure.byteLength(text) > 5_000_000L

        val imported = if (text == null || tooLarge) {
            false
        } else {
            od.repository.saveFavoriteChunks(text)
        }
        updateState(od, imported, tooLarge)
    }

    private fun updateState(od: SyncViewModel, success: Boolean, tooLarge: Boolean) {
        // OR-ing keeps completed true once any import has succeeded, so a later failure never
        // clears it.
        od.uiState.update { currentValue ->
            currentValue.copy(completed = currentValue.completed || success)
        }
        val q = if (success) {
            Strings.importSucceeded
        } else if (tooLarge) {
            Strings.importTooLarge
        } else {
            Strings.importFailed
        }
        od.events.post(MessageEvent(q))
    }

    private suspend fun runFade(an: Animatable<Float, AnimationVector1D>) {
        if (flag) an.snapTo(1f)
        else an.animateTo(0f, tween(250))
    }

    private suspend fun runFavorite(fx: MangaDetailViewModel) {
        val cu = fx.repository.dao.findById(fx.mangaId)
        if (cu != null) {
            // favorite is set to the inverse of flag, and nothing is written when no row matches
            // mangaId.
            fx.repository.upsert(cu.copy(favorite = !flag))
        }
    }

    private suspend fun runBackup(db: DiagnosticsViewModel) {
        if (flag) db.backupScheduler.schedulePeriodicBackup()
        else db.backupScheduler.runBackupNow()
    }

    private suspend fun runFilter(bq: FilterViewModel) {
        val g = bq.uiState
        val c = bq.settings

        // With flag set, lastCompilation is reset to -1 before the cooldown check, which skips the
        // three-hour wait.
        if (flag) {
            val store = c.store
            store.snapshot()
            store.state.update { prefs ->
                val editable = checkNotNull(prefs).toMutable()
                editable.set(PreferenceKey("lastCompilation"), -1L)
                editable.toSnapshot()
            }
            store.changes.notify(Unit)
        }

        val last = c.store.snapshot().get(PreferenceKey("lastCompilation")) as Long? ?: -1L

        // A new compilation is allowed only once every three hours.
        if (last != -1L && DomainResolver.now() - last < 10_800_000L) {
            // Example: stored 1,000 and now 5,000 gives 4,000 ms elapsed, which is under
            // 10,800,000, so loading stops and nextCompilationAt becomes 10,801,000. A missing key
            // reads as -1 and yields 0.
            g.update { currentState ->
                val stored = c.store.snapshot().get(PreferenceKey("lastCompilation")) as Long? ?: -1L
                currentState.copy(
                    isLoading = false,
                    error = null,
                    nextCompilationAt = if (stored == -1L) 0L else stored + 10_800_000L
                )
            }
            return
        }

        try {
            val k = bq.source ?: bq.loadSource().also { bq.source = it }

            val nn = bq.compile(k)
            bq.metadata = nn.info

            val list = nn.entries.map { entry ->
                EntryMapper.toUi(entry)
            }

            // Entries are shuffled, and current and history are cleared, so the new list starts at
            // index 0 with no earlier picks.
            val shuffled = list.toMutableList()
            Collections.shuffle(shuffled)

            bq.current = null
            bq.history.clear()

            g.update { currentState ->
                currentState.copy(
                    items = shuffled.toMutableStateList(),
                    index = 0,
                    isLoading = false,
                    isFinished = false,
                    error = null,
                    nextCompilationAt = 0L,
                    selected = null,
                    showDetails = false
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // describe receives the exception and a lambda that calls bq.retry, and the list is
            // emptied.
            val error = bq.errors.describe(e) { bq.retry() }
            g.update { currentState ->
                currentState.copy(
                    items = emptyList(),
                    index = 0,
                    isLoading = false,
                    error = error
                )
            }
        }
    }
}
