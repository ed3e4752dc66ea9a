package unnamed

/**
 * kotlinx.coroutines' internal NULL symbol (it stands for a null value inside flow operators and
 * channels, and for "nothing seen yet"): internal to the library, so the merged operators of this
 * package get their own marker under the names they use (NULL, VALUE: one and the same object).
 */
object NullMarker {
    @JvmField
    val NULL: Any = object {
        override fun toString(): String = "NULL"
    }

    @JvmField
    val VALUE: Any = NULL
}
