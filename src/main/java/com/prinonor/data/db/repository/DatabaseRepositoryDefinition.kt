package com.prinonor.data.db.repository

import com.prinonor.data.db.GetDatabase
import org.koin.core.scope.Scope

/**
 * The DatabaseRepository of a Koin definition (di/AppModuleLambda1 case 6 writes `single { DatabaseRepository() }`):
 * the censorship filter from the scope, the DAOs and the database handle from the one GetDatabase, as
 * di/DataModule builds it.
 */
fun Scope.DatabaseRepository(): DatabaseRepository {
    val database = get<GetDatabase>()
    return DatabaseRepository(
        get(),
        database.mangaDao,
        database.favoriteMangaDao,
        database.mangaInfoDao,
        database.historySearchDao,
        database.mangaPreferenceDao,
        database.recentMangaDao,
        database.tinderRecentDao,
        database.reportDao,
        database.collectionDao,
        database.downloadTaskDao,
        database.piracyDao,
        database.database
    )
}
