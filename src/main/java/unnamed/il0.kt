package unnamed

/** Kotlin's range helpers (kotlin.ranges) under the name the callers use. */
object il0 {
    /** coerceIn: the value kept within [min, max]. */
    @JvmStatic
    fun w(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    // dsheet: the partner card's hover (its handler's body is in no file): the modifier as it is.
    @JvmStatic
    fun R(modifier: androidx.compose.ui.Modifier, onHover: ka3): androidx.compose.ui.Modifier = modifier
}
