package unnamed

class BitFlowEmitter(
    val source: LinkedTable,
    val sink: SlotCursor
) {

    suspend fun SequenceScope<Any?>.emitWords() {
        val words = source.storage.links
        var p = source.storage.head

        // Int.MAX_VALUE marks the end of the chain.
        while (p != Int.MAX_VALUE) {
            // The index of the following slot is packed into bits 31..61 of the link word.
            val next = ((words[p] shr 31) and 0x7fffffffL).toInt()
            // The index is set before yield, so the consumer sees the slot being emitted.
            sink.index = p
            val v = source.storage.values[p]
            yield(v)
            p = next
        }
    }
}
