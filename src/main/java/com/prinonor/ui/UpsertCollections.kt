/*
 * Seeds the collection table for the main view model. When no comma-separated collection list is
 * stored in shared preferences, it inserts two fixed collections. Otherwise it turns each stored
 * name that is missing from the database into a collection entity.
 */
package com.prinonor.ui

import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.collection.CollectionEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun MainViewModel.upsertCollections() {
    viewModelScope.launch {
        // This is true only when the preference is absent, because split on a non-null string
        // returns at least one element, so "" gives [""] and takes the else branch.
        if (sharedPrefHelper.sharedPref.getString("collections", null)?.split(",").orEmpty()
                .isEmpty()
        )
            databaseRepository.upsertCollection(
                CollectionEntity(
                    id = "progress", rusName = "Читаю", engName = "In progress"
                ), CollectionEntity(
                    id = "read", rusName = "Прочитано", engName = "Done"
                )
            )
        else {
            // One snapshot is taken before any insert, so every stored name is checked against the
            // database as it was at this point.
            val collections = databaseRepository.readCollectionListFlow.first()
            // Skip the leading default collections, then add every stored name not yet in the database
            sharedPrefHelper.sharedPref.getString("collections", null)?.split(",")
                ?.dropWhile { it.contains("Прочитано") || it.contains("Читаю") }
                ?.forEach { collection ->
                    if (collections.none { it.id == collection })
                        // The stored name fills the id and both display names, so "Manga" becomes
                        // id, rusName and engName "Manga".
                        databaseRepository.upsertCollection(
                            CollectionEntity(
                                id = collection, rusName = collection, engName = collection
                            )
                        )
                }
        }
    }
}
