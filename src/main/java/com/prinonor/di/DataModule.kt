/*
 * Registers the data layer's shared objects in a Koin module: the database repository, a map from
 * source id to parser, the parser helper, the HTTP client with its disk cache, WorkManager, and a
 * per-download notification factory. All but the last are singles, built lazily on first request
 * and then shared by every caller. The notification factory is a factory, built anew on each
 * request from the UUID passed as its parameter. Each bare get() is resolved by the parameter type
 * it fills, so that type must be registered somewhere in the container.
 */
package com.prinonor.di

import android.content.Context
import android.os.StatFs
import androidx.work.WorkManager
import com.prinonor.core.worker.download.DownloadNotificationFactory
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.interceptors.CommonHeadersInterceptor
import com.prinonor.data.network.interceptors.CurlLoggingInterceptor
import com.prinonor.data.network.interceptors.GZipInterceptor
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.multilang.NineParser
import com.prinonor.data.parser.ru.ComXParser
import com.prinonor.data.parser.ru.DesuParser
import com.prinonor.data.parser.ru.MangaBuffParser
import com.prinonor.data.parser.ru.ReMangaParser
import com.prinonor.data.parser.ru.RuMangaListParser
import com.prinonor.data.parser.ru.SenkuroParser
import com.prinonor.data.parser.ru.chan.YaoiChanParser
import com.prinonor.data.parser.ru.grouple.UsagiParser
import com.prinonor.data.parser.ru.libs.MangaLibParser
import com.prinonor.data.parser.sites.RuSources
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.koin.dsl.module

val dataModule = module {
    single {
        // Every DAO passed below is read from this one GetDatabase instance, so the repository's
        // DAOs all come from the same database object; the first get() resolves whatever type the
        // repository's first parameter declares.
        val database = get<GetDatabase>()

        DatabaseRepository(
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

    // The last argument of the shared parsers selects the site variant they serve.
    single {
        // Keys are source ids, and a later pair with an equal id would overwrite an earlier one.
        // Parsers of the same class are still separate instances, one per key, so they share no
        // instance state.
        hashMapOf(
            RuSources.READMANGA.id to UsagiParser(
                get(),
                get(),
                2
            ),
            RuSources.USAGI.id to UsagiParser(
                get(),
                get(),
                0
            ),
            RuSources.MINTMANGA.id to UsagiParser(
                get(),
                get(),
                1
            ),
            RuSources.SELFMANGA.id to UsagiParser(
                get(),
                get(),
                4
            ),
            RuSources.SEIMANGA.id to UsagiParser(
                get(),
                get(),
                3
            ),

            RuSources.MANGALIB.id to MangaLibParser(
                get(),
                get(),
                0
            ),
            RuSources.HENTAILIB.id to MangaLibParser(
                get(),
                get(),
                1
            ),
            RuSources.SLASHLIB.id to MangaLibParser(
                get(),
                get(),
                2
            ),

            RuSources.MANGACHAN.id to YaoiChanParser(
                get(),
                get(),
                2
            ),
            RuSources.HENTAICHAN.id to YaoiChanParser(
                get(),
                get(),
                1
            ),
            RuSources.YAOICHAN.id to YaoiChanParser(
                get(),
                get(),
                0
            ),

            RuSources.DESU.id to DesuParser(
                get(),
                get()
            ),
            RuSources.REMANGA.id to ReMangaParser(
                get(),
                get()
            ),
            RuSources.NINEMANGA_RU.id to NineParser(
                get(),
                get()
            ),
            RuSources.COMXLIFE.id to ComXParser(
                get(),
                get()
            ),
            RuSources.MANGABUFF.id to MangaBuffParser(
                get(),
                get()
            ),
            RuSources.SENKURO.id to SenkuroParser(
                get(),
                get()
            ),
            RuSources.RUMANGALIST.id to RuMangaListParser(
                get(),
                get()
            )
        )
    }

    single {
        // The three arguments are resolved by ParserHelper's parameter types, not by the order of
        // definitions in this module.
        ParserHelper(get(), get(), get())
    }

    single {
        // The cookie jar comes from the container, so every request made through this client
        // shares its cookies; connects and writes fail after 20 s, reads after 60 s.
        val builder = OkHttpClient
            .Builder()
            .cookieJar(get<CookieJar>())
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)

        val context = get<Context>()
        // externalCacheDir can be null when shared storage isn't available, so the app-private
        // cache dir is used instead; mkdirs makes sure the http folder exists before StatFs
        // queries it.
        val cacheDir = File(context.externalCacheDir ?: context.cacheDir, "http")
        cacheDir.mkdirs()
        // 2% of the volume, kept between 10 MB and 250 MB; 10 MB when the volume can't be read
        var cacheSize = 10485760L
        // Example: a 1 GiB volume gives about 21.5 MB, kept as is; 64 GiB gives about 1.37 GB, cut
        // to 262144000 bytes; 256 MiB gives about 5.4 MB, raised to 10485760. If StatFs throws,
        // the empty catch leaves the default.
        try {
            val stats = StatFs(cacheDir.absolutePath)
            cacheSize = (stats.blockCountLong * 0.02 * stats.blockSizeLong).toLong()
                .coerceIn(10485760L, 262144000L)
        } catch (e: Exception) {
        }

        // OkHttp calls application interceptors in the order they are added, so the logging
        // interceptor sees each request after the gzip and header interceptors have passed it on.
        builder
            .cache(Cache(cacheDir, cacheSize))
            .addInterceptor(GZipInterceptor())
            .addInterceptor(CommonHeadersInterceptor())
            .addInterceptor(CurlLoggingInterceptor(get()))
            .build()
    }

    single {
        // WorkManager.getInstance takes the Context resolved from the container and returns the
        // process-wide instance.
        WorkManager.getInstance(get())
    }

    // Callers supply the download's UUID as the first definition parameter; being a factory, every
    // request builds a new notification factory bound to that id.
    factory { (downloadId: UUID) ->
        DownloadNotificationFactory(
            get(),
            get(),
            downloadId
        )
    }
}
