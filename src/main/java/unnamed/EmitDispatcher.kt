/*
 * Implements several unrelated flow collectors in one class, chosen by kind, with the four untyped
 * fields cast to whatever each kind needs. Kind 0 cancels and joins the previously launched block
 * before launching a new one, and kind 1 attaches or detaches input handling on a focus target.
 * Kind 2 keeps three event counters and mirrors them into a node, and kind 3 reports changed keys.
 * Any other kind turns scroll layouts into direction and key events. The suspending kinds keep
 * their resume state in their own continuation frames, labelled by step.
 */
package unnamed

class EmitDispatcher(
    val data: Any?,
    val keys: Any?,
    val indices: Any?,
    val collector: Any?,
    val kind: Byte,
) : FlowCollector2 {

    /**
     * Builds the kind 3 collector: data holds the last results, keys holds the ids to watch, and
     * indices holds the position in the results array checked for each id.
     */
    constructor(
        data: RetryState,
        collector: FlowCollector2,
        selectedFolderIds: Array<String>,
        selectedOptions: IntArray,
    ) : this(data, selectedFolderIds, selectedOptions, collector, 3)

    // Emits the keys whose tracked values changed since the previous emission.
    fun emitChangedKeys(prevResults: IntArray?, continuation: Continuation2?): Any? {
        // results is reassigned from the frame on resume, because the local copy does not survive
        // a suspension.
        var results = prevResults
        val selectedFolderIds = keys as Array<String>
        val collector = this.collector as FlowCollector2
        val data = this.data as RetryState
        val frame = run {
            if (continuation is ChangedKeysContinuation) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    return@run continuation
                }
            }
            ChangedKeysContinuation(this, continuation)
        }
        val result = frame.result
        val label = frame.label
        if (label == 0) {
            ResultUtils.throwOnFailure(result)
            val previous = data.value
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            // With no stored results yet, every watched id is reported without comparing anything.
            if (previous == null) {
                // This is the first emission
                val set = ArrayUtils.toSet(selectedFolderIds)
                frame.saved = results
                frame.label = 1
                if (collector.emit(set, frame) === suspended) {
                    return suspended
                }
            } else {
                val indices = this.indices as IntArray
                val changedKeys = ArrayList<String>()
                var i = 0
                // Ids and indices are paired by position, so indices must be at least as long as
                // selectedFolderIds. For example, ids a and b with indices 0 and 2, stored 1, 5, 7
                // and new 1, 5, 9 compare positions 0 and 2 and report only b.
                for (id in selectedFolderIds) {
                    val next = i + 1
                    val current = data.value
                    if (current == null) {
                        ErrorLog.e("Required value was null.")
                        return null
                    }
                    val stored = current as IntArray
                    val index = indices[i]
                    if (stored[index] != results!![index]) {
                        changedKeys.add(id)
                    }
                    i = next
                }
                // Nothing is emitted when no compared position differs, but the new results are
                // still stored below.
                if (!changedKeys.isEmpty()) {
                    val set = IterableUtils.toSet(changedKeys)
                    frame.saved = results
                    frame.label = 2
                    if (collector.emit(set, frame) === suspended) {
                        return suspended
                    }
                }
            }
        } else {
            // Labels 1 and 2 are the two emit call sites, and both resume the same way by
            // restoring the saved results.
            if (label != 1 && label != 2) {
                ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            results = frame.saved
            ResultUtils.throwOnFailure(result)
        }
        // store new results
        data.value = results
        return UnitValue.INSTANCE
    }

    /**
     * Dispatches on kind; only kinds 0 and 3 can suspend, and the others finish with Unit in one
     * pass.
     */
    override fun emit(value: Any?, continuation: Continuation2?): Any? {
        var item = value
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> {
                val holder = data as RetryState
                val frame = run {
                    if (continuation is RestartContinuation) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    RestartContinuation(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The item saved before joining is restored from the frame.
                    item = frame.saved
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // holder keeps the job of the last launched block, so each new value replaces
                    // the block started for the previous one.
                    val previousJob = holder.value as BlockHolder?
                    if (previousJob != null) {
                        // Cancel the running block and wait for it before starting a new one
                        previousJob.cancel(EmptyDisposable())
                        frame.saved = value
                        frame.label = 1
                        val joined = previousJob.join(frame)
                        val suspended = CoroutineState.COROUTINE_SUSPENDED
                        if (joined === suspended) {
                            return suspended
                        }
                    }
                }
                val scope = keys as TaskScope
                val block = ChangeBlock(indices as ChangeFlow, collector as FlowCollector2, item, null)
                // The job returned by launch is kept so the next value can cancel and join it.
                holder.value = AsyncLauncher.launch(scope, null, StartMode.UNDISPATCHED, block, 1)
                return unit
            }
            1 -> {
                val enabled = value as Boolean
                val state = indices as ClipboardPasteState
                val target = data as FocusTarget
                // Handling is attached only while enabled is true and the target is active; any
                // other combination detaches it.
                if (enabled && target.isActive()) {
                    OpenedPostLoader.attach(keys as InputSession, target, state.currentValue(), collector as InputHandler, state.options)
                } else {
                    OpenedPostLoader.detach(target)
                }
                return unit
            }
            2 -> {
                val event = value as Event?
                val downloadCount = indices as IntCounter
                val startedCount = keys as IntCounter
                val activeCount = data as IntCounter
                // Each counter goes up on its start event and down on its matching end event;
                // events of other types, and null, leave the counts unchanged.
                when (event) {
                    is PageEvent -> activeCount.count++
                    is PausedEvent -> activeCount.count--
                    is CancelledEvent -> activeCount.count--
                    is StartedEvent -> startedCount.count++
                    is StoppedEvent -> startedCount.count--
                    is DownloadEvent -> downloadCount.count++
                    is RemoveEvent -> downloadCount.count--
                }
                // A flag is true while its counter is above zero, so two PageEvents followed by
                // one PausedEvent still leave active true.
                val hasActiveDownloads = activeCount.count > 0
                val hasStartedDownloads = startedCount.count > 0
                val hasRunningDownloads = downloadCount.count > 0
                val node = collector as InteractionNode
                var changed = false
                if (node.active != hasActiveDownloads) {
                    node.active = hasActiveDownloads
                    changed = true
                }
                if (node.started != hasStartedDownloads) {
                    node.started = hasStartedDownloads
                    changed = true
                }
                if (node.downloading != hasRunningDownloads) {
                    node.downloading = hasRunningDownloads
                    changed = true
                }
                // The node is invalidated at most once, and only when at least one of the three
                // flags actually changed.
                if (changed) {
                    NodeUtils.invalidate(node)
                }
                return unit
            }
            3 -> {
                return emitChangedKeys(value as IntArray?, continuation)
            }
            else -> {
                val layout = value as LayoutInfo
                val model = keys as MotionModel
                val tracker = data as ProgressTracker
                val currentDelta = tracker.delta
                // The delta is consumed here, so each emission only reflects movement accumulated
                // since the previous one.
                tracker.delta = 0.0f // Reset delta
                val backward = FlingDirection.BACKWARD
                val forward = FlingDirection.FORWARD
                // The sign of the delta gives the direction, and a zero delta gives none, in which
                // case no direction event can be added. For example, -3.5 gives BACKWARD.
                val dir: FlingDirection? = if (currentDelta > 0.0f) {
                    forward
                } else if (currentDelta < 0.0f) {
                    backward
                } else {
                    null
                }

                val canGoBack = model.canGoBack()
                val canGoForward = model.canGoForward()
                var currentKey: String? = ItemKeys.firstKey(layout)
                val items: List<*> = layout.visibleItems

                // Last visible item placed at offset 0 with a positive size
                var anchor: ItemInfo? = null
                // Scanning from the end picks the last item that sits at offset 0 with a positive
                // size; items of size 0 are skipped.
                var i = items.size - 1
                while (i >= 0) {
                    val candidate = items.get(i) as ItemInfo
                    if (OffsetUtils.isEqual(candidate.offset, 0) && candidate.size > 0) {
                        anchor = candidate
                        break
                    }
                    i--
                }
                val anchorValue: Any? = anchor?.key
                // Only a String key is used; any other key type leaves anchorKey null.
                var anchorKey: String? = if (anchorValue is String) anchorValue else null

                val keyHolder = indices as KeyHolder
                val events = CollectionUtils.createListBuilder()
                // A direction event is added only when the movement points where the model cannot
                // go.
                if (dir == backward && !canGoBack) {
                    events.add(DirectionEvent(backward))
                }
                if (dir == forward && !canGoForward) {
                    events.add(DirectionEvent(forward))
                }
                // When forward movement is possible, the anchor is ignored and the first key from
                // the layout is used instead.
                if (canGoForward) {
                    anchorKey = null
                }
                val newKey = anchorKey ?: currentKey
                // A key event is added only when a key exists and differs from the last one
                // reported, and that key is then remembered.
                if (newKey != null && newKey != keyHolder.lastKey) {
                    keyHolder.lastKey = newKey
                    events.add(KeyChangedEvent(newKey, dir))
                }
                val built = CollectionUtils.build(events)
                val listener: StateValue = collector as StateHolder
                val iterator = built.listIterator(0) as BuilderIterator
                // Events are delivered in order, direction event first, to whatever callback the
                // state holds at delivery time.
                while (iterator.hasNext()) {
                    val scrollEvent = iterator.next() as ScrollEvent
                    (listener.getValue() as Callback1).invoke(scrollEvent)
                }
                return unit
            }
        }
    }
}
