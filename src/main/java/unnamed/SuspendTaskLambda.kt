/*
 * Holds six separate coroutine bodies in one class, selected by variant: a countdown ticking once
 * per second (0), a drag-stop callback (1), collection of a combined ticker flow (2), a sheet
 * settle after release (3), an animatable target animation (4) and a decay fling (5). Each
 * constructor fills the same three slots. argument is a packed Long, captured holds the variant's
 * host object, and receiver holds either the invoke argument or a second captured object. create
 * copies these slots into a fresh instance, and invoke runs it with Unit. invokeSuspend then uses
 * started to tell a first run from a resumption.
 */
package unnamed

/**
 * Suspend body shared by six coroutines; [variant] selects which one runs.
 */
class SuspendTaskLambda : SuspendLambdaBase, TwoArgFunction {
    /**
     * Set just before each body's first suspending call. For variants 1 to 5, a resumption only
     * rethrows a failed result and then finishes. Variant 0 re-enters its loop instead.
     */
    @JvmField var started: Boolean = false
    @JvmField val variant: Byte
    /**
     * For variants 0, 3 and 4 this is a second captured object (target state, sheet or value
     * holder) that create copies. For variants 1, 2 and 5 it is the scope passed to invoke, which
     * create stores on the new instance.
     */
    @JvmField var receiver: Any? = null
    /**
     * Its meaning depends on the variant: end time in milliseconds for 0, a packed Offset for 1,
     * the tick interval for 2, a packed velocity for 3 and 5, and a packed target value for 4.
     */
    @JvmField val argument: Long
    @JvmField val captured: Any?

    constructor(
        variant: Byte,
        argument: Long,
        completion: CoroutineContinuation?,
        receiver: Any?,
        captured: Any?
    ) : super(2, completion) {
        this.variant = variant
        this.receiver = receiver
        this.argument = argument
        this.captured = captured
    }

    /**
     * Decay-fling constructor: it always sets variant 5 and leaves receiver null until create
     * stores the scroll scope.
     */
    constructor(argument: Long, host: FlingBehaviorHost, completion: CoroutineContinuation?) : super(2, completion) {
        this.variant = 5
        this.argument = argument
        this.captured = host
    }

    /**
     * Used by create for variants 1 and 2, which then set receiver to the invoke scope on the new
     * instance.
     */
    constructor(
        captured: Any?,
        argument: Long,
        completion: CoroutineContinuation?,
        variant: Byte
    ) : super(2, completion) {
        this.variant = variant
        this.captured = captured
        this.argument = argument
    }

    /**
     * Countdown constructor: it always sets variant 0 and keeps the state to publish into and the
     * holder of the finish action.
     */
    constructor(
        endTimeMillis: Long,
        target: LongState,
        onFinish: StateHolder,
        completion: CoroutineContinuation?
    ) : super(2, completion) {
        this.variant = 0
        this.argument = endTimeMillis
        this.receiver = target
        this.captured = onFinish
    }

