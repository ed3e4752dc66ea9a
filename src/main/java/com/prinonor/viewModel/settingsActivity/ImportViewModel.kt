/*
 * Moves favorite manga between the local database and a cloud database, both on the IO dispatcher.
 * export reads the current favorites with their manga and passes them to the cloud side, then runs
 * the callback on the main thread. import upserts the manga from the cloud's local favorite list
 * and re-inserts the favorites pointing at the resulting ids. Failures are only printed.
 */
package com.prinonor.viewModel.settingsActivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.cloudDb.CloudDatabase
import com.prinonor.data.db.repository.DatabaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportViewModel(
    private val databaseRepository: DatabaseRepository,
    private val cloudDatabase: CloudDatabase
) : ViewModel() {

    private val _stateCloud = MutableStateFlow(false)
    val stateCloud = _stateCloud.asStateFlow()

    fun export(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first() takes a single snapshot and stops collecting, so only favorites present
                // at this moment are exported.
                val favoriteWithMangaList = databaseRepository.readFavoriteWithMangaListFlow
                    .first()

                (cloudDatabase as CloudDatabaseImpl).export(favoriteWithMangaList)
                withContext(Dispatchers.Main) {
                    // Skipped when the export throws, so the caller is told only about success.
                    callback()
                }
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    fun `import`() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val favoriteWithMangaList = (cloudDatabase as CloudDatabaseImpl).localeFavoriteList
                val mangaEntityList = favoriteWithMangaList.map {
                    it.mangaEntity
                }
                val resultMangaList = databaseRepository.customUpsertManga(mangaEntityList)
                // Re-link each favorite to the id its manga got after the upsert
                val resultFavoriteList = favoriteWithMangaList.mapIndexed { index, cloudFavorite ->
                    val favoriteEntity = cloudFavorite.favoriteMangaEntity
                    // Pairing is by position, so the upsert result must match mangaEntityList in
                    // size and order; a shorter list throws, which the catch below swallows.
                    val manga = resultMangaList[index]

                    favoriteEntity.copy(mangaId = manga.mangaId)
                }

                databaseRepository.insertFavoriteManga(*resultFavoriteList.toTypedArray())
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }
}
