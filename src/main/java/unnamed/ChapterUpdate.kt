package unnamed

import com.prinonor.data.db.entity.manga.MangaEntity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentMap

/**
 * One page of the favourites as FlowOperator kind 4 passes it on: the entries, their chapters, the chapter
 * counts per id (compared with the last page's to count new chapters), the other counts, the position the
 * page reaches (page * 120), the row count asked for and the new-chapters counter.
 */
class ChapterUpdate(
    @JvmField val items: ImmutableList<Any?>,
    @JvmField val chapters: List<MangaEntity>,
    @JvmField val counts: PersistentMap<Any?, Int>,
    @JvmField val otherCounts: ImmutableMap<Any?, Any?>,
    @JvmField val position: Int,
    @JvmField val count: Int,
    @JvmField val newChaptersCount: Int,
)
