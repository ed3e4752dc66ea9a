package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollectorAdapter hands its FlowCollector<Any> to TransformingCollector, whose downstream is typed
 * FlowCollector<Any?>: the same constructor and kind, with the collector cast unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun TransformingCollector(downstream: FlowCollector<Any>, kind: Int): TransformingCollector =
    TransformingCollector(downstream as FlowCollector<Any?>, kind.toByte())
