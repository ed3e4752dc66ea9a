/*
 * Builds a Koin module from a caller's own SharedPreferences and database, registering single
 * definitions for preferences, a premium checker, a censorship filter, the repository over the
 * database's DAOs, and HTTP, parser and sources helpers. Definitions resolve one another with
 * get() when first requested, so the order of the single blocks does not matter, only that each
 * resolved type is defined once.
 */
package com.prinonor.ui

import android.content.Context
import android.content.SharedPreferences
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.source.SourcesHelper
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.ru.ReMangaParser
import com.prinonor.data.preference.SharedPrefHelper
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the Gen-2 screens' view models are built from, as di/DataModule.kt and di/NetworkModule.kt build
 * it, with ReManga (its domain in [prefs]) as the only parser.
 */
fun gen2ScreenModule(context: Context, prefs: SharedPreferences, database: GetDatabase): Module = module {
    single { prefs }
    single { SharedPrefHelper(prefs) }
    // One AuthenticationImpl is created inside the block and shared by the checker and its cloud
    // database. It is not registered in the module itself.
    single<PremiumChecker> {
        val authentication = AuthenticationImpl(context)
        PremiumCheckerImpl(
            context, authentication, CloudDatabaseImpl(get(), authentication, context),
            YooKassaPayment(OkHttpClient(), get())
        )
    }
    single { CensorshipFilter(get(), get()) }
    // The first get() is resolved by Koin, while every DAO and the database come straight from the
    // database argument.
    single {
        DatabaseRepository(
            get(), database.mangaDao, database.favoriteMangaDao, database.mangaInfoDao,
            database.historySearchDao, database.mangaPreferenceDao, database.recentMangaDao,
            database.tinderRecentDao, database.reportDao, database.collectionDao,
            database.downloadTaskDao, database.piracyDao, database.database
        )
    }
    single { HttpHelper(OkHttpClient()) }
    // The parser map holds only the "remanga" key. ReMangaParser receives the HttpHelper and
    // SharedPrefHelper defined in this module through get().
    single { ParserHelper(get(), get(), hashMapOf<String, MangaParser>("remanga" to ReMangaParser(get(), get()))) }
    single { SourcesHelper(get(), get()) }
}
