/*
 * Collects the applier's flow into a fresh empty list on each invocation, passing that buffer, the
 * holder and kind to a ListCollector.
 */
package unnamed

import java.util.ArrayList

internal class ListCollectCoroutine(
    private val applier: Applier,
    private val holder: StateFlowHolder,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        val buffer = ArrayList<Any?>()
        val flow = applier.flow
        flow.collect(ListCollector(buffer, holder, kind))
    }
}
