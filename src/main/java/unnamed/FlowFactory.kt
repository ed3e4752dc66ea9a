package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** Compose's snapshotFlow: a flow of what the block reads from snapshot state. */
object FlowFactory {
    @JvmStatic
    fun <T> create(block: () -> T): Flow<T> = snapshotFlow(block)
}
