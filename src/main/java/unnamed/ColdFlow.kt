package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged cold flows. Kind 2 (SuspendTask2 kind 0): emits its one value, then completes. The
 * other kinds' bodies are not in the files.
 */
class ColdFlow(private val value: Any?, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 2) collector.emit(value)
    }
}
