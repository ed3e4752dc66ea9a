/*
 * Delegates to source.retry with the stored policy and mode and returns its result.
 */
package unnamed

class RetryJob(
    private val source: RetrySource,
    private val policy: RetrySettings,
    private val mode: Int
) {
    suspend fun run(): Any? {
        val defaultMode = RetrySource.defaultMode;
        return source.retry(policy, mode);
    }
}
