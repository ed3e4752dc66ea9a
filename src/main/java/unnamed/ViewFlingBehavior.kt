/*
 * Turns pointer scroll input into scrolling followed by a fling velocity. consumeFlingVelocity
 * sums and scales the scroll deltas of an event, checks that the target can move that way, and
 * queues a ScrollDelta on the events channel. animateDelta takes one delta, merges whatever is
 * already queued, feeds both into the x and y velocity trackers, scrolls through an
 * AnimateDeltaLambda, and then passes the resulting velocity to onScrollStopped. awaitNextDelta
 * and sumPendingDeltas read the same channel: the first waits for one delta with a timeout, and
 * the second merges what is queued.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration

class ViewFlingBehavior(
    logic: ScrollLogic,
    @JvmField val scrollConfig: ScrollConfig,
    onScrollStopped: ScrollStopCallback,
    density: DensityInfo
) : ScrollingLogicBase(logic, onScrollStopped, density) {
    @JvmField var job: JobHandle? = null
    /**
     * Created with capacity Int.MAX_VALUE. Deltas queued by consumeFlingVelocity wait here until
     * animateDelta or the companion helpers read them.
     */
    @JvmField val events: EventChannel = Channels.create(Int.MAX_VALUE, 6, null)

    /**
     * Reverses the delta if the logic requires it and turns it into an offset on the scroll axis.
     * It then scrolls through the scope's logic and returns the axis component of what
     * performScroll reports.
     */
    fun calculateScrollVector(scope: ScrollScopeImpl, delta: Float): Float {
        val logic = this.scrollLogic
        val offset = logic.toOffset(logic.reverseIfNeeded(delta))
        val scopeLogic = scope.logic
        return logic.axisComponent(logic.singleAxisOffset(scopeLogic.performScroll(scopeLogic.scrollScope, offset, 1)))
    }

    /**
     * Scrolls by the given delta plus any queued ones, then reports the resulting velocity.
     */
    fun animateDelta(
        logicArg: ScrollLogic,
        first: ScrollDelta,
        scrollFactor: Float,
        velocityCapArg: Float,
        continuation: ContinuationFrame?
    ): Any? {
        var logic = logicArg
        var velocityCap = velocityCapArg
        // Reuses the caller's frame only if it is an AnimateDeltaContinuation carrying the
        // Int.MIN_VALUE resume flag, which is cleared to leave the plain label. Otherwise, a new
        // frame wraps the caller's continuation.
        val frame: AnimateDeltaContinuation =
            if (continuation is AnimateDeltaContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                AnimateDeltaContinuation(this, continuation)
            }
        val result = frame.result
        val label = frame.label
        val trackers = this.velocityTrackers
        val unit = UnitValue.instance
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val pending: FloatHolder
        // Label 1 resumes after scroll, with logic, pending and the cap restored from the frame.
        // Label 2 resumes after onScrollStopped and just completes.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            velocityCap = frame.velocityCap
            pending = frame.pending
            logic = frame.logic
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val accumulated = ObjectHolder()
            accumulated.value = first
            val time = first.timeMillis
            val offset = first.offset
            (trackers.xTracker as AxisVelocityTracker).addDataPoint(time, Float.fromBits((offset shr 32).toInt()))
            (trackers.yTracker as AxisVelocityTracker).addDataPoint(time, Float.fromBits((offset and 0xffffffffL).toInt()))
            // Deltas queued since then are merged into the scrolled amount, and their merged value
            // adds one more tracker sample at its own time.
            val queued = sumPendingDeltas(events)
            if (queued != null) {
                val queuedTime = queued.timeMillis
                val queuedOffset = queued.offset
                (trackers.xTracker as AxisVelocityTracker).addDataPoint(queuedTime, Float.fromBits((queuedOffset shr 32).toInt()))
                (trackers.yTracker as AxisVelocityTracker).addDataPoint(queuedTime, Float.fromBits((queuedOffset and 0xffffffffL).toInt()))
                accumulated.value = (accumulated.value as ScrollDelta).merge(queued)
            }
            pending = FloatHolder()
            // The amount left to scroll is the axis component of the merged offset. If this amount
            // is too small, the call returns Unit without scrolling or reporting a velocity.
            pending.value = logic.axisComponent(logic.singleAxisOffset((accumulated.value as ScrollDelta).offset))
            if (FloatChecks.isLowDelta(pending.value)) {
                return unit
            }
            val animationSpec = ObjectHolder()
            animationSpec.value = UrlUtils.springSpec(0.0f, 0.0f, 30)
            val lambda = AnimateDeltaLambda(pending, animationSpec, accumulated, scrollFactor, this, velocityCap, logic, null)
            // These values are stored in the frame because the locals are lost if scroll suspends.
            // Label 1 restores them.
            frame.logic = logic
            frame.pending = pending
            frame.velocityCap = velocityCap
            frame.label = 1
            if (scroll(lambda, frame) === suspended) {
                return suspended
            }
        }
        // The trackers are read with no upper bound, and the two results are packed into one Long.
        var velocity = VelocityPacking.pack(
            (trackers.xTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            (trackers.yTracker as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE)
        )
        if (velocity == 0L) {
            // No tracked velocity: derive one from the remaining delta, capped.
            val speed = Math.min(Math.abs(pending.value) / 100.0f, velocityCap)
            val directed = logic.reverseIfNeeded(Math.signum(pending.value)) * speed * 1000.0f
            if (directed == 0.0f) {
                velocity = 0L
            } else {
                velocity = if (logic.orientation == ScrollAxis.Horizontal) {
                    VelocityPacking.pack(directed, 0.0f)
                } else {
                    VelocityPacking.pack(0.0f, directed)
                }
            }
        }
        val stopVelocity = VelocityValue(velocity)
        // Cleared before the last suspension because the label 2 path reads none of them.
        frame.logic = null
        frame.pending = null
        frame.label = 2
        if (onScrollStopped.invoke(stopVelocity, frame) !== suspended) {
            return unit
        }
        return suspended
    }

    fun consumeFlingVelocity(event: PointerResult): Boolean {
        val density = this.density
        val viewConfig = scrollConfig.viewConfig as ViewConfiguration
        val sdk = Build.VERSION.SDK_INT
        // On SDK levels above O, the view's scaled scroll factors are used; otherwise, 64 dp in
        // pixels is used. Both are negated, so a positive raw delta becomes a negative scaled one.
        val verticalDifference =
            -(if (sdk > Build.VERSION_CODES.O) viewConfig.scaledVerticalScrollFactor else density.dpToPx(64.0f))
        val horizontalDifference =
            -(if (sdk > Build.VERSION_CODES.O) viewConfig.scaledHorizontalScrollFactor else density.dpToPx(64.0f))

        // Sum the scroll deltas of all pointer changes.
        val changes = event.changes
        var total = Offset(0L)
        val size = changes.size
        var consumed = false
        var index = 0
        var packed = 0L
        // packed is read before the bounds check, so after the loop it holds the full sum. With no
        // changes, it stays the zero offset.
        while (true) {
            packed = total.packedValue
            if (index >= size) {
                break
            }
            val sum = Offset.add(packed, (changes[index] as PointerChange).scrollDelta)
            total = Offset(sum)
            index++
        }
        val scaledX = Float.fromBits((packed shr 32).toInt()) * horizontalDifference
        val scaledY = Float.fromBits((packed and 0xffffffffL).toInt()) * verticalDifference
        // Repacks the scaled x and y float bits into the same high and low layout as Offset.
        val offsetVector = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
        val logic = this.scrollLogic
        val axisDelta = logic.reversedAxisComponent(logic.singleAxisOffset(offsetVector))
        // The delta is queued only if the target can scroll in its direction. A zero axis delta is
        // never queued.
        if (axisDelta != 0.0f) {
            val target = logic.scrollableTarget
            consumed = if (axisDelta > 0.0f) target.canScrollForward() else target.canScrollBackward()
        }
        if (consumed) {
            // Timestamped with the first change's uptime. true is returned only if the channel
            // accepted the delta.
            val delta = ScrollDelta(offsetVector, (ListUtils.firstOf(event.changes) as PointerChange).uptimeMillis)
            return events.trySend(delta) !is ChannelFailure
        }
        // If the delta is not queued, the result is the consumeByDefault value from the base
        // class.
        return consumeByDefault
    }

    companion object {
        /**
         * Waits up to [timeoutMillis] for the next queued delta and records it; returns whether it is large enough.
         */
        @JvmStatic
        fun awaitNextDelta(
            behaviorArg: ViewFlingBehavior,
            lastDeltaArg: ObjectHolder,
            pendingDeltaArg: FloatHolder,
            logicArg: ScrollLogic,
            animationSpecArg: ObjectHolder,
            timeoutMillis: Long,
            continuation: ContinuationFrame?
        ): Any? {
            var behavior = behaviorArg
            var lastDelta = lastDeltaArg
            var pendingDelta = pendingDeltaArg
            var logic = logicArg
            var animationSpec = animationSpecArg
            // Same frame reuse rule as animateDelta: only a flagged AwaitDeltaContinuation is
            // resumed in place.
            val frame: AwaitDeltaContinuation =
                if (continuation is AwaitDeltaContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    continuation
                } else {
                    AwaitDeltaContinuation(continuation)
                }
            var result = frame.result
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                animationSpec = frame.animationSpec
                logic = frame.logic
                pendingDelta = frame.pendingDelta
                lastDelta = frame.lastDelta
                behavior = frame.behavior
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                // A negative timeout returns false at once, without reading the channel.
                if (timeoutMillis < 0L) {
                    return false
                }
                val receive = ChannelReceiveLambda(21, null, behavior)
                frame.behavior = behavior
                frame.lastDelta = lastDelta
                frame.pendingDelta = pendingDelta
                frame.logic = logic
                frame.animationSpec = animationSpec
                frame.label = 1
                // withTimeoutOrNull yields null if no delta arrives in time. Every argument is
                // stored in the frame so the label 1 resumption can restore it.
                result = Timeouts.withTimeoutOrNull(timeoutMillis, receive, frame)
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            }
            val delta = result as ScrollDelta?
            val consumed: Boolean
            // A received delta replaces lastDelta, sets the remaining axis amount, assigns a fresh
            // spring spec and adds a tracker sample. The result is true only if that amount is not
            // too small. A timeout gives false.
            if (delta != null) {
                val time = delta.timeMillis
                val offset = delta.offset
                lastDelta.value = ScrollDelta(offset, time)
                pendingDelta.value = logic.reversedAxisComponent(logic.singleAxisOffset(offset))
                animationSpec.value = UrlUtils.springSpec(0.0f, 0.0f, 30)
                val trackers = behavior.velocityTrackers
                (trackers.xTracker as AxisVelocityTracker).addDataPoint(time, Float.fromBits((offset shr 32).toInt()))
                (trackers.yTracker as AxisVelocityTracker).addDataPoint(time, Float.fromBits((offset and 0xffffffffL).toInt()))
                consumed = !FloatChecks.isLowDelta(pendingDelta.value)
            } else {
                consumed = false
            }
            return consumed
        }

        /**
         * Drains the deltas currently queued in [channel] and merges them into one.
         */
        @JvmStatic
        fun sumPendingDeltas(channel: EventChannel): ScrollDelta? {
            val poll = ChannelPollLambda(channel, 0)
            var total: ScrollDelta? = null
            // Iterates a sequence fed by the channel poll lambda and merges each element onto the
            // running total. Three queued deltas a, b and c give a.merge(b).merge(c), and an empty
            // queue returns null.
            val iterator = Sequences.iterate(SequenceSource(poll, null))
            while (iterator.hasNext()) {
                var next = iterator.next() as ScrollDelta?
                if (total != null) {
                    next = total.merge(next)
                }
                total = next
            }
            return total
        }
    }
}
