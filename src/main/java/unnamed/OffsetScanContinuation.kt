/*
 * Lazily yields the offsets of used slots across a sequence of rows, where each row is an IntArray
 * stepped six entries at a time. A slot counts as used when source.valueAt returns anything other
 * than -1 for its offset. The offset keeps counting across rows while the slot index restarts at
 * zero in each row: with two rows of 12 entries, the second row's first slot has offset 12. Each
 * run saves its position in fields, yields the offset to the collector and suspends, and the next
 * resume continues from six past the saved position.
 */
package unnamed

class OffsetScanContinuation(
    @JvmField val source: OffsetScanSource,
    completion: Continuation?
) : RestrictedSuspendLambda(2, completion), TwoArgFunction {
    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var offsets: IntArray? = null

    @JvmField
    var index: Int = 0

    @JvmField
    var slot: Int = 0

    @JvmField
    var resumed: Boolean = false

    /**
     * Set by create to the scope value; invokeSuspend yields each offset into it.
     */
    @JvmField
    var collector: Any? = null

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val continuation = OffsetScanContinuation(source, completion)
        continuation.collector = value
        return continuation
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value as CollectorScope?, completion as Continuation?) as OffsetScanContinuation)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val collector = this.collector as CollectorScope?
        val resumed = this.resumed
        val source = this.source
        var slotIndex = 0
        var offsetIndex: Int
        lateinit var offsets: IntArray
        val iterator: Iterator<*>
        // Set when a resumed scan finds the next used slot in the current row.
        var found = false
        if (resumed) {
            if (resumed) {
                slotIndex = this.slot
                offsetIndex = this.index
                offsets = this.offsets!!
                iterator = this.iterator!!
                ResultChecks.throwOnFailure(result)
                while (true) {
                    // Steps past the slot that was just yielded before testing, so the same offset
                    // is never yielded twice.
                    slotIndex += 6
                    offsetIndex += 6
                    // Reaching the end of the row falls through to the row scan below, with the
                    // running offset kept.
                    if (slotIndex >= offsets.size) {
                        break
                    }
                    if (source.valueAt(offsetIndex) != -1) {
                        found = true
                        break
                    }
                }
            } else {
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            ResultChecks.throwOnFailure(result)
            iterator = source.rows.iterator()
            offsetIndex = 0
        }

        if (!found) {
            // Returns Unit once every row has been scanned, which ends the sequence.
            scan@ while (true) {
                if (!iterator.hasNext()) {
                    return UnitValue.INSTANCE
                }
                offsets = iterator.next() as IntArray
                slotIndex = 0
                while (slotIndex < offsets.size) {
                    if (source.valueAt(offsetIndex) != -1) {
                        break@scan
                    }
                    slotIndex += 6
                    offsetIndex += 6
                }
            }
        }

        val boxedIndex: Any = offsetIndex
        // The iterator, row, offset and slot are saved before yielding, because the next resume
        // restores its position only from these fields.
        this.collector = collector
        this.iterator = iterator
        this.offsets = offsets
        this.index = offsetIndex
        this.slot = slotIndex
        this.resumed = true
        collector!!.yieldValue(this, boxedIndex)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
