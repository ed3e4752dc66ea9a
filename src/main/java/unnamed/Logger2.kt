package unnamed

/**
 * The failure of a suspend-lambda body resumed before it was invoked (kotlin's `error(...)`, as
 * coil3/network/NetworkFetcherFetch2.kt writes it): throws IllegalStateException with the message.
 */
object Logger2 {
    @JvmStatic
    fun e(message: Any): Nothing = error(message)
}
