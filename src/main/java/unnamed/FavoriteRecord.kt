package unnamed

import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity

/**
 * A row of `favorites` with its manga (null when no manga row matches) and its collection (null
 * when no collection matches its collection_id).
 */
class FavoriteRecord(
    val favorite: FavoriteMangaEntity,
    val manga: MangaEntity?,
    val category: CollectionEntity?,
)
