package unnamed

/**
 * The page-loading step ResultLoader runs first (Java-shaped suspend: returns the LoadedPage or
 * COROUTINE_SUSPENDED). Nothing in the files implements it.
 */
interface UseCase {
    fun load(image: PageImage, force: Boolean, continuation: ContinuationBase?): Any?
}
