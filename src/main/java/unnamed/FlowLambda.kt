package unnamed

/**
 * A one-value lambda of the flows, selected by kind. Kind 6 is the favourites search's debounce timeout
 * selector (kotlinx debounce reads it per query, so it must give a Long); its body is not in the files, so
 * it gives 0 (each query goes on at once).
 */
class FlowLambda(@JvmField val kind: Byte) : Function1<Any?, Long> {
    override fun invoke(p1: Any?): Long = 0L
}
