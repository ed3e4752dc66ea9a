package unnamed

/** kotlin.Result's exceptionOrNull on a boxed result: the throwable of a failure (xz6), else null. */
object CallResult {
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? xz6)?.exception
}