    /**
     * The casts must match the variant, or they throw. For example, variant 3 needs receiver to be
     * a SheetController and captured to be a SheetDragHandler.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val variant = this.variant
        val captured = this.captured
        when (variant.toInt()) {
            0 -> {
                val target = this.receiver as LongState
                val onFinish = captured as StateHolder
                return SuspendTaskLambda(argument, target, onFinish, completion)
            }
            1 -> {
                val lambda = SuspendTaskLambda(captured as DragNode, argument, completion, 1)
                lambda.receiver = value
                return lambda
            }
            2 -> {
                val lambda = SuspendTaskLambda(captured as SourceFlow, argument, completion, 2)
                lambda.receiver = value
                return lambda
            }
            3 -> {
                val sheet = this.receiver as SheetController
                val dragHandler = captured as SheetDragHandler
                return SuspendTaskLambda(3, argument, completion, sheet, dragHandler)
            }
            4 -> {
                val holder = this.receiver as AnimatedValueHolder
                val config = captured as AnimationConfig
                return SuspendTaskLambda(4, argument, completion, holder, config)
            }
            else -> {
                val lambda = SuspendTaskLambda(argument, captured as FlingBehaviorHost, completion)
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * The expected p1 type depends on the variant: ScopeHandle for 0, 1, 3 and 4, FileSource for
     * 2, and ScrollScopeRef otherwise. A mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.instance
        when (variant.toInt()) {
            0 -> return (create(p1 as ScopeHandle, p2 as CoroutineContinuation) as SuspendTaskLambda).invokeSuspend(unit)
            1 -> return (create(p1 as ScopeHandle, p2 as CoroutineContinuation) as SuspendTaskLambda).invokeSuspend(unit)
            2 -> return (create(p1 as FileSource, p2 as CoroutineContinuation) as SuspendTaskLambda).invokeSuspend(unit)
            3 -> return (create(p1 as ScopeHandle, p2 as CoroutineContinuation) as SuspendTaskLambda).invokeSuspend(unit)
            4 -> return (create(p1 as ScopeHandle, p2 as CoroutineContinuation) as SuspendTaskLambda).invokeSuspend(unit)
            else -> return (create(p1 as ScrollScopeRef, p2 as CoroutineContinuation) as SuspendTaskLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = UnitValue.instance
        val captured = this.captured
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val argument = this.argument
        when (variant.toInt()) {
            0 -> {
                // Countdown: publishes the remaining time every second until it runs out.
                val started = this.started
                if (!started || started) {
                    ResultChecks.throwOnFailure(result)
                    do {
                        // Recomputed from the clock on every pass instead of being decremented, so
                        // a late tick still publishes the true remaining time. For example, an end
                        // of 10500 and a now of 9000 publish 1500.
                        val remaining = argument - TimeSource.instance.clock().nowMillis()
                        (this.receiver as LongState).set(remaining)
                        // When the end is reached, the zero or negative remainder is still
                        // published first. Then the action held in the holder runs once, and the
                        // loop returns Unit.
                        if (remaining <= 0L) {
                            ((captured as StateHolder).getValue() as Action0).invoke()
                            return outcome
                        }
                        val durationCompanion = Durations.companion
                        // Waits one second between updates. If the delay suspends, the sentinel is
                        // returned, and the resumption re-enters this loop and reads the clock
                        // again.
                        val delayDuration = DurationConversions.toDuration(1000L, DurationUnitKind.MILLISECONDS)
                        this.started = true
                    } while (Delays.delayDuration(delayDuration, this) !== suspended)
                    return suspended
                }
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = this.receiver as ScopeHandle?
                    val onDragStopped = (captured as DragNode).onDragStopped
                    // Wraps the packed Long as the Offset handed to the drag-stopped callback,
                    // together with the invoke scope.
                    val offset = Offset(argument)
                    this.started = true
                    if (onDragStopped.invoke(scope, offset, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val source = this.receiver as FileSource?
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flow = captured as SourceFlow
                    // Builds the chain to collect. Items of the source flow are mapped through a
                    // ProducerLambda bound to the send scope and combined with a ticker that emits
                    // every argument interval. The combined results then pass through a second
                    // ProducerLambda on the same scope.
                    val onEach = ProducerLambda(4, null, source)
                    val mapped = MappedFlow(flow, onEach, 0)
                    val ticker = DelayedEmitLambda(argument, null, 0)
                    val tickerFlow = LambdaFlow(ticker, 3)
                    val pairing = PairingLambda(3, null)
                    val combined = CombinedFlow(mapped, tickerFlow, pairing)
                    val onResult = ProducerLambda(5, null, source)
                    val transformer = TransformingFlow(combined, onResult, null, 7)
                    val transformedFlow = LambdaFlow(transformer, 3)
                    // The lambdas built above already hold the scope, and nothing read after
                    // resumption uses receiver, so it is cleared before suspending.
                    this.receiver = null
                    this.started = true
                    if (Flows.collect(transformedFlow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
                // Settles the sheet to the anchor picked from the release velocity.
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val sheet = this.receiver as SheetController
                    // The release velocity is the x part of the packed velocity scaled by the
                    // handler's factor. For example, x = 1200 with a factor of 0.5 gives 600.
                    val velocity = VelocityValue.x(argument) * (captured as SheetDragHandler).velocityFactor
                    this.started = true
                    val state = sheet.anchorState
                    val anchors = state.anchors()
                    val offset = (state.offsetState as FloatStateHolder).floatValue()
                    var target: SheetPosition? = null
                    val step: Any?
                    if (!offset.isNaN()) {
                        // A fast release picks the closest anchor in the fling direction, where
                        // positive velocity counts as forward. A slower release, or a fast one
                        // with no anchor that way, falls back to the nearest anchor. For example,
                        // with a threshold of 500, a velocity of -800 searches backward, while 300
                        // takes the nearest anchor.
                        if (Math.abs(velocity) >= sheet.velocityThreshold) {
                            target = anchors.closestAnchorToward(offset, velocity > 0.0f) as SheetPosition?
                        }
                        if (target == null) {
                            target = anchors.closestAnchor(offset) as SheetPosition?
                        }
                        // If neither lookup finds an anchor, the sheet is left where it is.
                        if (target == null) {
                            step = outcome
                        } else {
                            val animation = AnchorAnimations.animateTo(state, target, DefaultMotion.spec, this)
                            step = if (animation !== suspended) outcome else animation
                        }
                    } else {
                        step = outcome
                    }
                    if (step === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val config = captured as AnimationConfig
                val holder = this.receiver as AnimatedValueHolder?
                val started = this.started
                val step: Any?
                if (started) {
                    if (!started) {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    step = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val animatable = holder!!.animatable
                    val target = TargetValue(argument)
                    val spec = config.spec
                    this.started = true
                    // Animates the holder's animatable toward the packed target with the config's
                    // spec. On resumption, the animation's result arrives as result and is read
                    // the same way.
                    step = AnimatableValue.animateToWithDefaults(animatable, target, spec, null, this, 12)
                    if (step === suspended) {
                        return suspended
                    }
                }
                val endReason = (step as AnimationOutcome).endReason
                return outcome
            }
            else -> {
                // Runs a decay animation starting from the given velocity.
                val scope = this.receiver as ScrollScopeRef?
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Shared with the per-frame step lambda together with the host and scroll
                    // scope. It starts at 0L, the same packed offset the decay starts from.
                    val lastValue = LongHolder()
                    lastValue.value = 0L
                    // The decay starts at offset zero, with the packed velocity split into its x
                    // and y parts as the initial velocity.
                    val animationState = AnimationStateValue(
                        Converters.offsetConverter,
                        Offset(0L),
                        Vector2(VelocityValue.x(argument), VelocityValue.y(argument)),
                        56
                    )
                    val host = captured as FlingBehaviorHost
                    val decaySpec = host.decaySpec
                    val decayStep = DecayStepLambda(host, lastValue, scope, 18)
                    this.receiver = null
                    this.started = true
                    // Uses the host's decay spec and calls the step lambda during the decay. The
                    // sentinel is returned if the animation suspends.
                    if (DecayAnimations.animateDecay(animationState, decaySpec, false, decayStep, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
