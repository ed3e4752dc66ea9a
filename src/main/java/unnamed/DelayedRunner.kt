/*
 * Mode 0 animates the loader's animator to 1 with a 450 standard-eased tween; any other mode runs
 * a coroutine lambda.
 */
package unnamed

class DelayedRunner(private val loader: Loader, private val mode: Byte) {
    suspend fun run() {
        when {
            mode == (0).toByte() -> ContextCombiner.tween(450, easing = EasingCurves.standard).let { loader.animator.animateTo(1f, it) }
            else -> CollectionUtils.runInScope(CoroutineLambda(10, null, loader))
        }
    }
}
