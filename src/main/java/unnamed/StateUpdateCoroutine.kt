/*
 * Runs a two-argument suspending lambda as a hand-written state machine, with three variants
 * chosen by the constructor. Variants 0 and 1 animate toward a threshold size, and variant 2 keeps
 * collecting a progress flow, running a progress loop and querying scheduled work. Each invoke
 * goes through create, which copies the stored fields into a new instance, and then calls
 * invokeSuspend on that instance with Unit. The label records the suspension point, so when the
 * coroutine resumes it continues after that point, and a label no branch handles fails with an
 * illegal-state error.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class StateUpdateCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * 0 means the instance has not started; it is set just before each suspending call so that a
     * resume knows where to pick up.
     */
    var label: Byte = 0
    val variant: Byte
    val scope: Any
    val threshold: Float
    /**
     * For variants 0 and 1 this chooses a plain size update or an event-driven animation; for
     * variant 2 it holds the Boolean argument, and false ends the run at once.
     */
    var expanded: Boolean = false
    /**
     * Holder and item change type with the variant: Dimension and Event for 0, an Event holder and
     * Event for 1, a SourceHandler and a state holder for 2.
     */
    val holder: Any
    val item: Any

    constructor(
        anim: AnimationSpecs,
        threshold: Float,
        expanded: Boolean,
        event: Event,
        receipts: StateFlowHolder<Event?>,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        this.variant = 1
        this.scope = anim
        this.threshold = threshold
        this.expanded = expanded
        this.item = event
        this.holder = receipts
    }

    constructor(
        tracker: ProgressTracker,
        source: SourceHandler,
        state: StateFlowHolder<Any?>,
        threshold: Float,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        this.variant = 2
        this.scope = tracker
        this.holder = source
        this.item = state
        this.threshold = threshold
    }

    constructor(
        anim: AnimationSpecs,
        threshold: Float,
        expanded: Boolean,
        dimension: Dimension,
        event: Event,
        continuation: Continuation<*>?
    ) : super(2, continuation) {
        this.variant = 0
        this.scope = anim
        this.threshold = threshold
        this.expanded = expanded
        this.holder = dimension
        this.item = event
    }

    /**
     * Only variant 2 takes anything from the argument, setting expanded from the Boolean; variants
     * 0 and 1 rebuild entirely from the stored fields.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> = when (variant.toInt()) {
        0 -> StateUpdateCoroutine(scope as AnimationSpecs, threshold, expanded, holder as Dimension, item as Event, continuation)
        1 -> StateUpdateCoroutine(scope as AnimationSpecs, threshold, expanded, item as Event, holder as StateFlowHolder<Event?>, continuation)
        else -> StateUpdateCoroutine(scope as ProgressTracker, holder as SourceHandler, item as StateFlowHolder<Any?>, threshold, continuation).also { it.expanded = value as Boolean }
    }

    override fun invoke(value: Any?, continuation: Any?): Any? = when (variant.toInt()) {
        // Variants 0 and 1 expect a CoroutineScope argument, which is cast and then ignored;
        // variant 2 expects a Boolean.
        0, 1 -> (create(value as CoroutineScope, continuation as Continuation<*>) as StateUpdateCoroutine).invokeSuspend(Unit)
        else -> (create(value as Boolean, continuation as Continuation<*>) as StateUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val state = holder as Dimension
                val anim = scope as AnimationSpecs
                when (label.toInt()) {
                    0 -> {
                        Errors.check(result)
                        // When the current value already equals the threshold, nothing is animated
                        // and the run returns Unit without suspending.
                        if (!anim.current.value.value.equals(threshold)) {
                            if (!expanded) {
                                label = 1
                                // In the collapsed case there is one update to the threshold size,
                                // and resuming at label 1 only checks the result.
                                if (anim.update(this, SizeItem(threshold)) == suspended) {
                                    return suspended
                                }
                            } else {
                                val current = anim.current.value.value
                                // E.g. a current value of 0 gives ProgressEvent(0L), a value equal
                                // to the dimension's value gives StartEvent, and any other value
                                // gives null; that event and the stored item then go to
                                // animateSpec.
                                val event = when {
                                    current.equals(0.0f) -> ProgressEvent(0L)
                                    current.equals(state.value) -> StartEvent()
                                    current.equals(0.0f) -> DownloadEvent()
                                    else -> null
                                }
                                label = 2
                                if (Elevations.animateSpec(anim, threshold, event, item as Event, this) == suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                    // Both suspension points finish the same way, so a resume only checks the
                    // result.
                    1, 2 -> {
                        Errors.check(result)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                val target = item as Event
                val holderState = holder as StateFlowHolder<Event?>
                val anim = scope as AnimationSpecs
                when (label.toInt()) {
                    0 -> {
                        Errors.check(result)
                        // At the threshold the holder is left unchanged.
                        if (!anim.current.value.value.equals(threshold)) {
                            if (!expanded) {
                                label = 1
                                if (anim.update(this, SizeItem(threshold)) == suspended) {
                                    return suspended
                                }
                                // The holder gets the target only once the size update has
                                // finished, either here if it did not suspend or in the label 1
                                // resume branch.
                                holderState.value = target
                            } else {
                                // The holder's current event is the starting point of the
                                // animation toward the target.
                                val value = holderState.value
                                label = 2
                                if (Elevations.animateSpec(anim, threshold, value, target, this) == suspended) {
                                    return suspended
                                }
                                holderState.value = target
                            }
                        }
                    }
                    1 -> {
                        Errors.check(result)
                        holderState.value = target
                    }
                    2 -> {
                        Errors.check(result)
                        holderState.value = target
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            else -> {
                val scheduler = scope as ProgressTracker
                // Read once on entry and written back before each suspension, so the field still
                // holds the flag when invokeSuspend runs again.
                val previous = expanded
                var step: Int
                when (label.toInt()) {
                    0 -> {
                        Errors.check(result)
                        if (!previous) return Unit
                        step = 0
                    }
                    1 -> {
                        Errors.check(result)
                        step = 1
                    }
                    2 -> {
                        // If checking the resumed result throws a CancellationException, the run
                        // moves to step 2; otherwise it restarts at step 0.
                        step = try {
                            Errors.check(result)
                            0
                        } catch (cause: CancellationException) {
                            2
                        }
                    }
                    3 -> {
                        Errors.check(result)
                        step = 0
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cycles through the three steps until one of them suspends.
                while (true) {
                    when (step) {
                        0 -> {
                            // Step 0 collects the progress flow with a FetchSourceCoroutine
                            // collector, and label 1 makes a resume continue at step 1.
                            val config = ColdFlow(ProgressFlowBuilder(scheduler, 22))
                            val collector = FetchSourceCoroutine(2, null, 9)
                            expanded = previous
                            label = 1
                            if (Errors.collectFlow(config, collector, this) == suspended) return suspended
                            step = 1
                        }
                        1 -> {
                            // Step 1 runs the progress loop, with a SourceSync built from the
                            // holder, state and threshold, on the tracker's dispatcher at default
                            // priority; a CancellationException thrown before suspending also
                            // leads to step 2.
                            step = try {
                                val source = holder as SourceHandler
                                val state = item as StateFlowHolder<Any?>
                                val sync = SourceSync(source, state, threshold)
                                expanded = previous
                                label = 2
                                if (scheduler.dispatcher.run(Priority.Default, ProgressLoop(scheduler, sync, null, 1), this) == suspended) {
                                    return suspended
                                }
                                0
                            } catch (cause: CancellationException) {
                                2
                            }
                        }
                        else -> {
                            // Step 2 queries scheduled work specs through the context and then
                            // returns to step 0, so the order is 0, 1, 0, 1 and so on, taking in
                            // step 2 only after a cancellation.
                            ComposeHost.ensureContext(context)
                            val query = WorkSpecQueries(2)
                            expanded = previous
                            label = 3
                            if (SerialUtils.of(context).getScheduledWorkSpecs(query, this) == suspended) return suspended
                            step = 0
                        }
                    }
                }
            }
        }
    }
}
