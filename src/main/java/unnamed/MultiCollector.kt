/*
 * Applies one action, chosen by id, to each value a flow emits, casting target to the type that
 * action needs. Ids 0 to 15 each have their own branch, and any other id clears a cache holder's
 * entries when the emitted Boolean is true. Most branches finish at once and return Unit. The
 * download progress, load, snap, reader update and index scroll branches can instead return
 * COROUTINE_SUSPENDED from the call they hand off to. emitIndex and loadUnlessLoading are suspend
 * state machines that reuse a resumed continuation and continue from its label.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo

import com.prinonor.core.worker.download.DownloadWorker

/**
 * Flow collector whose action on each emitted value is selected by [id] and applied to [target].
 */
class MultiCollector(@JvmField val target: Any?, @JvmField val id: Byte) : FlowCollector {

    /**
     * Scrolls by the difference between index and the layout's current index. For example, with
     * current index 9, index 12 scrolls by 3 items and index 5 by -4.
     */
    fun emitIndex(index: Int, completion: Continuation?): Any? {
        val continuation: EmitIndexContinuation =
            if (completion is EmitIndexContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label -= Int.MIN_VALUE
                completion
            } else {
                EmitIndexContinuation(this, completion)
            }
        val result = continuation.result
        val label = continuation.label
        if (label != 0) {
            if (label != 1) {
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val state = target as PagedListState
            continuation.label = 1
            val outcome = ScrollUtils.scrollByItems(state, index - state.layoutInfo.currentIndex(), continuation)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Starts a load only when the current state is not LoadingState, so an emission that arrives
     * during a load is dropped.
     */
    fun loadUnlessLoading(completion: Continuation?): Any? {
        val source = target as RefreshableSource
        val continuation: LoadContinuation =
            if (completion is LoadContinuation && (completion.label and Int.MIN_VALUE) != 0) {
                completion.label -= Int.MIN_VALUE
                completion
            } else {
                LoadContinuation(this, completion)
            }
        val result = continuation.result
        val label = continuation.label
        val unit = UnitValue.INSTANCE
        if (label != 0) {
            if (label == 1) {
                ResultChecks.throwOnFailure(result)
                return unit
            }
            ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(result)
        if (source.stateFlow.current() !is LoadingState) {
            continuation.label = 1
            val outcome = source.load(true, continuation)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return unit
    }

    override fun emit(value: Any?, completion: Continuation?): Any? {
        val id = this.id
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var i = 0
        val unit: Any = UnitValue.INSTANCE
        val target = this.target
        when (id.toInt()) {
            0 -> {
                value as UnitValue?
                val session = target as InputMethodSession
                // Stylus handwriting is started only on API level 34 and above; on lower levels
                // the emission has no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    session.inputMethodManager().startStylusHandwriting(session.view as View)
                }
                return unit
            }
            1 -> {
                value as UnitValue?
                (target as InputMethodSession).resetInput()
                return unit
            }
            2 -> {
                (value as Number).toInt()
                val performer = target as FeedbackPerformer
                val type = FeedbackTypes.DEFAULT_TYPE
                (performer as AndroidFeedbackPerformer).perform(type)
                return unit
            }
            3 -> {
                val info = value as CursorAnchorInfo?
                val session = (target as CursorAnchorForwarder).session
                session.imeManager().updateCursorAnchorInfo(session.view as View, info)
                return unit
            }
            4 -> {
                value as UnitValue?
                return loadUnlessLoading(completion)
            }
            // Combines the counts from the update with a finish time estimated from the
            // estimator's snapshot, and hands the copied progress to the worker.
            5 -> {
                val update = value as ProgressUpdate
                val worker = target as DownloadWorker
                val notificationId = DownloadWorker.NOTIFICATION_ID
                val progress = worker.currentProgress()
                val current = update.current
                val max = update.max
                val currentChapter = update.currentChapter
                val chapterCount = update.chapterCount
                val estimator = worker.etaEstimator
                val snapshot = estimator.snapshot.get() as EtaSnapshot
                val first = snapshot.first
                val last = snapshot.last
                val eta: Long
                // An ETA needs at least four samples plus a first and last sample. It is the
                // remaining fraction times the observed time per unit of progress: progress from
                // 0.2 to 0.6 over 8000 ms gives (1 - 0.6) * (8000 / 0.4) = 8000 ms. A progress or
                // time delta of zero or less gives -1.
                if (snapshot.sampleCount >= 4 && first != null && last != null) {
                    val lastProgress = last.progress
                    val progressDelta = lastProgress - first.progress
                    val timeDelta = last.timeMillis - first.timeMillis
                    eta = if (!(progressDelta <= 0.0) && timeDelta > 0L) {
                        MathUtils.roundToLong((1.0 - lastProgress) * (timeDelta / progressDelta))
                    } else {
                        -1L
                    }
                } else {
                    eta = -1L
                }
                // An ETA above MAX_ETA_MILLIS is discarded, so finishAt is -1 whenever there is no
                // usable ETA; otherwise it is the current epoch time plus the ETA.
                val finishAt = if (eta != -1L && eta <= EtaEstimator.MAX_ETA_MILLIS) {
                    TimeProvider.INSTANCE.now().toEpochMillis() + eta
                } else {
                    -1L
                }
                // The snapshot is read a second time for the flag argument. The flag is true when
                // there are at least four samples and more than 10000 ms separate the last update
                // from the elapsed time on the estimator's clock.
                val latest = estimator.snapshot.get() as EtaSnapshot
                val outcome = worker.updateProgress(
                    DownloadProgress.copyDefault(
                        progress, false, false, null, null, current, max, currentChapter, chapterCount, finishAt,
                        latest.sampleCount >= 4 &&
                            Durations.toMillis(TimeMarks.elapsedNow(estimator.clock.startMark)) - latest.lastUpdateMillis > 10000L,
                        null, 0, 28733
                    ),
                    completion
                )
                return if (outcome === suspended) outcome else unit
            }
            6 -> {
                (target as MutableCollection<Any?>).add(value)
                return unit
            }
            7 -> {
                // Brings the per-page load statuses into line with the current pages. Placeholder
                // pages contribute no key, statuses for keys no longer present are removed, and a
                // loading key with no status becomes LOADING. A FAILED status is cleared once its
                // key is no longer loading.
                val pair = value as ValuePair
                val pages = pair.first as PageList
                val loadingKeys: Set<*> = pair.second as HashSet<*>
                val statuses = (target as ImageLoadTracker).statuses
                val keys = HashSet<String>()
                for (element in pages as Iterable<*>) {
                    val page = element as PageItem
                    var key: String? = PageKeys.keyOf(page)
                    if (page is PlaceholderPageItem) {
                        key = null
                    }
                    if (key != null) {
                        keys.add(key)
                    }
                }
                val statusKeys = statuses.keyView
                // Stale keys are collected first and removed afterwards, so the status map is not
                // changed while its key view is being iterated.
                val stale = ArrayList<Any?>()
                for (key in statusKeys) {
                    if (!keys.contains(key as String)) {
                        stale.add(key)
                    }
                }
                val size = stale.size
                while (i < size) {
                    val key = stale[i]
                    i++
                    statuses.remove(key as String)
                }
                for (key in keys) {
                    if (loadingKeys.contains(key) && !statuses.containsKey(key)) {
                        statuses.put(key, LoadStatus.LOADING)
                        continue
                    }
                    if (!loadingKeys.contains(key) && statuses.get(key) == LoadStatus.FAILED) {
                        statuses.remove(key)
                    }
                }
                return unit
            }
            8 -> {
                val floatValue = (value as Number).toFloat()
                val outcome = (target as AnimatedFloat).snapTo(completion, floatValue)
                return if (outcome === suspended) outcome else unit
            }
            9 -> {
                val floatValue = (value as Number).toFloat()
                (target as FloatStateHolder).floatState.setFloat(floatValue)
                return unit
            }
            10 -> return emitIndex((value as Number).toInt(), completion)
            11 -> {
                value as String?
                (target as SearchModel).searching.setValue(false)
                return unit
            }
            12 -> {
                val settings = value as ReaderSettings
                val controller = target as ReaderController
                controller.settings = settings
                // The settings are stored before the reset, so both the reset and the update see
                // them. The flag is cleared before reset runs, so each request triggers only one
                // reset.
                if (controller.pendingReset) {
                    controller.pendingReset = false
                    controller.reset()
                }
                val outcome = controller.update(settings.source.value, UpdateReason.GENERAL, completion)
                return if (outcome === suspended) outcome else unit
            }
            13 -> {
                val intValue = (value as Number).toInt()
                (target as IndexHolder).indexState.setInt(intValue)
                return unit
            }
            14 -> {
                value as String?
                (target as EditorModel).busy.setValue(false)
                return unit
            }
            15 -> {
                val page = value as PageInfo?
                (target as PageTracker).current = page
                return unit
            }
            else -> {
                // The value must be a Boolean, and false leaves the entries untouched.
                if (value as Boolean) {
                    (target as CacheHolder).entries.clear()
                }
                return unit
            }
        }
    }
}
