package unnamed

/**
 * The lazily made resource strings CoroutineTask kind 5 reads (as the generated Res string holders keep them).
 * Which string missingNameMessage is, is not in the files (nothing constructs kind 5): it holds none.
 */
object TextResources {
    val missingNameMessage: Lazy<TextResource?> = lazyOf(null)
}
