package unnamed

/** The wait before CommandExecutor's second profile load. The value is not in the files: 1 s, as ContentPreferences' retry delay. */
object RetryPolicy {
    const val delayMillis = 1000L
}
