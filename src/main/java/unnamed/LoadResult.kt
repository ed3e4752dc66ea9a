package unnamed

/** What ResultLoader stores in its state: InitialState before a load, then the load's result. */
interface LoadResult
