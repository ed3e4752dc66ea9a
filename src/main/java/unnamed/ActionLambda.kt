/*
 * Packs six suspending sheet actions into one coroutine body. Variant 1 animates the sheet's
 * anchor state to the Expanded position when that anchor exists, and every other variant calls
 * sheet.hide. invoke builds a fresh instance through create with the same sheet and variant, then
 * runs invokeSuspend on it with Unit, so each call starts with started cleared. invokeSuspend runs
 * in two phases keyed by started: the first entry starts the sheet call and returns
 * COROUTINE_SUSPENDED if that call suspends, and a later resumption only rethrows a failed result
 * and then finishes with Unit.
 */
package unnamed

/**
 * Suspend body shared by six sheet actions; [variant] selects which one runs.
 */
class ActionLambda(
    @JvmField val sheet: SheetController,
    completion: CoroutineContinuation?,
    @JvmField val variant: Byte
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    /**
     * Set just before the suspending sheet call, so a resumption after suspension goes to the
     * result check instead of starting the action again.
     */
    @JvmField var started: Boolean = false

    /**
     * Builds a new instance bound to the same sheet and variant. Any variant outside 0..4 becomes
     * 5, which runs the same hide action as the else branch of invokeSuspend.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val variant = this.variant
        val sheet = this.sheet
        when (variant.toInt()) {
            0 -> return ActionLambda(sheet, completion, 0)
            1 -> return ActionLambda(sheet, completion, 1)
            2 -> return ActionLambda(sheet, completion, 2)
            3 -> return ActionLambda(sheet, completion, 3)
            4 -> return ActionLambda(sheet, completion, 4)
            else -> return ActionLambda(sheet, completion, 5)
        }
    }

    /**
     * p1 must be a ScopeHandle and p2 the caller's continuation, or the casts throw
     * ClassCastException. The scope is passed to create but is not stored, and the body starts on
     * the new instance with Unit as its initial result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.instance
        val scope = p1 as ScopeHandle
        val completion = p2 as CoroutineContinuation
        when (variant.toInt()) {
            0 -> return (create(scope, completion) as ActionLambda).invokeSuspend(unit)
            1 -> return (create(scope, completion) as ActionLambda).invokeSuspend(unit)
            2 -> return (create(scope, completion) as ActionLambda).invokeSuspend(unit)
            3 -> return (create(scope, completion) as ActionLambda).invokeSuspend(unit)
            4 -> return (create(scope, completion) as ActionLambda).invokeSuspend(unit)
            else -> return (create(scope, completion) as ActionLambda).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = UnitValue.instance
        val sheet = this.sheet
        // Compared by identity. Returning it tells the caller the action is still running and this
        // instance will be resumed later.
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                // Resumption path: the suspended sheet call has ended, so only its failure is
                // rethrown, and the body completes with Unit.
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    // First run: a failure passed in at start is rethrown before any sheet work
                    // begins.
                    ResultChecks.throwOnFailure(result)
                    // Set before hide, so that if hide suspends, the resumed call takes the branch
                    // above.
                    this.started = true
                    if (sheet.hide(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                // Expands the sheet when it has an expanded anchor.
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
                    this.started = true
                    // The anchor set is read when the action starts, so the check below uses the
                    // anchors as they are at that moment.
                    val state = sheet.anchorState
                    val anchors = state.anchors()
                    val target = SheetPosition.Expanded
                    var step: Any?
                    if (!anchors.hasAnchor(target)) {
                        step = outcome
                    } else {
                        // This instance is passed as the continuation, so the animation resumes
                        // this body when it ends.
                        step = AnchorAnimations.animateTo(state, target, DefaultMotion.spec, this)
                        if (step !== suspended) {
                            step = outcome
                        }
                    }
                    // The body returns the sentinel only if the animation suspended; any other
                    // animation result is dropped in favour of Unit.
                    if ((if (step !== suspended) outcome else step) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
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
                    this.started = true
                    // Same hide action as variant 0, with the same two-phase handling of started.
                    if (sheet.hide(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            3 -> {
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
                    this.started = true
                    if (sheet.hide(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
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
                    this.started = true
                    if (sheet.hide(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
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
                    this.started = true
                    if (sheet.hide(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
