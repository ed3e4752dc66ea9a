package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' FlowCollector under the name the callers use. */
typealias t23<T> = FlowCollector<T>
