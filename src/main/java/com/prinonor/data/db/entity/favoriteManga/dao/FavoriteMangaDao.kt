/*
 * Room DAO for the favorite_manga table. Callers can watch it as Flows or read it once with
 * suspend calls, and can join it to the manga table through FavoriteAndManga, including a name
 * search. Writes go through insert-or-ignore, update and three deletes: by row id, by manga id, or
 * all rows. Reads other than the search are ordered by manga_id ascending.
 */
package com.prinonor.data.db.entity.favoriteManga.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.relations.FavoriteAndManga
import kotlinx.coroutines.flow.Flow

@Dao
interface FavoriteMangaDao {

    /**
     * The Flow emits a new list each time Room sees the favorite_manga table change.
     */
    @Query("SELECT * FROM favorite_manga ORDER BY manga_id ASC")
    fun readFavoriteMangaListFlow() : Flow<List<FavoriteMangaEntity>>

    @Query("SELECT * FROM favorite_manga ORDER BY manga_id ASC")
    suspend fun readFavoriteMangaList() : List<FavoriteMangaEntity>

    @Transaction
    @Query("SELECT * FROM favorite_manga ORDER BY manga_id ASC")
    fun readFavoriteWithMangaListFlow() : Flow<List<FavoriteAndManga>>

    /**
     * The query is wrapped in '%', so it matches anywhere in the name: "one" matches both "One
     * Piece" and "Someone". An empty query matches every favorite. The inner join drops favorites
     * that have no matching manga row.
     */
    @Transaction
    @Query("SELECT favorite_manga.* FROM favorite_manga INNER JOIN manga ON favorite_manga.manga_id = manga.manga_id WHERE manga.name LIKE '%' || :query || '%'")
    suspend fun readFavoriteWithMangaListByQuery(query : String) : List<FavoriteAndManga>

    /**
     * Emits null while no favorite exists for this manga id.
     */
    @Query("SELECT * FROM favorite_manga WHERE manga_id = :mangaId LIMIT 1")
    fun readFavoriteMangaByMangaIdFlow(mangaId: Long) : Flow<FavoriteMangaEntity?>

    @Query("SELECT * FROM favorite_manga WHERE manga_id = :mangaId LIMIT 1")
    suspend fun readFavoriteMangaByMangaId(mangaId: Long) : FavoriteMangaEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFavoriteManga(vararg favoriteMangaEntity: FavoriteMangaEntity)

    @Update
    suspend fun updateFavoriteManga(vararg favoriteMangaEntity: FavoriteMangaEntity)

    /**
     * Deletes by the favorite row's own id, while the next method deletes by manga_id.
     */
    @Query("DELETE FROM favorite_manga WHERE id = :id")
    suspend fun deleteFavoriteMangaById(id: Long)

    @Query("DELETE FROM favorite_manga WHERE manga_id = :mangaId")
    suspend fun deleteFavoriteMangaByMangaId(mangaId: Long)

    @Query("DELETE FROM favorite_manga")
    suspend fun deleteAllFavoriteManga()
}
