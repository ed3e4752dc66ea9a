/*
 * Suspends the caller of collect until the given GatedDensity's awaitIdle returns.
 */
package unnamed

class SuspendingCollector(private val flow: GatedDensity, private val stage: Byte) {

    suspend fun collect() {
        flow.awaitIdle()
    }
}
