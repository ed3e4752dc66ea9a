package unnamed

/**
 * The small helpers of generated hashCode/toString bodies under the name the callers use
 * (what a Kotlin data class writes inline).
 */
object a71 {
    /** One step of a data-class hashCode: (hash + the field's hash) times the multiplier. */
    @JvmStatic
    fun b(hash: Int, value: Float, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** The start of a data-class toString: prefix, first value, separator, second value, separator. */
    @JvmStatic
    fun i(prefix: String, first: Float, separator: String, second: Float, separator2: String): StringBuilder =
        StringBuilder(prefix).append(first).append(separator).append(second).append(separator2)

    // dsheet: a node's composite key hash set (ComposeUiNode's SetCompositeKeyHash through the node updater).
    @JvmStatic
    fun l(hash: Int, composer: androidx.compose.runtime.Composer, setKey: Function2<*, *, Unit>, composer2: androidx.compose.runtime.Composer) =
        ne8.e(setKey, composer, hash)
}
