package unnamed

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter

/** A manga's stored info row as RecentFeedStore updates its chapters' reading progress. */
class ReadingProgress(val entity: MangaInfoEntity) {
    val chapters: List<Chapter>
        get() = entity.chapters

    companion object {
        /** The same row with the given chapters. */
        fun withItems(progress: ReadingProgress, items: List<Chapter>): ReadingProgress =
            ReadingProgress(progress.entity.copy(chapters = items))
    }
}
