package unnamed

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity

/** RecentFeedStore's mapping between the stored info row and its ReadingProgress. */
object FeedMappers {
    fun toModel(entity: MangaInfoEntity): ReadingProgress = ReadingProgress(entity)

    fun toEntity(progress: ReadingProgress): MangaInfoEntity = progress.entity
}
