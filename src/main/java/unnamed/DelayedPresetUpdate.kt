/*
 * Applies the event via the applier, then records it as inEvent when mode is 0, else outEvent.
 */
package unnamed

class DelayedPresetUpdate(
    private val source: Applier,
    private val value: ProgressEvent,
    private val target: Settings2,
    private val mode: Byte,
) {
    suspend fun run() {
        gm9.k(n21.a)
        source.applyEvent(value)
        if (mode == 0.toByte()) target.inEvent = value else target.outEvent = value
    }
}
