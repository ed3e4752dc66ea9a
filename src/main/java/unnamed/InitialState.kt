package unnamed

/** ResultLoader's state before a load has stored a result. */
data class InitialState(val value: Any?) : LoadResult
