/*
 * Builds one dependency per call, as a Function2 invoked with a Scope receiver and a parameters
 * value. The classId fixed at construction selects a when-branch. Each branch casts the receiver
 * to Scope and pulls its constructor arguments with scope.get, so every type it fetches must
 * already be resolvable in that scope. Branches 0, 5, 14 and 19 need no scope. The parameters
 * argument is never read, and any classId outside 0–22 falls to the else branch and builds an
 * UpdateWorker.
 */
package com.prinonor.di

import android.app.ActivityManager
import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.allowRgb565

import com.prinonor.app.AppReviewImpl
import com.prinonor.app.AppUpdateImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.imageLoader.PagesCache
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.source.SourcesHelper
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.core.utils.RetainedLifecycle
import com.prinonor.core.worker.download.DownloadNotificationFactory
import com.prinonor.core.worker.download.DownloadNotificationFactoryImpl
import com.prinonor.core.worker.download.DownloadWorker
import com.prinonor.core.worker.download.MangaLock
import com.prinonor.core.worker.download.local.LocalMangaRepository
import com.prinonor.core.worker.download.local.LocalStorageManager
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.core.worker.update.UpdateNotificationHelper
import com.prinonor.core.worker.update.UpdateWorker
import com.prinonor.core.worker.update.scheduler.UpdateScheduler
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.tinder.TinderParser
import com.prinonor.data.preference.SharedPrefHelper
import unnamed.UserSettings
import com.prinonor.ui.base.state.EventStateHolder
import com.prinonor.ui.browser.TokenFetcher

import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

import okio.Path.Companion.toOkioPath

import org.koin.core.scope.Scope

