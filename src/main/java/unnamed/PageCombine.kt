package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The combine transform of a page's rows with its total (SuspendTask2 kind 3: favourites, kind 0 here;
 * kind 4: reading history, kind 1 here), imported there as PageTransform (PageTransform.java is the
 * pager's scale/offset/alpha). Its body is not in the files. Kind 0 gives the favourites' page as
 * FlowOperator kind 4 reads it: the rows keyed by manga id, the rows reached (offset) and the total; the
 * total's query has no body in the files (null), and then the rows read stand for it. The new-chapter
 * counts are no column of the rows (m.*), so they stay empty. Kind 1 gives null.
 */
class PageCombine(val offset: Int, completion: Continuation2?, val kind: Int) : suspend (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(rows: Any?, total: Any?): Any? = when (kind) {
        0 -> {
            val manga = rows as List<MangaEntity>
            ChapterUpdate(manga.map { ResultItem(it.mangaId, it) }.toImmutableList(), manga, persistentMapOf(), persistentMapOf(),
                offset, (total as Number?)?.toInt() ?: manga.size, 0)
        }
        else -> null
    }
}
