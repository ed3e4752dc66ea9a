/*
 * Handles one gesture inside a DensityScope. It waits for the first down, consumes it and sets
 * config.pressedState to true. It then branches on the classified event: it either invokes the
 * start callback, or triggers the controller and the end callback, or tracks a drag and reports
 * the resulting position. The pressed state is cleared in finally.
 */
package unnamed

internal class StateCollector(
    private val config: Config,
    private val controller: Controller2,
    private val measurer: Measurer,
    private val onStartProvider: StateFlowHolder,
    private val onEndProvider: StateFlowHolder,
    private val onSizeChanged: StateFlowHolder,
) {
    suspend operator fun DensityScope.invoke() {
        val originalGestureState = config.pressedState
        val subscription = awaitFirstDown(this)
        subscription.consume()

        originalGestureState.value = true
        try {
            when (awaitGestureEvent(this, subscription)) {
                StartEvent -> {
                    @Suppress("UNCHECKED_CAST")
                    onStartProvider.value.invoke()
                }
                // Triggers the controller with 0 and invokes the end callback, then waits for
                // every pointer to lift before returning.
                StopEvent -> {
                    (controller as ControllerImpl).trigger(0)

                    @Suppress("UNCHECKED_CAST")
                    onEndProvider.value.invoke()
                    awaitAllUp(this)
                }
                MeasureEventKind -> {
                    // Integer position unpacked and repacked as a float offset.
                    val currentSize = measurer.intPosition()
                    // For example, a packed position with 3 in the high half and 7 in the low half
                    // becomes an Offset holding the floats 3f and 7f.
                    val x = (currentSize shr 32).toInt().toFloat()
                    val y = (currentSize and 0xFFFFFFFFL).toInt().toFloat()
                    measurer.positionState.value =
                        Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
                    // trackDrag updates the measurer, so the callback receives the position after
                    // the drag ends.
                    trackDrag(this, subscription, measurer)
                    @Suppress("UNCHECKED_CAST")
                    onSizeChanged.value.invoke(Offset(measurer.position()))
                }
                IdleEvent -> {}
            }
        } finally {
            // Runs even when a callback throws or the coroutine is cancelled, so pressed state
            // never stays true.
            originalGestureState.value = false
        }
    }

}
