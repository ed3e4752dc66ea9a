package unnamed

/**
 * The combine transform of a page's rows with its total (SuspendTask2 kind 3: favourites, kind 0 here;
 * kind 4: reading history, kind 1 here), imported there as PageTransform (PageTransform.java is the
 * pager's scale/offset/alpha). Its body is not in the files, so it returns null.
 */
class PageCombine(val offset: Int, completion: Continuation2?, val kind: Int) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(rows: Any?, total: Any?): Any? = null
}
