/*
 * Moves favourite-manga data between the local database and a cloud store. export reads the
 * current favourites with their manga once and passes them to the cloud database. import takes the
 * favourites already held by CloudDatabaseImpl, upserts their manga to learn the local ids, and
 * remaps collection names. It then creates any collection not yet present and inserts the
 * favourites. stateCloud is a flag the UI sets through updateStateCloud; nothing else here reads
 * it.
 */
package com.prinonor.ui.settingsActivity.export.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.cloudDb.CloudDatabase
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportViewModel(
    private val databaseRepository: DatabaseRepository,
    val cloudDatabase: CloudDatabase
) : ViewModel() {
    /**
     * Starts false and changes only through updateStateCloud; it is exposed read-only as
     * stateCloud.
     */
    private val _stateCloud = MutableStateFlow(false)
    val stateCloud = _stateCloud.asStateFlow()

    fun updateStateCloud(isExist: Boolean) {
        _stateCloud.value = isExist
    }

    /**
     * Writes the favourites with their manga to the cloud; callback runs on the main thread once
     * done (a failure is only printed).
     */
    fun export(callback: () -> Unit) {
        // Runs on the IO dispatcher and takes only the first emission of the favourites flow, so
        // one snapshot is exported; the callback is skipped when reading or exporting throws.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                cloudDatabase.export(databaseRepository.readFavoriteWithMangaListFlow.first())
                withContext(Dispatchers.Main) { callback() }
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }
    }

    fun import() {
        // Runs on the ViewModel's default dispatcher. The handler prints any exception and ends
        // the import, so the steps after the failing one are not done.
        viewModelScope.launch(CoroutineExceptionHandler { _, error -> error.printStackTrace() }) {
            val collections = databaseRepository.readCollectionListFlow.first()
            val collectionsId = collections.map { it.id }
            val importFavoriteMangaList = (cloudDatabase as CloudDatabaseImpl).localeFavoriteList
            val importMangaEntity = importFavoriteMangaList.map { it.mangaEntity }
            val upsertManga = databaseRepository.customUpsertManga(importMangaEntity)
            // Indexes the upserted manga by URL so each imported favourite can find its local
            // mangaId; if a URL appears twice, the last entity wins.
            val mangaEntityMap = upsertManga.associateBy { it.urlManga }
            val updatedFavoriteMangaList = mutableListOf<FavoriteMangaEntity>()
            importFavoriteMangaList.forEach { importFavoriteManga ->
                val mangaEntity = importFavoriteManga.mangaEntity
                val favoriteEntity = importFavoriteManga.favoriteMangaEntity
                val dbMangaEntity = mangaEntityMap[mangaEntity.urlManga]
                // Favourites whose manga URL is missing from the upsert result are dropped and not
                // inserted.
                if (dbMangaEntity != null) {
                    val id = dbMangaEntity.mangaId
                    // Map imported collection names onto the built-in collection ids
                    val collectionId = when {
                        // The checks run in order: "Reading" contains "Read" and becomes
                        // "progress", "Done" becomes "read", and "Planned" stays as it is. A name
                        // containing both "Read" and "Done" goes to "progress".
                        favoriteEntity.collectionId.contains("In progress") ||
                                favoriteEntity.collectionId.contains("Read") ||
                                favoriteEntity.collectionId.contains("Читаю") -> "progress"

                        favoriteEntity.collectionId.contains("Done") ||
                                favoriteEntity.collectionId.contains("Прочитано") -> "read"

                        else -> favoriteEntity.collectionId
                    }

                    updatedFavoriteMangaList.add(
                        favoriteEntity.copy(
                            mangaId = id,
                            collectionId = collectionId
                        )
                    )
                }
            }

            // collectionsId is not updated inside this loop, so a new id shared by several
            // favourites is upserted once per favourite, each time with the same values.
            updatedFavoriteMangaList.forEach {
                if (!collectionsId.contains(it.collectionId)) {
                    databaseRepository.upsertCollection(
                        CollectionEntity(
                            id = it.collectionId,
                            rusName = it.collectionId,
                            engName = it.collectionId
                        )
                    )
                }
            }
            databaseRepository.insertFavoriteManga(*updatedFavoriteMangaList.toTypedArray())
        }
    }
}
