/*
 * A pointer-input scope tied to a RootOwner. It forwards density and unit conversions to that
 * owner. It can suspend while storing its continuation together with a requested dispatch type. It
 * runs blocks alongside a companion job that is launched in the owner's coroutine scope and
 * cancelled when the block ends. When the scope itself is resumed as a continuation, it removes
 * itself from the owner's handlers under the owner's lock before it passes the result to
 * resultContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class DensityScope(
    val parentOwner: RootOwner,
    val resultContinuation: CancellableContinuation<Any?>,
) : Density,
    Continuation<Any?> {

    val parentDensity = parentOwner

    /**
     * Holds the suspension stored by awaitGestureMode. withTimeout fails it with TimeoutException
     * when offset is zero or negative.
     */
    var continuation: CancellableContinuation<Any?>? = null

    var gestureMode: DispatchType = DispatchType.Main

    override val density: Float
        get() = parentDensity.density

    override val fontScale: Float
        get() = parentDensity.fontScale

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    val layoutConfig: LayoutConfig
        get() {
            val typeface = ChunkedRunner.requireOwner(parentOwner).layoutConfig
            return typeface
        }

    override fun roundToPx(sp: Float): Int = parentDensity.roundToPx(sp)

    override fun toDpFromSp(dp: Long): Float = parentDensity.toDpFromSp(dp)

    override fun toPxSize(dp: Long): Long = parentDensity.toPxSize(dp)

    override fun toSp(dp: Long): Float = parentDensity.toSp(dp)

    override fun toSpFromDp(sp: Float): Long = parentDensity.toSpFromDp(sp)

    override fun toDpFromPx(dp: Int): Float = parentDensity.toDpFromPx(dp)

    /**
     * Computed from density rather than delegated. With density 2.5, 10 px gives 4 dp; toPxFromDp
     * does the reverse and gives 25 px for 10 dp.
     */
    override fun toDp(pxLeft: Float): Float = pxLeft / parentDensity.density

    override fun toPxFromDp(sp: Float): Float = parentDensity.density * sp

    override fun roundToPxFromSp(dp: Long): Int = parentDensity.roundToPxFromSp(dp)

    override fun toSize(dp: Float): Long = parentDensity.toSize(dp)

    override fun toDpSize(dp: Long): Long = parentDensity.toDpSize(dp)


    /**
     * Records the dispatch type and the continuation, then stays suspended until that continuation
     * is resumed. The resumed value becomes the return value, and cancelling the caller cancels
     * cont.
     */
    suspend fun awaitGestureMode(dispatchType: DispatchType): Any? =
        suspendCancellableCoroutine { cont ->
            gestureMode = dispatchType
            continuation = cont
        }

    // Half of the amount by which the minimum size exceeds the bounds, per axis.
    fun centerOffset(): Long {
        val layoutConfig = ChunkedRunner.requireOwner(parentOwner).layoutConfig
        val sizePx = parentOwner.toPxSize(layoutConfig.minimumTouchSize())

        val size = parentOwner.boundsSize

        // Both longs pack width in the high 32 bits and height in the low 32 bits. The touch size
        // halves are float bits and the bounds halves are ints. For example, a 48x48 touch size
        // with 40x60 bounds gives w = 4 and h = 0, because height is clamped at zero.
        val w = maxOf(0f, Float.fromBits((sizePx shr 32).toInt()) - (size shr 32).toInt()) / 2f
        val h = maxOf(0f, Float.fromBits((sizePx and 0xFFFFFFFFL).toInt()) - (size and 0xFFFFFFFFL).toInt()) / 2f
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFFFFFFL)

    }

    suspend fun <T : Any> withTimeout(
        offset: Long,
        block: suspend DensityScope.() -> T?,
    ): T? {
        // A zero or negative offset fails any pending awaitGestureMode at once, but the block
        // below still runs.
        if (offset <= 0L) {
            continuation?.resumeWith(Result.failure(TimeoutException(offset)))
        }


        // The companion job receives offset and this scope. The finally block cancels it with
        // DisposeMode.Done whether the block returns or throws.
        val job = parentOwner.coroutineScope().launch(block = FadeAnimationJob(offset, this, null))
        try {
            val result = block()
            return result
        } finally {
            job.cancel(DisposeMode.Done)
        }
    }

    suspend fun <T : Any> withTimeoutOrNull(
        scale: Long,
        block: suspend DensityScope.() -> T?,
    ): T? {

        return try {
            withTimeout(scale, block)
        } catch (e: TimeoutException) {
            null
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        // Removal happens under the owner's lock, so the handler list no longer holds this scope
        // by the time the result is delivered.
        synchronized(parentOwner.lock) {
            parentOwner.handlers.remove(this)
        }
        resultContinuation.resumeWith(result)
    }
}
