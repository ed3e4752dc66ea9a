/*
 * Exposes a StateFlow as a plain Flow, wrapping each collector in a TransformingCollector whose
 * mode depends on the type byte.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class FlowCollectorAdapter(
	private val source: StateFlow<Any>,
	private val type: Byte,
) : Flow<Any> {
	override suspend fun collect(collector: FlowCollector<Any>) {
		// Type 0 selects mode 2; every other value selects 19.
		when (type.toInt()) {
			0 -> source.collect(TransformingCollector(collector, 2))
			else -> source.collect(TransformingCollector(collector, 19))
		}
	}
}
