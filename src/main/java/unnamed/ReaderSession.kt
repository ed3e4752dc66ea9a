package unnamed

/**
 * The session whose source flow CoroutineTask kind 7 collects (nothing in the files constructs that kind and
 * no class holds it). Written from that body: the member it reads.
 */
interface ReaderSession {
    val source: FlowHolder
}