// Koin definition factories; [classId] selects which dependency is built from the scope.
class WorkersModuleSingleOf(val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result is typed Any?, so the caller must cast it back to the definition's type. A
     * receiver that is not a Scope throws ClassCastException in every branch that performs the
     * cast.
     */
    override fun invoke(receiver: Any?, parameters: Any?): Any? = when (classId) {
        0 -> {
            // Built with no arguments; branch 22 later looks it up by the
            // DownloadNotificationFactory.Factory type.
            DownloadNotificationFactoryImpl()
        }

        1 -> {
            val scope: Scope = receiver as Scope
            CloudDatabaseImpl(
                scope.get<SharedPrefHelper>(),
                scope.get<Authentication>(),
                scope.get<Context>()
            )
        }

        2 -> {
            val scope: Scope = receiver as Scope
            AppUpdateImpl(scope.get<Context>())
        }

        3 -> {
            val scope: Scope = receiver as Scope
            AppReviewImpl(scope.get<Context>(), scope.get<SharedPrefHelper>())
        }

        4 -> {
            val scope: Scope = receiver as Scope
            // Payment calls go through the scope's shared OkHttpClient rather than a client of
            // their own.
            YooKassaPayment(
                scope.get<OkHttpClient>(),
                scope.get<SharedPrefHelper>()
            )
        }

        5 -> {
            EventStateHolder()
        }

        6 -> {
            val scope: Scope = receiver as Scope
            val androidContext = scope.get<Context>()
            val okHttpClient = scope.get<OkHttpClient>()
            // as? yields null when the service is missing or of another type; the elvis then
            // treats the device as not low-RAM, so RGB_565 stays disallowed.
            val activityManager = androidContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // Low-RAM devices decode images as RGB_565
            val isLowRamDevice = activityManager?.isLowRamDevice ?: false
            // Interceptors and decoding run on Default for CPU work, and fetching runs on IO for
            // blocking network and disk access. memoryCache returns null, so decoded images are
            // not kept in memory and each load goes back to the disk cache or the network.
            ImageLoader.Builder(androidContext)
                .interceptorCoroutineContext(Dispatchers.Default)
                .fetcherCoroutineContext(Dispatchers.IO)
                .decoderCoroutineContext(Dispatchers.Default)
                .allowRgb565(isLowRamDevice)
                .components {
                    // callFactory returns the shared client captured above, so image requests use
                    // whatever interceptors and settings that client carries.
                    add(
                        OkHttpNetworkFetcherFactory(
                            callFactory = { okHttpClient }
                        )
                    )
                }
                .memoryCache { null }
                .diskCache {
                    // The cache lives under cacheDir/image_cache, which Android may clear when
                    // storage runs low. No size is set, so the builder's default limit applies.
                    DiskCache.Builder()
                        .directory(
                            androidContext.cacheDir.resolve(
                                relative = "image_cache"
                            ).toOkioPath()
                        )
                        .build()
                }
                .build()
        }

        7 -> {
            val scope: Scope = receiver as Scope
            PagesCache(
                androidContext = scope.get<Context>()
            )
        }

        8 -> {
            val scope: Scope = receiver as Scope
            // Both workers (branch 22 and else) ask for this NotificationManagerCompat type.
            NotificationManagerCompat.from(
                scope.get<Context>()
            )
        }

        9 -> {
            val scope: Scope = receiver as Scope
            // getSharedPreferences returns the same instance for the same name within a process,
            // so repeated resolution shares the private "manga_prefs" state.
            scope.get<Context>().getSharedPreferences(
                "manga_prefs", Context.MODE_PRIVATE
            )
        }

        10 -> {
            val scope: Scope = receiver as Scope
            SourcesHelper(
                scope.get<SharedPrefHelper>(),
                scope.get<PremiumChecker>()
            )
        }

        11 -> {
            val scope: Scope = receiver as Scope
            // The CensorshipFilter fetched here is the one branch 12 builds from the same prefs
            // helper and PremiumChecker.
            TinderParser(
                scope.get<HttpHelper>(),
                scope.get<SharedPrefHelper>(),
                scope.get<DatabaseRepository>(),
                scope.get<CensorshipFilter>()
            )
        }

        12 -> {
            val scope: Scope = receiver as Scope
            CensorshipFilter(
                scope.get<SharedPrefHelper>(),
                scope.get<PremiumChecker>()
            )
        }

        13 -> {
            val scope: Scope = receiver as Scope
            TokenFetcher(
                scope.get<SharedPrefHelper>()
            )
        }

        14 -> {
            // PageLoader in branch 15 requests this object as its lifecycle.
            RetainedLifecycle()
        }

        15 -> {
            val scope: Scope = receiver as Scope
            // Depends on branch 14 for RetainedLifecycle and branch 7 for PagesCache, plus the
            // shared OkHttpClient.
            PageLoader(
                androidContext = scope.get<Context>(),
                lifecycle = scope.get<RetainedLifecycle>(),
                okHttpClient = scope.get<OkHttpClient>(),
                pagesCache = scope.get<PagesCache>()
            )
        }

        16 -> {
            val scope: Scope = receiver as Scope
            // WorkManager is fetched from the scope, so it must be defined there before this
            // scheduler can be built.
            DownloadScheduler(
                context = scope.get<Context>(),
                databaseRepository = scope.get<DatabaseRepository>(),
                workManager = scope.get<WorkManager>()
            )
        }

        17 -> {
            val scope: Scope = receiver as Scope
            LocalStorageManager(scope.get<Context>(), scope.get<SharedPrefHelper>())
        }

        18 -> {
            val scope: Scope = receiver as Scope
            // Takes the LocalStorageManager that branch 17 creates.
            LocalMangaRepository(scope.get<LocalStorageManager>())
        }

        19 -> {
            // Each invocation creates a new lock, so workers share one only if the caller caches
            // this result as a singleton.
            MangaLock()
        }

        20 -> {
            val scope: Scope = receiver as Scope
            UpdateScheduler(scope.get<WorkManager>())
        }

        21 -> {
            val scope: Scope = receiver as Scope
            UpdateNotificationHelper(scope.get<Context>())
        }

        22 -> {
            val scope: Scope = receiver as Scope
            // WorkerParameters belongs to one work request, so scope.get must find the parameters
            // for the job being started. The other nine arguments are shared graph objects.
            DownloadWorker(
                context = scope.get<Context>(),
                params = scope.get<WorkerParameters>(),
                okHttpClient = scope.get<OkHttpClient>(),
                pagesCache = scope.get<PagesCache>(),
                mangaLock = scope.get<MangaLock>(),
                dbRepository = scope.get<DatabaseRepository>(),
                notificationFactory = scope.get<DownloadNotificationFactory.Factory>(),
                notificationManager = scope.get<NotificationManagerCompat>(),
                parserHelper = scope.get<ParserHelper>(),
                localRepo = scope.get<LocalMangaRepository>()
            )
        }

        else -> {
            // Reached for 23 and every other unlisted id, including negatives. Receives the
            // DownloadScheduler from branch 16 alongside UserSettings and the update notification
            // helper.
            val scope: Scope = receiver as Scope
            UpdateWorker(
                context = scope.get<Context>(),
                params = scope.get<WorkerParameters>(),
                notificationHelper = scope.get<UpdateNotificationHelper>(),
                dbRepository = scope.get<DatabaseRepository>(),
                parserHelper = scope.get<ParserHelper>(),
                settings = scope.get<UserSettings>(),
                notificationManager = scope.get<NotificationManagerCompat>(),
                downloadScheduler = scope.get<DownloadScheduler>()
            )
        }
    }
}
