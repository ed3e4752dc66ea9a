package unnamed

/**
 * The snapshot read of CoroutineTask kind 6 (kind 22 of a merged lambda class): its body is not in the files,
 * so it reads nothing and gives null.
 */
@Suppress("UNUSED_PARAMETER")
class StoreLambda(val store: BookmarkStore, kind: Byte) : () -> Any? {
    override fun invoke(): Any? = null
}
