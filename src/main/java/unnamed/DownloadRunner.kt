package unnamed

/**
 * A download request that CoroutineTask kind 11 starts through DownloadRunner (nothing in the files constructs
 * that kind, and neither class is in the files; written from that one call).
 */
interface DownloadRequest

object DownloadRunner {
    /**
     * Starts [request] (the second argument is always null in the files). A suspend function in Java shape;
     * its body is not in the files, so it returns Unit at once.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun start(request: DownloadRequest, listener: Any?, completion: Continuation2): Any? = Unit
}
