/*
 * Enumerates identifiers for delayed timers, one per purpose such as stream idle, connection
 * backoff, health checks and retries, plus ALL.
 */
package unnamed;

public enum AsyncTimerId {
    ALL,

    LISTEN_STREAM_IDLE,
    LISTEN_STREAM_CONNECTION_BACKOFF,
    WRITE_STREAM_IDLE,
    WRITE_STREAM_CONNECTION_BACKOFF,
    HEALTH_CHECK_TIMEOUT,
    ONLINE_STATE_TIMEOUT,
    GARBAGE_COLLECTION,
    RETRY_TRANSACTION,
    CONNECTIVITY_ATTEMPT_TIMER,
    INDEX_BACKFILL;
}
