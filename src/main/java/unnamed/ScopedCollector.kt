package unnamed

internal class ScopedCollector(
    val upstream: s23<Any?>,
    priority: Int,
) : s23<Any?> {
    val priority = priority.toByte()

    override suspend fun a(collector: t23<Any?>) {
        // A fresh token per collection means only an abort raised for this collection is
        // swallowed, never one from another.
        val token = Any()
        try {
            upstream.a(LimitedFlowCollector(Counter(), priority, collector, token))
        } catch (e: AbortException) {
            // Only the abort raised for this collection's own token is swallowed
            if (e.owner !== token) throw e
        }
    }
}
