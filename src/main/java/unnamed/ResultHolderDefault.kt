package unnamed

/** The result ResultLoader stores when loading failed. */
class ResultHolderDefault private constructor() : LoadResult {
    companion object {
        @JvmField
        val INSTANCE = ResultHolderDefault()
    }
}
