package unnamed

/** The holder of a zoom scale animation: CoroutineTask kind 20 animates the scale back to zero. */
class ZoomHelper(val scale: AnimatableState)
