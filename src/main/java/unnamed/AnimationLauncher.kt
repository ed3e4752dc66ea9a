/*
 * Runs one of two fixed animations on a SlideAnimator as a restartable suspend lambda with two
 * parameters. Kind 0 animates the value to 1.0f with a tween spec built from 220, 0 and the
 * standard easing, while kinds 1, 2 and 3 all animate to 0.0f with the animator's default spec.
 * invoke builds a fresh copy through create and starts it. The started flag lets a later resume
 * skip the animation and just finish.
 */
package unnamed

/**
 * kind picks the target and the spec, and create carries it unchanged into every copy.
 */
class AnimationLauncher(
    val animator: SlideAnimator,
    completion: Continuation2?,
    val kind: Byte,
) : SuspendLambda2(2, completion), Invokable2 {
    /**
     * Acts as the resume point: false before the animation call, true once it has been issued.
     */
    var started: Boolean = false

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        when (kind.toInt()) {
            0 -> return AnimationLauncher(animator, completion, 0)
            1 -> return AnimationLauncher(animator, completion, 1)
            2 -> return AnimationLauncher(animator, completion, 2)
            else -> return AnimationLauncher(animator, completion, 3)
        }
    }

    /**
     * Ignores its own state and always runs a new instance, so each call animates from the start.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as Continuation2?
        when (kind.toInt()) {
            0 -> return (create(scope, completion) as AnimationLauncher).invokeSuspend(unit)
            1 -> return (create(scope, completion) as AnimationLauncher).invokeSuspend(unit)
            2 -> return (create(scope, completion) as AnimationLauncher).invokeSuspend(unit)
            else -> return (create(scope, completion) as AnimationLauncher).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                // On resume after a suspended animateTo, the only work left is rethrowing a
                // failure carried in result.
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val spec = ContextCombiner.tween(220, 0, Easings.standard, 2)
                    // Set before the call so that, if animateTo suspends, the resumed call lands
                    // in the branch above.
                    started = true
                    // When animateTo suspends, the suspended marker is returned to the caller;
                    // otherwise the lambda completes with Unit right away.
                    if (SlideAnimator.animateTo(animator, 1.0f, spec, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    if (SlideAnimator.animateTo(animator, 0.0f, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    if (SlideAnimator.animateTo(animator, 0.0f, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    if (SlideAnimator.animateTo(animator, 0.0f, null, null, this, 14) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
