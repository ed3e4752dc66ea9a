/*
 * Races an upstream producer against a ticker producer built from delayMillis, using a select that
 * is rebuilt on each pass. ValueReceivedStep handles received values or channel closure, and it is
 * given the ticker. SampleStep handles ticks and is given the collector. Both share lastValue.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class PairedJobCollectCoroutine(
    private val delayMillis: Long,
    private val payload: SourceFlow
) : suspend (CoroutineScope, ValueCollector) -> Any? {

    override suspend fun invoke(scope: CoroutineScope, collector: ValueCollector): Any? {
        val values = ChannelProducers.launchProducer(scope, -1, SampleStep(8, null, payload))
        // Holds the latest upstream result. Once it becomes FlowSymbols.done, the loop below stops
        // and the coroutine returns Unit.
        val lastValue = ValueHolder()
        val ticker = ChannelProducers.launchProducer(scope, 0, TickerProducer(delayMillis, null, 1))

        // Wait on either the next upstream value or the next tick until upstream signals it is done
        while (lastValue.value !== FlowSymbols.done) {
            val selector = SelectionBuilder(coroutineContext)
            selector.register(values.onReceiveOrClosed(), ValueReceivedStep(lastValue, ticker, null, 8))
            selector.register(ticker.onReceiveItem(), SampleStep(lastValue, collector, null, 7))
            if (UnsafeAccess.UNSAFE.getObjectVolatile(selector, SelectionBuilder.STATE_OFFSET) is SelectPending) {
                selector.completeSelect()
            } else {
                selector.awaitSelect()
            }
        }
        return Unit
    }
}
