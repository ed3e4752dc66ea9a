package unnamed

/**
 * Suspend block ResultLoader runs in a coroutine scope on the loaded page (kind 14: turns the page
 * into a LoadResult). Its body is not in the files: it answers ResultHolderDefault, the loader's own
 * result for a load that gave nothing.
 */
class LoadTask(val page: Any?, val owner: Any?, completion: ContinuationBase?, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = ResultHolderDefault.INSTANCE
}
