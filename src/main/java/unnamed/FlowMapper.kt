package unnamed

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged map() flows of FlowMapper: each upstream value is emitted as the kind's mapping of it.
 * Kind 4: the favourites view model's "update running" flag from the WorkInfos of the one-shot
 * update (only the first counts; none, or any state but RUNNING, gives false). The other kinds'
 * mappings are not in the files.
 */
class FlowMapper(private val upstream: Flow<Any?>, private val kind: Byte) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            collector.emit(
                when (kind.toInt()) {
                    4 -> (value as List<*>).firstOrNull()?.let { (it as WorkInfo).state == WorkInfo.State.RUNNING } ?: false
                    else -> throw NotImplementedError("FlowMapper kind $kind")
                }
            )
        }
    }
}
