package unnamed

/**
 * The image loader whose pool CoroutineTask kind 4 takes one item from (an app class, not coil's ImageLoader;
 * nothing in the files constructs that kind and no class holds it). Written from that body: the member it reads.
 */
interface ImageLoader {
    val pool: ImagePool
}

/** ImageLoader's pool: acquire(count) suspends until count items are free and returns what it took. */
interface ImagePool {
    suspend fun acquire(count: Int): Any?
}

/** ImagePool.acquire called with the caller's continuation. */
fun ImagePool.acquire(count: Int, completion: Continuation2): Any? = suspendCall(completion) { acquire(count) }
