package unnamed

/**
 * The callback CoroutineTask kinds 6 and 22 hand each collected value to (kinds 3 and 13 of a merged lambda
 * class, on a BookmarkStore / FilterState): their bodies are not in the files, so it does nothing.
 */
@Suppress("UNUSED_PARAMETER")
class ValueCallback(val receiver: Any?, kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
