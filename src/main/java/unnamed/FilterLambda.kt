package unnamed

/**
 * The snapshot read of CoroutineTask kind 22 (kind 8 of a merged lambda class; LibraryComponents makes kinds 0
 * and 1): its body is not in the files, so it reads nothing and gives null.
 */
@Suppress("UNUSED_PARAMETER")
class FilterLambda(val state: Any?, kind: Byte) : () -> Any? {
    override fun invoke(): Any? = null
}
