/*
 * Runs one of 26 suspendable bodies, 0 to 24 plus a fallback, through a single class, with kind
 * choosing the body. A caller uses invoke(receiver, completion). invoke calls create to build a
 * fresh instance bound to that completion, copies the captured values into it, and usually stores
 * the receiver in first. It then runs invokeSuspend(Unit) on the copy. Each body either finishes
 * and returns its value, or saves what it still needs in first and second, sets flag, and returns
 * the suspended marker. When it is resumed with the awaited value, flag is already set, so the
 * body skips straight to its tail. The four slots and flag therefore carry both the captured
 * inputs and the locals that must survive a suspension, and their meaning differs per kind.
 */
package unnamed

import org.jetbrains.compose.resources.StringResource
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException

/**
 * Suspend lambda shared by several call sites. [kind] selects the body that runs; [first] to [fourth]
 * hold the captured values and the state kept across a suspension, and [flag] is set once the body
 * has suspended (for kind 21 it is a captured boolean instead).
 */
class SuspendBlock : BaseSuspendLambda, TwoArgFunction {
    /**
     * Fixed at construction, and the same value drives the branch in create, invoke and
     * invokeSuspend. create maps any kind outside 0 to 24 onto 25, so every unknown kind reaches
     * the fallback bodies.
     */
    val kind: Byte
    /**
     * The only captured value that is never reassigned. Kind 8 may hold any value here, including
     * NoValue.INSTANCE, so create passes it on without a cast.
     */
    val fourth: Any?
    var third: Any? = null
    /**
     * Holds a captured input for most kinds. Kinds 2, 3, 7, 13, 14, 15 and 16 also park a local
     * here, such as a job or a collector, before suspending.
     */
    var second: Any? = null
    /**
     * For most kinds create puts the invoke receiver here. Bodies clear it or reuse it for a saved
     * local before they suspend, so on resume it no longer holds the receiver.
     */
    var first: Any? = null
    /**
     * Each resumable body sets this right before the call that may suspend, not after. A later
     * resume with the awaited value therefore takes the tail path, and a fresh copy from create
     * always starts with it false, except for kind 21.
     */
    var flag: Boolean = false

