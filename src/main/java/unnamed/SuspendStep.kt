/*
 * Runs one of eleven suspend bodies picked by `kind`, each casting `ctx` to the type it needs, so
 * a mismatched pair fails with ClassCastException. The bodies load a first page into state,
 * prepare sources, forward text changes, drain queued writes, drive a frame loop, resolve a status
 * label, and start or resume a service. Kinds 3, 5 and 9 end by collecting a flow or looping, so
 * they may suspend until cancelled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// Several suspend bodies share this class; `kind` selects which one runs on `ctx`.
class SuspendStep(
    val kind: Byte,
    val ctx: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        when (kind.toInt()) {
            // State is reset to page 1 with loading on before any fetch, so the UI clears old
            // items first.
            0 -> {
                val model = ctx as SettingsViewModelExtKt2
                val state = model.state
                state.update {
                    it.copy(items = ItemList.EMPTY, page = 1, isLoading = true, isLoadingMore = false, error = null)
                }
                try {
                    val headerResult = model.fetchHeader()
                    state.update { it.copy(header = headerResult.source.header) }
                    // The page load needs the header result fetched just above, so the two steps
                    // cannot be reordered.
                    val result: PageResult = executeTask(1, PageLoadTask(model, headerResult, null, 1))
                    val items = result.entries.map { it.toListItem() }
                    state.update {
                        it.copy(
                            items = items.toItemList(),
                            page = result.page,
                            hasNextPage = result.hasNextPage,
                            isLoading = false,
                            error = null,
                        )
                    }
                } catch (e: Exception) {
                    // Cancellation leaves the state as it is instead of showing an error; any
                    // other failure empties the items and stores an error whose retry is
                    // `model::reload`.
                    if (e !is CancellationException) {
                        e.printStackTrace()
                        val error = model.errorMapper.toErrorState(e, model::reload)
                        state.update {
                            it.copy(items = ItemList.EMPTY, hasNextPage = false, isLoading = false, error = error)
                        }
                    }
                }
            }
            1 -> {
                val source = ctx as ChapterSource
                source.prepare()
                source.sync()
            }
            2 -> {
                val session = ctx as TextInputSession
                val textState = session.textState
                // Flushing first makes the snapshot read below include pending edits.
                session.flush()
                // With no listener there is nothing to notify, so the step ends quietly.
                val listener = session.changeListener ?: return
                (listener as TextChangeListenerImpl).onTextChanged(
                    textState.snapshot().text,
                    textState.snapshot().selection,
                )
            }
            3 -> {
                val core = ctx as MihonExtensionBackendCore2
                (core.readiness.signal as ReadySignal).awaitReady()
                // conflate keeps only the newest change while the collector is busy, so bursts of
                // changes may be skipped.
                core.repository().changes().conflate().collect(ChangeCollector(core, 4))
            }
            4 -> {
                val store = ctx as PrefsRepository.DataStoreImpl
                // Waits for any running flush job to finish before the queue is taken.
                store.flushJob?.join()
                // Takes the queued writes and leaves an empty queue behind
                val pending = store.pendingWrites.getAndUpdate { emptyList() }
                // An empty queue causes no insert call.
                if (pending.isNotEmpty()) {
                    store.dao.insertAll(*pending.toTypedArray())
                }
            }
            5 -> {
                val controller = ctx as FrameLoopController
                // The loop has no exit, so this step ends only through cancellation.
                while (true) {
                    controller.wakeSignal?.await()
                    // When there is no frame target, nothing waits for a frame, and the loop goes
                    // back to the wake signal.
                    if (controller.frameTarget != null) {
                        withFrameMillis { }
                        (controller.frameTarget as FrameTargetImpl?)?.onFrame()
                    }
                }
            }
            6 -> {
                val viewModel = ctx as StatusLabelViewModel
                val dao = viewModel.dao
                val key = viewModel.statusProvider.currentKey()
                // If no entity matches the current key, the query is repeated with "read"; if that
                // also finds nothing, the label is null.
                val entity = performQuery(dao.holder.database, true, false, LabelQuery(key, 5)) as LabelEntity?
                val label = if (entity != null) {
                    entity.toLabel()
                } else {
                    // Falls back to the label stored under "read"
                    (performQuery(dao.holder.database, true, false, LabelQuery("read", 5)) as LabelEntity?)?.toLabel()
                }
                viewModel.state.update { current ->
                    val text = if (label != null) {
                        // A language of "ru" picks textRu; any other language picks text.
                        if (LocaleProvider.current().primary().locale.language != "ru") label.text else label.textRu
                    } else {
                        null
                    }
                    // A missing label or missing text becomes an empty string, never null.
                    current.copy(statusLabel = text ?: "")
                }
            }
            7 -> {
                val service = ctx as DeviceMigrationService
                if (!service.isStarted) service.start() else service.resume()
            }
            8 -> {
                val viewModel = ctx as ReaderViewModel
                // Stops when there is no current chapter or its reload returns null.
                val current = viewModel.uiState.value.currentChapter ?: return
                val chapter = viewModel.loadChapter(current.id) ?: return
                withContext(Dispatchers.IO, ChapterSaveTask(viewModel, chapter, null, 20))
            }
            9 -> {
                val repository = ctx as PlanCalendarRepositoryImpl
                // Refreshes once before listening for updates.
                repository.refresh()
                repository.updates.flow.collect(UpdateCollector(repository, 1))
            }
            else -> {
                // Any kind outside 0 through 9 lands here.
                val node = ctx as SuspendingPointerInputModifierNodeImpl
                with(node.pointerInputEventHandler) { node.invoke() }
            }
        }
    }
}
