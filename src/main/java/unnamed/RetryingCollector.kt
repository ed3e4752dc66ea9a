package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand as Signal
// s7lib6: the config is the WhileSubscribed start whose command this is
import unnamed.WhileSubscribedStart as RetryConfig

internal class RetryingCollector(
	private val config: RetryConfig,
) : suspend (FlowCollector<Signal>, Int) -> Unit {

	override suspend fun invoke(collector: FlowCollector<Signal>, count: Int) {
		// A positive count starts at once; reaching zero delays the stop by stopTimeout.
		if (count > 0) {
			collector.emit(Signal.START)
		} else {
			// Wait before stopping; optionally keep the replay cache for a while before resetting it.
			delay(config.stopTimeout)
			val replayExpiration = config.replayExpiration
			// With no replay expiration the plain STOP is skipped and the cache resets
			// immediately.
			if (replayExpiration > 0) {
				collector.emit(Signal.STOP)
				delay(replayExpiration)
			}
			collector.emit(Signal.STOP_AND_RESET_REPLAY_CACHE)
		}
	}
}