    /**
     * Used for kinds 2, 3, 6, 7, 13, 14 and 15. first and second stay null until create or the
     * body fills them.
     */
    constructor(third: Any?, fourth: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used for kinds 0, 4, 5, 8, 9, 11, 16, 18, 19 and the fallback kind 25. first is left for the
     * receiver that create stores afterwards.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used for kinds 1, 10, 17, 20, 22, 23 and 24. Their bodies take no receiver, so first here is
     * a captured input that create copies over.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: CoroutineContinuation?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The report body only needs the model captured. first, second and third start null and are
     * filled in just before it suspends on the report body.
     */
    constructor(model: ReportViewModel, completion: CoroutineContinuation?) : super(2, completion) {
        this.kind = 12
        this.fourth = model
    }

    /**
     * Only kind 21 is built this way, and here flag is an input, not a progress marker. Body 21
     * never suspends and never writes flag, so it stays a choice between requesting focus and
     * clearing the focus scope.
     */
    constructor(
        flag: Boolean,
        focus: FocusHandle,
        keyboard: KeyboardController?,
        focusScope: FocusScopeHandle,
        clearFocusState: MutableStateHolder,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        this.kind = 21
        this.flag = flag
        this.first = focus
        this.second = keyboard
        this.third = focusScope
        this.fourth = clearFocusState
    }

    /**
     * Builds the copy that invoke runs, so the captured instance itself is never mutated by a run.
     * Kinds 1, 2, 10, 12, 15, 17 and 20 to 24 ignore value and keep their own first. The other
     * kinds store value, or for kind 6 its unwrapped holder, in first. flag is never copied,
     * except for kind 21 where it is data, so every copy begins on its start path.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val kind = this.kind
        val fourth = this.fourth
        when (kind.toInt()) {
            0 -> {
                val block = SuspendBlock(second as Anchor, third as UiState, fourth as KeyHandler, completion, 0)
                block.first = value
                return block
            }
            // Kind 1 carries this.first, the animation target, rather than the receiver, which its
            // body never reads.
            1 -> return SuspendBlock(this.first, second as Animator, third as MutableStateHolder, fourth as MutableStateHolder, completion, 1)
            2 -> return SuspendBlock(third as ItemRepository, fourth as String, completion, 2)
            3 -> {
                val block = SuspendBlock(third as ValueRef, fourth as EventSource, completion, 3)
                block.first = value
                return block
            }
            4 -> {
                val block = SuspendBlock(second as SuspendBlock, third as DraggableNode, fourth as AxisOrientation, completion, 4)
                block.first = value
                return block
            }
            5 -> {
                val block = SuspendBlock(second as DraggableNode, third as DragStopped, fourth as AxisOrientation, completion, 5)
                block.first = value
                return block
            }
            6 -> {
                val block = SuspendBlock(third as ValueRef, fourth as ValueCollector, completion, 6)
                // The body works on the holder inside the ReceiveResult, so the wrapper is dropped
                // here and first holds the holder itself.
                block.first = (value as ReceiveResult).holder
                return block
            }
            7 -> {
                val block = SuspendBlock(third as SourceFlow, fourth as ItemFilter, completion, 7)
                block.first = value
                return block
            }
            8 -> {
                // fourth is passed through uncast because kind 8 may publish any value, and may
                // compare it against NoValue.INSTANCE.
                val block = SuspendBlock(second as SharedSource, third as MutableFlowState, this.fourth, completion, 8)
                block.first = value
                return block
            }
            9 -> {
                val block = SuspendBlock(second as ResourceSet, third as ResourceEnvironment, fourth as ResourceReader, completion, 9)
                block.first = value
                return block
            }
            10 -> return SuspendBlock(this.first as ListState, second as ScrollController, third as MutableStateHolder, fourth as MutableStateHolder, completion, 10)
            11 -> {
                val block = SuspendBlock(second as TaskScope, third as Animator, fourth as FinishCallback, completion, 11)
                block.first = value
                return block
            }
            12 -> return SuspendBlock(fourth as ReportViewModel, completion)
            13 -> {
                val block = SuspendBlock(third as TextFieldModel, fourth as TextListener, completion, 13)
                block.first = value
                return block
            }
            14 -> {
                val block = SuspendBlock(third as EditorModel, fourth as SaveController, completion, 14)
                block.first = value
                return block
            }
            15 -> return SuspendBlock(third as SaveController, fourth as SavedText, completion, 15)
            16 -> {
                val block = SuspendBlock(second as ThreadBound, third as ResumableContinuation, fourth as SuspendWork, completion, 16)
                block.first = value
                return block
            }
            17 -> return SuspendBlock(this.first as SelectionController, second as ValueRef, third as ValueRef, fourth as LongRef, completion, 17)
            18 -> {
                val block = SuspendBlock(second as ArrayList<*>, third as TagEditorViewModel, fourth as String, completion, 18)
                block.first = value
                return block
            }
            19 -> {
                val block = SuspendBlock(second as StringResource, third as ArrayList<*>, fourth as ResourceReader, completion, 19)
                block.first = value
                return block
            }
            20 -> return SuspendBlock(this.first as FieldNode, second as InputSession, third as HostView, fourth as ImeOptions, completion, 20)
            // The captured boolean is handed on so the copy takes the same focus branch as the
            // original.
            21 -> return SuspendBlock(flag, this.first as FocusHandle, second as KeyboardController?, third as FocusScopeHandle, fourth as MutableStateHolder, completion)
            22 -> return SuspendBlock(this.first as ScreenState, second as NoArgFunction, third as String, fourth as MutableStateHolder, completion, 22)
            23 -> return SuspendBlock(this.first as ScreenState, second as TabModel, third as TabController, fourth as MutableStateHolder, completion, 23)
            24 -> return SuspendBlock(this.first as ValueRef, second as SessionController, third as LifecycleHost, fourth as LifecycleObserverImpl, completion, 24)
            else -> {
                // Reached for kind 25 and for any other kind outside 0 to 24. The copy is always
                // built with kind 25, so its body is the last branch of invokeSuspend.
                val block = SuspendBlock(second as MessageRouter, third as String, fourth as MessageHandler, completion, 25)
                block.first = value
                return block
            }
        }
    }

    /**
     * Casts the receiver to the type each body expects, then runs a fresh copy from create with
     * Unit as the first result. A receiver of the wrong type fails with a ClassCastException
     * before any body runs.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> {
                (create(receiver as ReceiverScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
                // The return of body 0 is discarded and the suspended marker is reported instead.
                // Body 0 either suspends or ends at Errors.noValue, so it never returns a normal
                // value.
                return CoroutineState.COROUTINE_SUSPENDED
            }
            1 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            2 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            3 -> return (create(receiver as OneArgFunction, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            4 -> return (create(receiver as DragScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            5 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            // Does the same as create's kind 6 branch, building the copy directly and storing the
            // unwrapped holder in first.
            6 -> {
                val holder = (receiver as ReceiveResult).holder
                val continuation = completion as CoroutineContinuation
                val block = SuspendBlock(third as ValueRef, fourth as ValueCollector, continuation, 6)
                block.first = holder
                return block.invokeSuspend(unit)
            }
            7 -> return (create(receiver as ValueCollector, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            8 -> return (create(receiver as SharingCommand, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            9 -> return (create(receiver as ResourceEnvironment, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            10 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            11 -> return (create(receiver as SharedSource, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            12 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            13 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            14 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            15 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            16 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            17 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            18 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            19 -> return (create(receiver as ResourceEnvironment, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            20 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            21 -> {
                (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
                // Body 21 never suspends, so its return value is dropped and Unit is reported.
                return unit
            }
            22 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            23 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            24 -> return (create(receiver as TaskScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
            else -> return (create(receiver as MessageScope, completion as CoroutineContinuation) as SuspendBlock).invokeSuspend(unit)
        }
    }

    /**
     * Shared entry for the first run and for every resume. result is Unit on the first run and the
     * awaited value, or a failure, on a resume. unit doubles as the return slot and is swapped for
     * the suspended marker when a callee suspends. millis is only read by kinds 13 and 14.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val millis = TimeUnitKind.MILLISECONDS
        var unit: Any? = UnitValue.INSTANCE
        var suspended: Any? = CoroutineState.COROUTINE_SUSPENDED
        val fourth = this.fourth
        when (kind.toInt()) {
            0 -> {
                // Body 0 has no tail after its scoped call. A resume only checks result, then
                // falls through to the same end as a run that did not suspend.
                val started = this.flag
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KtUtils.throwOnFailure(result)
                } else {
                    KtUtils.throwOnFailure(result)
                    val scope = this.first as ReceiverScope
                    // The receiver scope and the three captures are handed to a ScopedSuspendBlock
                    // variant 0, which then runs inside StdHelpers.coroutineScope with this block
                    // as its continuation.
                    val block = ScopedSuspendBlock(scope, this.second as Anchor, this.third as UiState, fourth as KeyHandler, null, 0)
                    this.flag = true
                    if (StdHelpers.coroutineScope(block, this) === suspended) {
                        return suspended
                    }
                }
                // Any path that gets here, whether it returned without suspending or was resumed,
                // ends at Errors.noValue and yields null rather than a value.
                Errors.noValue()
                return null
            }
            1 -> {
                // Body 1 animates the captured Animator towards first, using the spec held in
                // third. Afterwards it hands the reached value to the optional callback in fourth.
                val animator = this.second as Animator
                val started = this.flag
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KtUtils.throwOnFailure(result)
                } else {
                    KtUtils.throwOnFailure(result)
                    // When the animator already targets the value, the body returns at once. No
                    // animation runs and the callback is not invoked, so the callback only fires
                    // after a real animation.
                    if (Equality.areEqual(this.first, animator.targetState.value)) {
                        return unit
                    }
                    val target = this.second as Animator
                    val targetValue = this.first
                    val specState: StateHolder = this.third as MutableStateHolder
                    AnimationDefaults.DEFAULT_SPEC
                    // The spec is read from its state holder when the animation starts. A change
                    // to that holder during the animation does not affect the running one.
                    val spec = specState.value as AnimSpec
                    this.flag = true
                    // flag is set before this call, so the callback code below runs both when the
                    // animation returns directly and when it resumes later.
                    if (Animator.animateToDefault(target, targetValue, spec, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                val callbackState: StateHolder = fourth as MutableStateHolder
                AnimationDefaults.DEFAULT_SPEC
                // The callback is read from its state holder only after the animation ends. A
                // callback swapped in while the animation ran is the one invoked, and a null
                // callback is skipped.
                val callback = callbackState.value as OneArgFunction?
                if (callback != null) {
                    callback.invoke(animator.currentValue())
                }
                return unit
            }
            2 -> {
                // Body 2 fetches one item by id, then writes the outcome into that item's entry in
                // the repository's list state.
                val started = this.flag
                val itemId: String
                val repository: ItemRepository
                val fetched: Any?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the repository and id come from first and second, where the start
                    // path stored them before calling fetch. The captured third and fourth are not
                    // read again.
                    itemId = this.second as String
                    repository = this.first as ItemRepository
                    KtUtils.throwOnFailure(result)
                    fetched = result
                } else {
                    KtUtils.throwOnFailure(result)
                    repository = this.third as ItemRepository
                    itemId = fourth as String
                    val fetcher = repository.fetcher
                    // Parked in first and second because the tail below needs both after a
                    // suspension.
                    this.first = repository
                    this.second = itemId
                    this.flag = true
                    fetched = fetcher.fetch(itemId, this)
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                // Any FetchResult other than success, pending or failed ends in
                // Branches.noWhenBranchMatched and a null return, so the state is left unchanged.
                val fetchResult = fetched as FetchResult
                val state = repository.state
                var expected: Any?
                var items: ImmutableItems
                // Optimistic update. The list is rebuilt from the state read in this pass, and
                // compareAndSet against that same snapshot retries the whole rebuild if another
                // writer changed the state in between. No concurrent change is lost, at the cost
                // of redoing the work.
                do {
                    val current = state.value
                    expected = current
                    val entries = (current as ItemListState).items
                    val list = ArrayList<ItemEntry>(StdHelpers.sizeOrDefault(entries, 10))
                    for (element in entries as Iterable<ItemEntry>) {
                        var entry = element
                        // Every entry whose info.id equals itemId is replaced, so duplicate ids
                        // all receive the same result. Other entries are copied unchanged. For
                        // example, [a, b, c] with id b and FetchPending becomes [a, b', c], where
                        // b' is copyWith(b, null, 1).
                        if (Equality.areEqual(entry.info.id, itemId)) {
                            // Success stores the fetched value. Pending and failed both clear the
                            // value to null and differ only in the int passed to copyWith.
                            if (fetchResult is FetchSuccess) {
                                entry = ItemEntry.copyWith(entry, fetchResult.value, 5)
                            } else if (Equality.areEqual(fetchResult, FetchPending.INSTANCE)) {
                                entry = ItemEntry.copyWith(entry, null, 1)
                            } else {
                                if (!Equality.areEqual(fetchResult, FetchFailed.INSTANCE)) {
                                    Branches.noWhenBranchMatched()
                                    return null
                                }
                                entry = ItemEntry.copyWith(entry, null, 7)
                            }
                        }
                        list.add(entry)
                    }
                    // The rebuilt list is frozen with CommonUtils.toImmutableList before it is
                    // offered to compareAndSet inside a new ItemListState.
                    items = CommonUtils.toImmutableList(list)
                } while (!state.compareAndSet(expected, ItemListState(items)))
                return unit
            }
            3 -> {
                // Body 3 feeds drag events to onDelta until a stop or cancel arrives. eventRef
                // holds the current event and is reloaded from the channel after each one.
                val eventRef = this.third as ValueRef
                val started = this.flag
                val onDelta: OneArgFunction
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val ref = this.second as ValueRef
                    onDelta = this.first as OneArgFunction
                    KtUtils.throwOnFailure(result)
                    // The event received while suspended is stored before the loop, so the loop
                    // first handles it and then waits for the next one.
                    ref.value = result as DragEvent
                } else {
                    KtUtils.throwOnFailure(result)
                    onDelta = this.first as OneArgFunction
                }
                // Each pass handles eventRef.value. DragStopped and DragCancelled end the loop and
                // the run, DragDelta goes to onDelta, and any other value, including null, is
                // skipped.
                while (true) {
                    val event = eventRef.value
                    if (event is DragStopped || event is DragCancelled) {
                        break
                    }
                    val delta: DragDelta? = if (event is DragDelta) event else null
                    if (delta != null) {
                        onDelta.invoke(delta)
                    }
                    // The channel is re-read from the EventSource on every pass, so a channel that
                    // appears or disappears between events takes effect on the next pass.
                    val channel = (fourth as EventSource).channel
                    val next: DragEvent?
                    if (channel != null) {
                        // onDelta and eventRef are parked in first and second, because the resumed
                        // path reads them from there.
                        this.first = onDelta
                        this.second = eventRef
                        this.flag = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            // Leaving the loop with unit set to the marker tells the caller that
                            // the body suspended. The loop carries on from the received event on
                            // resume.
                            unit = suspended
                            break
                        }
                        next = received as DragEvent
                    } else {
                        // With no channel the current event is replaced by null. The next pass
                        // treats null as neither a stop nor a delta.
                        next = null
                    }
                    eventRef.value = next
                }
                return unit
            }
            4 -> {
                val started = this.flag
                if (started) {
                    if (started) {
                        KtUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    // The drag scope that create stored from the receiver, the nested block in
                    // second, and the node and orientation captures are all needed to build the
                    // callback.
                    val dragScope = this.first as DragScope
                    val inner = this.second as SuspendBlock
                    val node = this.third as DraggableNode
                    val orientation = fourth as AxisOrientation
                    // Body 4 wraps the drag scope, node and orientation in a DragCallback variant
                    // 13. It then runs the nested SuspendBlock in second with that callback as its
                    // receiver and this block as its completion.
                    val callback = DragCallback(dragScope, node, orientation, 13)
                    this.flag = true
                    // When the nested block suspends, its eventual result resumes this block,
                    // which only checks it for failure and returns unit.
                    if (inner.invoke(callback, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            5 -> {
                val started = this.flag
                if (started) {
                    if (started) {
                        KtUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    val scope = this.first as TaskScope
                    val node = this.second as DraggableNode
                    val onStopped = node.onDragStopped
                    // Body 5 reports the drag-stop velocity to node.onDragStopped. The velocity is
                    // first passed through VelocityMath.scale with -1 when reverseDirection is set
                    // and 1 otherwise.
                    val velocity = VelocityMath.scale((this.third as DragStopped).velocity, if (node.reverseDirection) -1.0f else 1.0f)
                    val orientation = fourth as AxisOrientation
                    DragDefaults.CONFIG
                    // Only one axis is passed on: the y component for Vertical and the x component
                    // for every other orientation.
                    val amount = if (orientation == AxisOrientation.Vertical) VelocityMath.y(velocity) else VelocityMath.x(velocity)
                    this.flag = true
                    // Called with the scope from the receiver, so the callback runs in the
                    // caller's scope. Its result only decides whether the marker or unit is
                    // returned.
                    if (onStopped.invoke(scope, amount, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            6 -> {
                // Body 6 handles one receive outcome from first. A value is stored in ref for
                // later, and a failure flushes what ref still holds to the collector, then marks
                // ref as done.
                val received = this.first
                val started = this.flag
                val ref: ValueRef
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = this.second as ValueRef
                    KtUtils.throwOnFailure(result)
                } else {
                    KtUtils.throwOnFailure(result)
                    ref = this.third as ValueRef
                    // A successful value only overwrites ref.value and returns unit. Nothing is
                    // emitted, so ref keeps just the latest value until a failure arrives.
                    val failed = received is ResultFailed
                    if (!failed) {
                        ref.value = received
                    }
                    val collector = fourth as ValueCollector
                    if (!failed) {
                        return unit
                    }
                    // Only a ResultClosed can carry a cause. A closed result with a cause is
                    // rethrown here, and ref is not marked done on that path.
                    val closed: ResultClosed? = if (received is ResultClosed) received else null
                    val cause: Throwable? = if (closed != null) closed.cause else null
                    if (cause != null) {
                        throw cause
                    }
                    // Example: a value A is stored, then a failure without a cause arrives, so A
                    // is emitted once and ref becomes DONE. If ref is null at that point, nothing
                    // is emitted and ref still becomes DONE.
                    val pending = ref.value
                    if (pending != null) {
                        // FlowMarkers.NULL stands in for a real null stored in ref, and is turned
                        // back into null before the collector sees it.
                        val emitted = if (pending === FlowMarkers.NULL) null else pending
                        this.first = null
                        this.second = ref
                        this.flag = true
                        if (collector.emit(emitted, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached after the flush, whether emit returned directly or this is the resume
                // that follows it.
                ref.value = FlowMarkers.DONE
                return unit
            }
            7 -> {
                val collector = this.first as ValueCollector
                val started = this.flag
                val forwarding: ForwardingCollector
                val abort: AbortFlowException
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    forwarding = this.second as ForwardingCollector
                    // On resume an AbortFlowException carried by result is rethrown by
                    // throwOnFailure and caught here, so it is checked against the same owner as
                    // one thrown during the first run.
                    abort = try {
                        KtUtils.throwOnFailure(result)
                        return unit
                    } catch (e: AbortFlowException) {
                        e
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    val source = this.third as SourceFlow
                    val filter = fourth as ItemFilter
                    // Body 7 collects source through a ForwardingCollector that wraps the filter
                    // and the downstream collector. That collector may end collection early by
                    // throwing an AbortFlowException that names it as owner.
                    forwarding = ForwardingCollector(filter, collector, 7)
                    abort = try {
                        // The downstream collector is only needed to build forwarding, so first is
                        // cleared and forwarding is parked in second for the owner check on
                        // resume.
                        this.first = null
                        this.second = forwarding
                        this.flag = true
                        if (source.collect(forwarding, this) === suspended) {
                            unit = suspended
                        }
                        return unit
                    } catch (e: AbortFlowException) {
                        e
                    }
                }
                // Only an abort raised by this run's own forwarding collector counts as a normal
                // early finish. An abort owned by any other collector, such as a nested one, is
                // passed on.
                if (abort.owner !== forwarding) {
                    throw abort
                }
                // After an early finish, the coroutine context is checked with
                // CommonUtils.ensureActive before returning.
                CommonUtils.ensureActive(context)
                return unit
            }
            8 -> {
                val target = this.third as MutableFlowState
                val command = this.first as SharingCommand
                val started = this.flag
                if (started) {
                    if (started) {
                        KtUtils.throwOnFailure(result)
                        return unit
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    KtUtils.throwOnFailure(result)
                    // Body 8 acts on a SharingCommand by its ordinal, with 0, 1 and 2 handled. Any
                    // other ordinal reaches Branches.noWhenBranchMatched and returns null.
                    val ordinal = command.ordinal
                    if (ordinal == 0) {
                        val source = this.second as SharedSource
                        this.first = null
                        this.flag = true
                        // Ordinal 0 collects the shared source straight into the target state,
                        // which serves as the collector. The body ends only when that collection
                        // does.
                        if (source.collect(target, this) === suspended) {
                            unit = suspended
                        }
                        return unit
                    }
                    // Ordinal 1 leaves the target untouched.
                    if (ordinal == 1) {
                        return unit
                    }
                    if (ordinal == 2) {
                        // NoValue cannot be published. The target is only cleared and nothing is
                        // published.
                        if (fourth === NoValue.INSTANCE) {
                            target.clear()
                            return unit
                        }
                        target.publish(fourth)
                        return unit
                    }
                    Branches.noWhenBranchMatched()
                }
                return null
            }
            9 -> {
                val environment = this.first as ResourceEnvironment
                val started = this.flag
                val loaded: Any?
                if (!started) {
                    KtUtils.throwOnFailure(result)
                    // The ResourceSet is resolved against the receiver environment in first. The
                    // target density comes from the captured environment in third, so the two may
                    // differ.
                    val resolved = ResourceResolver.resolve(this.second as ResourceSet, environment)
                    val iterator = resolved.qualifiers.iterator()
                    var found: Any?
                    do {
                        if (!iterator.hasNext()) {
                            found = null
                            break
                        }
                        found = iterator.next()
                    } while (found !is DensityQualifier)
                    val densityQualifier: DensityQualifier? = if (found is DensityQualifier) found else null
                    // A resource with no density qualifier is treated as 160 dpi, the source side
                    // of the DensityRatio.
                    val sourceDpi: Short = if (densityQualifier != null) densityQualifier.dpi else 160.toShort()
                    val targetDpi = (this.third as ResourceEnvironment).density.dpi
                    val path = resolved.path
                    // The cache key combines the resolved path with the target density. For
                    // example, path "images/icon.png" at 480 dpi gives "images/icon.png-480dpi",
                    // so each density is cached apart.
                    val key = StringBuilder(path).append("-").append(targetDpi).append("dpi").toString()
                    val reader = fourth as ResourceReader
                    val ratio = DensityRatio(sourceDpi, targetDpi)
                    this.first = null
                    this.flag = true
                    // ResourceCache.getOrLoad uses the key for lookup and runs a ResourceLoadBlock
                    // variant 1 with the ratio, reader and path when it loads. Its result is
                    // either the marker or a CachedResource.
                    loaded = ResourceCache.INSTANCE.getOrLoad(key, ResourceLoadBlock(ratio, reader, path, null, 1), this)
                    if (loaded === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KtUtils.throwOnFailure(result)
                    loaded = result
                }
                // The body's return is the value inside the CachedResource, whether it came back
                // directly or on resume.
                suspended = (loaded as CachedResource).value
                return suspended
            }
            10 -> {
                val started = this.flag
                if (started) {
                    if (started) {
                        KtUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    val listState = this.first as ListState
                    // Body 10 turns reads of the list state into a flow with
                    // FlowBuilders.fromSnapshot, then collects it into a StateCollector bound to
                    // the scroll controller and two state holders. It returns only when that
                    // collection ends.
                    val flow = FlowBuilders.fromSnapshot(StateReader(listState, 2))
                    val collector = StateCollector(this.second as ScrollController, this.third as MutableStateHolder, fourth as MutableStateHolder, 6)
                    this.flag = true
                    if (flow.collect(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            11 -> {
                val scope = this.second as TaskScope
                val animator = this.third as Animator
                val source = this.first as SharedSource
                val started = this.flag
                val cancellation: CancellationException?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume a CancellationException delivered through result is caught the
                    // same way as one thrown during the first run. Any other exception propagates
                    // from throwOnFailure without launching anything.
                    cancellation = try {
                        KtUtils.throwOnFailure(result)
                        null
                    } catch (e: CancellationException) {
                        e
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    cancellation = try {
                        // Body 11 feeds the shared source into the animator through an
                        // AnimatorCollector variant 8. What it launches afterwards depends on how
                        // that collection ends.
                        val collector = AnimatorCollector(animator, 8)
                        this.first = null
                        this.flag = true
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                        null
                    } catch (e: CancellationException) {
                        e
                    }
                }
                // On cancellation an AnimatorBlock variant 2 is launched in the captured scope
                // before the exception is rethrown, so that work is started in that scope rather
                // than in this cancelled coroutine.
                if (cancellation != null) {
                    CoroutineBuilders.launch(scope, null, null, AnimatorBlock(animator, null, 2), 3)
                    throw cancellation
                }
                // On a normal end, an AnimatorBlock variant 3 and a FinishBlock holding the finish
                // callback are each launched in the captured scope, then the body returns without
                // waiting for them.
                CoroutineBuilders.launch(scope, null, null, AnimatorBlock(animator, null, 3), 3)
                CoroutineBuilders.launch(scope, null, null, FinishBlock(fourth as FinishCallback, null, 2), 3)
                return unit
            }
            12 -> {
                var model = fourth as ReportViewModel
                var logPath: FilePath? = null
                var logFile: Any? = null
                val started = this.flag
                val message: String
                val body: Any?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    message = this.third as String
                    logPath = this.second as FilePath
                    model = this.first as ReportViewModel
                    KtUtils.throwOnFailure(result)
                    logFile = logPath
                    body = result
                } else {
                    KtUtils.throwOnFailure(result)
                    // Body 12 looks for session.log in the "log" external files directory of the
                    // model's context, and shares it with a generated report body.
                    val externalFilesDir: File? = model.environment.context.getExternalFilesDir("log")
                    val logDir: FilePath?
                    if (externalFilesDir != null) {
                        FilePath.SEPARATOR
                        logDir = PathFactory.fromFile(externalFilesDir)
                    } else {
                        logDir = null
                    }
                    // A null external directory leaves logPath and logFile null, which the check
                    // below turns into the missing-log error.
                    if (logDir != null) {
                        logPath = logDir.resolve("session.log")
                        logFile = logPath
                    }
                    // logFile is tested first, so fileSystem.exists is only consulted when a path
                    // was built. A missing directory or a missing file both send ShowErrorEvent
                    // and end the run.
                    if (logFile == null || !model.fileSystem.exists(logPath)) {
                        model.sendEvent(ShowErrorEvent(StringResources.missingLogMessage.value as StringResource))
                        return unit
                    }
                    // The model, log path and message go into first, second and third, because the
                    // share step after buildReportBody needs all three on resume.
                    this.first = model
                    this.second = logFile
                    message = "Report message"
                    this.third = "Report message"
                    this.flag = true
                    body = model.buildReportBody(this)
                    if (body === suspended) {
                        return suspended
                    }
                }
                val text = body as String
                // The event carries the log path, the fixed message and the report body text
                // returned by buildReportBody.
                model.sendEvent(ShareReportEvent(logPath, message, text))
                return unit
            }
            13 -> {
                val model = this.third as TextFieldModel
                val scope = this.first as TaskScope
                val started = this.flag
                val job: TaskHandle
                val text: Any?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = this.second as TaskImpl
                    KtUtils.throwOnFailure(result)
                    text = (result as TextValue).text
                } else {
                    KtUtils.throwOnFailure(result)
                    // Body 13 forwards text changes to the listener while it waits for the current
                    // text. The waiting is a 100 ms debounced flow launched in the receiver scope
                    // through TextChangeBlock variant 0.
                    val textFlow = model.textFlow
                    DurationCompanion.INSTANCE
                    val debounced = FlowOps.debounce(textFlow, Durations.toDuration(100L, millis))
                    val block = TextChangeBlock(0, null, fourth as TextListener)
                    // The launched job is parked in second, because it must be cancelled once the
                    // text arrives, including on the resumed path.
                    job = FlowExtensions.launchIn(OnEachFlow(debounced, block, 2), scope)
                    this.first = null
                    this.second = job
                    this.flag = true
                    // On resume the awaited value arrives wrapped in TextValue and is unwrapped at
                    // the resumed path. A direct return is taken as the String itself.
                    text = model.awaitText(this)
                    if (text === suspended) {
                        return suspended
                    }
                }
                val value = text as String
                suspended = TextValue(value)
                // The forwarding job is cancelled only after the text is in hand, so changes
                // during the wait still reach the listener.
                job.cancel(null)
                return suspended
            }
            14 -> {
                val editor = this.third as EditorModel
                val scope = this.first as TaskScope
                val started = this.flag
                val job: TaskHandle
                val text: Any?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = this.second as TaskImpl
                    KtUtils.throwOnFailure(result)
                    text = result
                } else {
                    KtUtils.throwOnFailure(result)
                    val textFlow = editor.textFlow
                    DurationCompanion.INSTANCE
                    // Body 14 follows the same pattern as 13. Debounced editor changes go to the
                    // SaveController through TextChangeBlock variant 1, while editor.source.read
                    // loads the stored text.
                    val debounced = FlowOps.debounce(textFlow, Durations.toDuration(100L, millis))
                    val block = TextChangeBlock(1, null, fourth as SaveController)
                    job = FlowExtensions.launchIn(OnEachFlow(debounced, block, 2), scope)
                    this.first = null
                    this.second = job
                    this.flag = true
                    text = editor.source.read(this)
                    if (text === suspended) {
                        return suspended
                    }
                }
                val loadedText = text as String
                // Once the text is loaded the change-forwarding job is cancelled. The loaded text
                // is then returned as SavedText with count 0.
                job.cancel(null)
                suspended = SavedText(loadedText, 0)
                return suspended
            }
            15 -> {
                val saved = fourth as SavedText
                val started = this.flag
                val controller: SaveController
                val state: Any?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    this.second as SaveController
                    controller = this.first as SaveController
                    // On resume a save failure arrives through result and is classified here
                    // exactly as in the first run.
                    state = try {
                        KtUtils.throwOnFailure(result)
                        SavedText(result as String, saved.count + 1)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        SaveFailed.INSTANCE
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    controller = this.third as SaveController
                    state = try {
                        // Body 15 saves the text of the captured SavedText through the
                        // controller's saver. The outcome, success or SaveFailed, is written to
                        // controller.saveState.
                        val saver = controller.saver
                        val text = saved.text
                        this.first = controller
                        this.second = controller
                        this.flag = true
                        // The controller is parked in first, because the resumed path reads it
                        // from there before writing saveState.
                        val saveResult = saver.save(text, this)
                        if (saveResult === suspended) {
                            return suspended
                        }
                        // A successful save bumps the count. For example, a SavedText with count 2
                        // becomes SavedText(returned text, 3).
                        SavedText(saveResult as String, saved.count + 1)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so it still stops the coroutine. Any other
                        // Exception is printed and recorded as SaveFailed.INSTANCE instead of
                        // failing the body.
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        SaveFailed.INSTANCE
                    }
                }
                // Runs on both the direct and the resumed path, so saveState always ends as either
                // the new SavedText or SaveFailed after the save call returns or fails with an
                // Exception.
                controller.saveState.value = state
                return unit
            }
            16 -> {
                val started = this.flag
                val continuation: CoroutineContinuation
                val outcome: Any?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    continuation = this.first as CoroutineContinuation
                    KtUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    KtUtils.throwOnFailure(result)
                    // Body 16 takes the dispatcher found under DispatcherKey.KEY in the receiver
                    // scope's context. It adds a DispatcherWrapper and a ThreadLocalElement for
                    // the holder's threadLocal, then runs the work in that context.
                    val element = (this.first as TaskScope).context().get(DispatcherKey.KEY)
                    val dispatcher = element as TaskDispatcher
                    val holder = this.second as ThreadBound
                    val wrapper = DispatcherWrapper(dispatcher)
                    val withWrapper = (dispatcher as AbstractContextElement).plus(wrapper)
                    val threadLocal = holder.threadLocal
                    // The ThreadLocalElement is built from the context that already includes the
                    // wrapper. The combined context then holds the dispatcher, its wrapper and the
                    // thread-local element.
                    val combined = withWrapper.plus(ThreadLocalElement(withWrapper, threadLocal))
                    continuation = this.third as ResumableContinuation
                    val work = fourth as SuspendWork
                    this.first = continuation
                    this.flag = true
                    // The captured continuation is parked in first, because the resumed path
                    // forwards the work's outcome to it.
                    outcome = CoroutineBuilders.withContext(combined, work, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The value returned by withContext, directly or through resume, is handed to the
                // captured continuation. An exception from the work leaves this body before this
                // line.
                continuation.resumeWith(outcome)
                return unit
            }
            17 -> {
                val rangeRef = this.third as ValueRef
                val textRef = this.second as ValueRef
                val idRef = fourth as LongRef
                val controller = this.first as SelectionController
                // Body 17 widens the current selection to a boundary found by the controller's
                // finder. It publishes the result only when it differs from rangeRef and the
                // selectable still shows the same text.
                val registry = controller.registry
                val started = this.flag
                val range: TextRangeValue?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KtUtils.throwOnFailure(result)
                    range = result as TextRangeValue
                } else {
                    KtUtils.throwOnFailure(result)
                    val finder = controller.boundaryFinder
                    // Without a boundary finder the range stays null, so nothing below changes the
                    // selection.
                    if (finder == null) {
                        range = null
                    } else {
                        val text = textRef.value as CharSequence
                        // A TextRangeValue stores start and end in one Long. The start is in the
                        // high 32 bits and the end in the low 32, as the split below shows.
                        val packed = (rangeRef.value as TextRangeValue).packed
                        this.flag = true
                        val found = (finder as DefaultBoundaryFinder).findBoundary(text, packed, this)
                        if (found === suspended) {
                            return suspended
                        }
                        range = found as TextRangeValue
                    }
                }
                // A range equal to the one in rangeRef is skipped, so no event fires when the
                // boundary search leaves the selection unchanged.
                if (range != null) {
                    val packed = range.packed
                    if (!TextRangeValue.equalsPacked(packed, rangeRef.value)) {
                        // The selectable is looked up by the id in idRef. The check on the next
                        // line uses identity (===), so a selectable showing an equal but different
                        // text object is left alone.
                        val selectable = registry.selectables.lookup(idRef.value) as TextSelectable?
                        if (selectable != null && selectable.text() === textRef.value) {
                            // Without a layout the text direction at each end cannot be computed,
                            // so the selection is not applied.
                            val layout = selectable.layoutProvider.invoke() as TextLayout?
                            if (layout != null) {
                                // Example: packed = (3 shl 32) or 8 gives start 3 and end 8, and
                                // each end gets its own AnchorInfo with the direction at that
                                // offset.
                                val start = (packed shr 32).toInt()
                                val startAnchor = AnchorInfo(TextDirections.directionAt(layout, start), start, idRef.value)
                                val end = (packed and 0xffffffffL).toInt()
                                val selectableId = idRef.value
                                val selection = SelectionRange(
                                    startAnchor,
                                    AnchorInfo(TextDirections.directionAt(layout, end), end, selectableId),
                                    false
                                )
                                SelectionMaps.EMPTY
                                // A fresh map holding only this selectable's range replaces
                                // registry.subselections, so any sub-selection kept for other
                                // selectables is dropped.
                                val map = SelectionMap()
                                map.put(selectableId, selection)
                                registry.subselections.value = map
                                controller.onSelectionChange.invoke(selection)
                                // pendingSelection is cleared only after the new selection has
                                // been published.
                                controller.pendingSelection = null
                            }
                        }
                    }
                }
                return unit
            }
            18 -> {
                val model = this.third as TagEditorViewModel
                this.first as TaskScope
                val started = this.flag
                val outcome: Any?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume an insert failure arrives through result and is sorted here by the
                    // same rules as during the first run.
                    outcome = try {
                        KtUtils.throwOnFailure(result)
                        unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Cancellation and InterruptedException are rethrown. Any other Throwable
                        // becomes a Failure, so the rest of the body still runs.
                        if (e is InterruptedException) {
                            throw e
                        }
                        Failure(e)
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    // Body 18 renames every tag in the captured list to the captured name, stores
                    // them all through model.dao.insertAll, then resets the editor UI state and
                    // shows the saved toast.
                    val tags = this.second as ArrayList<*>
                    val name = fourth as String
                    val entities = ArrayList<TagEntity>(StdHelpers.sizeOrDefault(tags, 10))
                    val size = tags.size
                    var i = 0
                    // Indexed loop over the captured list. It keeps the list's order in entities,
                    // which is the order handed to insertAll.
                    while (i < size) {
                        val tag = tags[i]
                        i++
                        entities.add(EntityMapper.toEntity(TagItem.withName(tag as TagItem, name)))
                    }
                    outcome = try {
                        val dao = model.dao
                        // The entities are turned into an array and copied with Arrays.copyOf
                        // before the copy is handed to insertAll.
                        val array = entities.toTypedArray()
                        val copy = Arrays.copyOf(array, array.size)
                        this.first = null
                        this.flag = true
                        if (dao.insertAll(copy, this) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        if (e is InterruptedException) {
                            throw e
                        }
                        Failure(e)
                    }
                }
                // Results.exceptionOrNull yields the Throwable held in a Failure, and null for the
                // Unit outcome of a successful insert. A failure is only printed here.
                val error = Results.exceptionOrNull(outcome)
                if (error != null) {
                    error.printStackTrace()
                }
                val uiState = model.uiState
                // Compare-and-set retry loop. It rebuilds the state with copyWith from the value
                // read in this pass, and repeats if another writer changed it before
                // compareAndSet.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(
                            current,
                            EditorUiState.copyWith(current as EditorUiState, null, null, false, false, false, null, LoadStatus.IDLE, null, null, false, null, 8031)
                        )
                    ) {
                        break
                    }
                }
                // The saved toast is sent after the state reset, whether the insert succeeded or
                // only its failure was printed.
                model.sendEvent(ToastEvent(StringResources.savedMessage.value as StringResource))
                return unit
            }
            19 -> {
                val environment = this.first as ResourceEnvironment
                val started = this.flag
                var formatted: Any? = null
                if (started) {
                    if (started) {
                        KtUtils.throwOnFailure(result)
                        formatted = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    // Body 19 formats the string resource with the captured argument list for the
                    // receiver environment, and returns the formatted result or the suspended
                    // marker as it comes back.
                    val resource = this.second as StringResource
                    val args = this.third as ArrayList<*>
                    val reader = fourth as ResourceReader
                    this.first = null
                    this.flag = true
                    // The captured ResourceReader and the receiver environment go to
                    // FlowExtensions.formatString. first is cleared beforehand, since the resumed
                    // path only needs result.
                    formatted = FlowExtensions.formatString(resource, args, reader, environment, this)
                    if (formatted === suspended) {
                        formatted = suspended
                    }
                }
                return formatted
            }
            20 -> {
                val started = this.flag
                if (started) {
                    if (started) {
                        KtUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    // Body 20 starts an input session for the field node. It runs a
                    // ScopedSuspendBlock variant 9 inside StdHelpers.coroutineScope, built from
                    // the host view, a SessionBlock on the field state, an InputConnectionFactory
                    // and a ViewHolder.
                    val node = this.first as FieldNode
                    val fieldState = node.fieldState
                    val session = this.second as InputSession
                    val hostView = this.third as HostView
                    val options = fourth as ImeOptions
                    // The NodeCallback lets the connection factory reach the node. The factory
                    // also receives the IME options and the session.
                    val callback = NodeCallback(node, 11)
                    this.flag = true
                    val sessionBlock = SessionBlock(fieldState, session, null)
                    val factory = InputConnectionFactory(options, session, callback, 13)
                    InputDefaults.CONFIG
                    val holder = ViewHolder(hostView)
                    // flag is already set before this call, so a resume takes the short path at
                    // the top of body 20.
                    var scopeResult = StdHelpers.coroutineScope(ScopedSuspendBlock(hostView, sessionBlock, factory, holder, null, 9), this)
                    if (scopeResult !== suspended) {
                        scopeResult = unit
                    }
                    if (scopeResult !== suspended) {
                        scopeResult = unit
                    }
                    if (scopeResult !== suspended) {
                        scopeResult = unit
                    }
                    // Taken together, the preceding checks return the marker when coroutineScope
                    // suspended and unit when it returned.
                    if ((if (scopeResult !== suspended) unit else scopeResult) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            21 -> {
                // Body 21 never suspends, so the failure check comes first and there is no resumed
                // path.
                KtUtils.throwOnFailure(result)
                // flag true requests focus, then shows the keyboard when a controller is present.
                // flag false clears the focus scope, but only while the captured state holder
                // holds true.
                if (this.flag) {
                    FocusHandle.request(this.first as FocusHandle)
                    val keyboard = this.second as KeyboardController?
                    if (keyboard != null) {
                        (keyboard as DefaultKeyboardController).show()
                    }
                } else if ((fourth as MutableStateHolder).value as Boolean) {
                    FocusScopeHandle.clear(this.third as FocusScopeHandle)
                }
                return unit
            }
            22 -> {
                val started = this.flag
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KtUtils.throwOnFailure(result)
                } else {
                    KtUtils.throwOnFailure(result)
                    val screen = this.first as ScreenState
                    val producer = this.second as NoArgFunction
                    val key = this.third as String
                    // Body 22 waits until a snapshot-backed flow of the StateProducer gives a
                    // value accepted by FilterBlock variant 2. It then records completion in the
                    // captured state holder.
                    val flow = FlowBuilders.fromSnapshot(StateProducer(screen, producer, key, 29))
                    val filter = FilterBlock(2, null, 10)
                    this.flag = true
                    // KtUtils.awaitFirst is given both the flow and the filter, with this block as
                    // the continuation, so a suspension resumes straight into the step that sets
                    // the state holder.
                    if (KtUtils.awaitFirst(flow, filter, this) === suspended) {
                        return suspended
                    }
                }
                (fourth as MutableStateHolder).value = true
                // The state holder is set to true on both the direct path and the resumed path,
                // but only after the wait above has completed.
                return unit
            }
            23 -> {
                val screen = this.first as ScreenState
                val started = this.flag
                if (started) {
                    if (started) {
                        KtUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    // Body 23 turns reads of the screen state into a flow, then collects it into a
                    // TabCollector that holds the tab model, the screen, the tab controller and a
                    // state holder.
                    val flow = FlowBuilders.fromSnapshot(ScreenReader(screen, 15))
                    // The body ends only when this collection ends, and its result only picks the
                    // marker or unit.
                    val collector = TabCollector(this.second as TabModel, screen, this.third as TabController, fourth as MutableStateHolder, 4)
                    this.flag = true
                    if (flow.collect(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            24 -> {
                val observer = fourth as LifecycleObserverImpl
                val host = this.third as LifecycleHost
                val session = this.second as SessionController
                val started = this.flag
                val failure: Throwable?
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    failure = try {
                        KtUtils.throwOnFailure(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    KtUtils.throwOnFailure(result)
                    // When the ValueRef in first holds a SessionHolder, it first receives a
                    // snapshot of the session config, taken before the session starts running.
                    val holder = (this.first as ValueRef).value as SessionHolder?
                    if (holder != null) {
                        holder.snapshot = StdHelpers.snapshotOf(session.config)
                    }
                    failure = try {
                        // flag is set inside the try block, so a throw from the run setup is
                        // caught by the same handler as a failure delivered on resume.
                        this.flag = true
                        val runBlock = SessionRunBlock(session, null)
                        val parentJob = FlowOps.contextElement(context)
                        // Runs SessionRunBlock inside a ScopedSuspendBlock variant 7 under the
                        // session's dispatcher context. The parent job element of this coroutine's
                        // context is passed along.
                        var runResult = CoroutineBuilders.withContext(session.dispatcherContext, ScopedSuspendBlock(session, runBlock, parentJob, null, 7), this)
                        if (runResult !== suspended) {
                            runResult = unit
                        }
                        // Taken together, the preceding checks return the marker only when
                        // withContext suspended, and continue with a null failure otherwise.
                        if ((if (runResult !== suspended) unit else runResult) === suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Acts like a finally step. The lifecycle observer is removed after the session
                // run ends, whether it completed or threw any Throwable, including cancellation,
                // and only then is the failure rethrown.
                host.lifecycle.removeObserver(observer)
                if (failure != null) {
                    throw failure
                }
                return unit
            }
            else -> {
                val started = this.flag
                // Body 25 checks result once for both paths. A failed resume throws before the
                // saved flag is consulted.
                KtUtils.throwOnFailure(result)
                val outcome: Any?
                if (started) {
                    outcome = result
                } else {
                    val scope = this.first as MessageScope
                    val router = this.second as MessageRouter
                    val channelName = this.third as String
                    val handler = fourth as MessageHandler
                    // Runs a ScopedSuspendBlock variant 13 on the router, channel name, receiver
                    // scope and handler inside StdHelpers.coroutineScope. That block's own value
                    // becomes this body's result.
                    val block = ScopedSuspendBlock(router, channelName, scope, handler, null, 13)
                    this.flag = true
                    var scoped = StdHelpers.coroutineScope(block, this)
                    if (scoped === suspended) {
                        scoped = suspended
                    }
                    outcome = scoped
                }
                // Whether it comes straight from coroutineScope or arrives on resume, the scoped
                // block's value is returned unchanged.
                return outcome
            }
        }
    }
}
