package unnamed

import androidx.room.RoomDatabase
import com.prinonor.data.db.entity.manga.MangaEntity

/** The manga's id (its manga_id), the name SyncRepository reads. */
val MangaEntity.id: Long
    get() = mangaId

/** The favourites DAO's database, under the name SyncRepository reads. */
val FavoritesDao.database: RoomDatabase
    get() = db
