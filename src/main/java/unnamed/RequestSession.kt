/*
 * Bundles a client, name, request config and session holder. It runs a timed request by switching
 * to the environment's IO dispatcher with a TimedRequestBlock.
 */
package unnamed

import kotlinx.coroutines.withContext

class RequestSession(
    val client: ApiClient,
    val name: String,
    val request: RequestConfig,
    val sessionHolder: SessionHolder
) {
    val mutex = RequestLock()

    public suspend fun requestWithTimeout(call: PendingRequest, timeoutMs: Long): Result<Any?> {
        val dispatcher = (this.sessionHolder.environment as AppEnvironment).coroutines.dispatchers.io
        return withContext(dispatcher, TimedRequestBlock(this, timeoutMs, call, null))
    }
}
