/*
 * Each emitted Int is discarded, and a RetryProgress with both list sizes, the index and the
 * shared counter's value before incrementing is forwarded downstream.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class CountingFlowCollector(
    @JvmField val downstream: t23<RetryProgress>,
    @JvmField val firstList: List<*>,
    @JvmField val index: Int,
    @JvmField val secondList: List<*>,
    @JvmField val retryCounter: AtomicInteger
) : t23<Int> {
    override suspend fun emit(value: Int) {
        val retryNumber = retryCounter.getAndIncrement()
        val progress = RetryProgress(firstList.size, index, secondList.size, retryNumber)
        downstream.emit(progress)
    }
}
