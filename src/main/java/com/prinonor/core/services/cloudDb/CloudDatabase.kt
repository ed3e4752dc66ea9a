package com.prinonor.core.services.cloudDb

import com.prinonor.data.db.relations.FavoriteAndManga

/**
 * The user's cloud document store (Firestore in CloudDatabaseImpl).
 */
interface CloudDatabase {
    suspend fun checkPremium(): Boolean

    fun export(favoriteList: List<FavoriteAndManga>)

    fun getFavoritesList(isExist: (Boolean) -> Unit)
}
