/*
 * Declares Room access to the manga_preference table by manga_id. One read returns a Flow that
 * emits again as the table changes, another is a one-shot suspend read, both giving null when no
 * row matches, and the upsert updates the existing row when an insert conflicts.
 */
package com.prinonor.data.db.entity.mangaPreference.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MangaPreferenceDao {
    @Query("SELECT * FROM manga_preference WHERE manga_id = :mangaId")
    fun readMangaPreferenceFlowByMangaId(mangaId: Long): Flow<MangaPreferenceEntity?>

    @Query("SELECT * FROM manga_preference WHERE manga_id = :mangaId")
    suspend fun readMangaPreferenceByMangaId(mangaId: Long): MangaPreferenceEntity?

    @Upsert
    suspend fun upsertMangaPreference(mangaPreferenceEntity: MangaPreferenceEntity)
}
