/*
 * Wraps a PixelDensity, passing every density value and unit conversion straight to the delegate,
 * and adds a mutex gate that lets one coroutine wait until another closes or cancels. awaitIdle
 * takes the lock and clears both flags, and cancel or close sets its flag and releases the lock,
 * which wakes any coroutine waiting in awaitReady.
 */
@file:Suppress("NOTHING_TO_OVERRIDE")
package unnamed

import kotlinx.coroutines.sync.Mutex

class GatedDensity(val delegate: PixelDensity) : PixelDensity {

    var disabled = false
    var cancelled = false
    val gate = Mutex()

    fun cancel() {
        cancelled = true
        if (gate.isLocked) gate.unlock()
    }

    fun close() {
        disabled = true
        if (gate.isLocked) gate.unlock()
    }

    suspend fun awaitIdle() {
        gate.lock()
        disabled = false
        cancelled = false
    }

    /**
     * Suspends while the gate is held and then releases it at once, or returns without waiting if
     * a flag is already set. True means close was called, and false covers both cancel and a gate
     * that was never held.
     */
    suspend fun awaitReady(): Boolean {
        if (!disabled && !cancelled) {
            gate.lock()
            gate.unlock()
        }
        return disabled
    }

    override val density: Float get() = delegate.density
    override val fontScale: Float get() = delegate.fontScale

    override fun spToPx(value: Long): Float = delegate.spToPx(value)
    override fun roundDpToPx(value: Float): Int = delegate.roundDpToPx(value)
    override fun roundSpToPx(value: Long): Int = delegate.roundSpToPx(value)
    override fun spToDp(value: Long): Float = delegate.spToDp(value)
    override fun intToDp(value: Int): Float = delegate.intToDp(value)
    override fun floatToDp(value: Float): Float = delegate.floatToDp(value)
    override fun dpSizeToSize(value: Long): Long = delegate.dpSizeToSize(value)
    override fun dpToSp(value: Float): Long = delegate.dpToSp(value)
    override fun dpToPx(value: Float): Float = delegate.dpToPx(value)
    override fun floatToSp(value: Float): Long = delegate.floatToSp(value)
    override fun sizeToDpSize(value: Long): Long = delegate.sizeToDpSize(value)
}
