/*
 * Suspending three-argument action that builds a ChapterListFetcher from the packed offset, the
 * target density, the preset handler and the tracker scope, then waits on it through
 * SharedUtils.awaitIdle. invoke unpacks its arguments into a fresh instance and starts that
 * instance's invokeSuspend. When there is no scope, it completes at once with Unit.
 */
package unnamed

class DelayedActionContinuation(
    @JvmField val scope: InteractionTracker?,
    @JvmField val handler: PresetHandler,
    completion: Continuation?
) : SuspendLambda(3, completion), ThreeArgFunction {
    /**
     * Set just before the wait starts; a resume that finds it true only rethrows a failed result
     * and returns Unit.
     */
    @JvmField
    var resumed: Boolean = false

    @JvmField
    var target: GatedDensity? = null

    @JvmField
    var offset: Long = 0L

    /**
     * value0 must be a PackedOffset, and its packed Long becomes the offset. value may be null and
     * is stored as the target as it is.
     */
    override fun invoke(value: Any?, value0: Any?, value2: Any?): Any? {
        val target = value as GatedDensity?
        val offset = (value0 as PackedOffset).packed
        val completion = value2 as Continuation?
        val continuation = DelayedActionContinuation(scope, handler, completion)
        continuation.target = target
        continuation.offset = offset
        return continuation.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = this.resumed
        if (resumed) {
            if (!resumed) {
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val target = this.target
            val offset = this.offset
            val scope = this.scope
            // With a null scope, no fetcher is built and the action completes immediately.
            if (scope != null) {
                val action = ChapterListFetcher(1, offset, null, target, handler, scope)
                this.resumed = true
                val outcome = SharedUtils.awaitIdle(action, this)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
