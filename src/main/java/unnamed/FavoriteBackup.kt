package unnamed

import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import kotlinx.serialization.Serializable

/** One entry of a backup file: a favourite with its manga and its collection (null when it had none). */
@Serializable
class FavoriteBackup(
    val manga: MangaEntity,
    val category: CollectionEntity?,
    val favorite: FavoriteMangaEntity,
)
