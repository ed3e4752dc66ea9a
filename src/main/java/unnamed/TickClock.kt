/*
 * Adapts a TickDriver to TickSource and returns zero from both calls while disabled.
 * settleRemaining subtracts the result of delegate.drive from the interval, or subtracts zero if
 * the driver is running. dispatchRemaining converts available to axis form, reverses it,
 * dispatches it, reverses it back and packs it.
 */
package unnamed

class TickClock(
    val delegate: TickDriver,
    var enabled: Boolean
) : TickSource {

    override suspend fun settleRemaining(previous: Long, interval: Long): TickValue {
        val count = if (enabled) {
            val base = if (delegate.isRunning) 0L else delegate.drive(interval).packedValue
            TickValue.subtract(interval, base)
        } else 0L
        return TickValue(count)
    }

    override fun dispatchRemaining(source: Int, consumed: Long, available: Long): Long {
        return if (!enabled || delegate.state.isBusy()) 0L
        else {
            val normalized = delegate.toAxis(available)
            val updated = delegate.reverse(normalized)
            val final = delegate.state.dispatch(updated)
            val converted = delegate.reverse(final)
            delegate.toPacked(converted)
        }
    }
}
