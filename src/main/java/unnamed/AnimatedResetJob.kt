/*
 * Runs one suspending call on the model's scale or offset and then completes, with the call picked
 * by kind. The started flag lets invokeSuspend be entered a second time after a suspension,
 * skipping straight to the code that follows the call. invoke never runs the receiver itself: it
 * builds a fresh instance through create and runs that one, so each run starts with started false.
 * Only kind 1 does more work after its call, resetting the model with 0L and setting model.running
 * to false.
 */
package unnamed

import kotlin.coroutines.Continuation as hj1

/**
 * Suspend lambda whose body is chosen by [kind]: 0 snaps the scale to 1, 1 resets the offset,
 * 2 stops the offset animation, 3 and 4 stop the scale animation.
 */
@Suppress("UNCHECKED_CAST")
class AnimatedResetJob(
    val model: ParameterizedEntry,
    completion: hj1<Any?>?,
    val kind: Byte,
) : t78(2, completion), ya3<Any?, Any?, Any?> {
    /**
     * Set to true just before the suspending call, so that resuming this continuation does not
     * issue the call a second time and goes on to the tail of the branch.
     */
    var started = false

    /**
     * Ignores value and copies model and kind into a new instance; any kind outside 0 to 3 becomes
     * 4, which invokeSuspend treats like 3.
     */
    override fun create(value: Any?, completion: hj1<*>): hj1<s19> {
        val continuation = completion as hj1<Any?>
        return when (kind.toInt()) {
            0 -> AnimatedResetJob(model, continuation, 0)
            1 -> AnimatedResetJob(model, continuation, 1)
            2 -> AnimatedResetJob(model, continuation, 2)
            3 -> AnimatedResetJob(model, continuation, 3)
            else -> AnimatedResetJob(model, continuation, 4)
        }
    }

    /**
     * p1 must be a zk1 and p2 a continuation, or the casts throw ClassCastException; the fresh
     * instance starts with done as its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = s19.a
        val scope = p1 as zk1
        val continuation = p2 as hj1<*>
        return when (kind.toInt()) {
            0 -> (create(scope, continuation) as AnimatedResetJob).invokeSuspend(done)
            1 -> (create(scope, continuation) as AnimatedResetJob).invokeSuspend(done)
            2 -> (create(scope, continuation) as AnimatedResetJob).invokeSuspend(done)
            3 -> (create(scope, continuation) as AnimatedResetJob).invokeSuspend(done)
            else -> (create(scope, continuation) as AnimatedResetJob).invokeSuspend(done)
        }
    }

    /**
     * Each branch either returns the suspension marker, which means it will be called again with
     * the call's outcome as result, or returns done once the call has finished.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val done = s19.a
        val suspended = al1.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val scale = model.scale
                    started = true
                    if (scale.f(this, 1.0f) === suspended) {
                        return suspended
                    }
                }
                return done
            }

            1 -> {
                if (started) {
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val offset = model.offset
                    // Passes a04(0L) to offset.f as the value to move to.
                    val start = a04(0L)
                    started = true
                    if (offset.f(this, start) === suspended) {
                        return suspended
                    }
                }
                // Reached both when offset.f returns without suspending and when the job is
                // resumed after it, so the reset and the cleared flag always come after that call.
                model.reset(0L)
                model.running.value = false
                return done
            }

            2 -> {
                if (started) {
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val offset = model.offset
                    started = true
                    if (offset.g(this) === suspended) {
                        return suspended
                    }
                }
                return done
            }

            3 -> {
                if (started) {
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val scale = model.scale
                    started = true
                    if (scale.g(this) === suspended) {
                        return suspended
                    }
                }
                return done
            }

            else -> {
                if (started) {
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val scale = model.scale
                    started = true
                    if (scale.g(this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
        }
    }
}
