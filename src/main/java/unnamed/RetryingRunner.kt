package unnamed

import kotlinx.coroutines.withContext

class RetryingRunner(val host: DataSource) : suspend () -> Unit {

	override suspend fun invoke() {
		// The count is taken before committing so a failed commit can be reported with it.
		val count = if (host.cacheState.isReady()) {
			host.counter().count()
		} else {
			withContext(host.dispatchers.background, CountTask(host, null))
		}
		try {
			host.writer.commit()
		} catch (e: Throwable) {
			// The failure is reported together with the count before being rethrown
			host.failures.report(SyncFailure(e, count))
			throw e
		}
	}
}
