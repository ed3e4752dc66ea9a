package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(val producer: SendScope, val kind: Byte) : FlowCollector<Any?> {

    /**
     * Channel send may suspend, making the upstream flow wait for the consumer.
     */
    override suspend fun emit(value: Any?) {
        // null values travel through the channel as a marker object
        val item = value ?: NullMarker.VALUE
        (producer as SendScopeImpl).channel.send(item)
    }
}
