package unnamed

/** Kotlin's range helpers (kotlin.ranges) under the name the callers use. */
object il0 {
    /** coerceIn: the value kept within [min, max]. */
    @JvmStatic
    fun w(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
