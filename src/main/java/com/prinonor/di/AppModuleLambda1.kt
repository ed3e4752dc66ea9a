/*
 * Holds one invoke body shared by several Koin module builders and small one-value lambdas, with
 * classId choosing which one runs. For classIds 6, 7, 9, 16 and 19, the argument is a Module that
 * receives a group of definitions, most of them singles, plus one ReaderActivity scope and two
 * workers. The other listed classIds map a single value to another, such as an item to its id, and
 * an unlisted classId returns its argument unchanged. Definitions are only declared here, and Koin
 * builds each instance when something first resolves it.
 */
package com.prinonor.di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import coil3.ImageLoader
import com.prinonor.app.AppReviewImpl
import com.prinonor.app.AppUpdateImpl
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.imageLoader.PagesCache
import com.prinonor.core.services.app.AppUpdate
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.services.cloudDb.CloudDatabase
import com.prinonor.core.services.remote.RemoteConfig
import com.prinonor.core.services.review.AppReview
import com.prinonor.core.source.SourcesHelper
import com.prinonor.core.theme.ThemeHelper
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.core.utils.RetainedLifecycle
import com.prinonor.core.utils.RetainedLifecycleCoroutineScope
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
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.network.cookie.AndroidCookieJar
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.helper.ParserHolder
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.tinder.TinderParser
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.remote.RemoteConfigImpl
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.state.EventStateHolder
import com.prinonor.ui.base.widget.ReadingProgressView
import com.prinonor.ui.browser.TokenFetcher
import com.prinonor.ui.menuFragments.download.model.DownloadChapter
import com.prinonor.ui.menuFragments.download.model.DownloadItemModel
import com.prinonor.ui.reader.ReaderActivity
import com.yandex.div.internal.parser.JsonParsers
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.onClose
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import kotlinx.coroutines.cancel
import kotlin.random.Random
import java.util.UUID

/** Runs one of several module definitions or small lambdas, selected by [classId]. */
class AppModuleLambda1(private val classId : Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // A p1 of the wrong type for the chosen case throws ClassCastException at its cast; for
        // example, classId 5 given a Manga fails before any text check runs.
        return when(classId) {
             6 -> {
                val module = p1 as Module
                module.singleOf(::GetDatabase)
                // One HashMap instance is shared by everyone who resolves it, and it answers
                // requests both for HashMap<Any, Any> and for Map.
                module.single { HashMap<Any, Any>() } bind Map::class
                module.singleOf(::ParserHolder)
                module.single { ParserHelper() }
                module.single { DatabaseRepository() }
                module.singleOf(::SharedPrefHelper)
                Unit
            }
             7 -> {
                val module = p1 as Module
                // The bind lets the client below ask for the CookieJar interface. The get() on the
                // next line resolves to this same AndroidCookieJar singleton, so every call made
                // through that client reads and writes one cookie store.
                module.singleOf(::AndroidCookieJar) { bind<CookieJar>() }
                module.single { OkHttpClient.Builder().cookieJar(get()).build() }
                module.singleOf(::HttpHelper)
                Unit
            }
             9 -> {
                val module = p1 as Module
                module.singleOf(::YooKassaPayment)
                // Each implementation is registered under its interface, so a consumer asking for
                // Authentication, PremiumChecker and the rest gets the one shared instance.
                // YooKassaPayment above has no interface binding and resolves only by its own
                // class.
                module.singleOf(::AuthenticationImpl) { bind<Authentication>() }
                module.singleOf(::PremiumCheckerImpl) { bind<PremiumChecker>() }
                module.singleOf(::RemoteConfigImpl) { bind<RemoteConfig>() }
                module.singleOf(::CloudDatabaseImpl) { bind<CloudDatabase>() }
                module.singleOf(::AppUpdateImpl) { bind<AppUpdate>() }
                module.singleOf(::AppReviewImpl) { bind<AppReview>() }
                Unit
            }
             16 -> {
                val module = p1 as Module
                // Definitions inside this block exist once per ReaderActivity scope: each reader
                // gets its own RetainedLifecycle and PageLoader, and both are dropped when that
                // scope closes. The singles after the block live for the whole container.
                module.scope<ReaderActivity> {
                    scopedOf(::RetainedLifecycle) {
                        // Cancels and detaches every coroutine scope tied to the lifecycle
                        onClose { lifecycle ->
                            if (lifecycle != null) {
                                // The listeners are copied first because the loop removes each
                                // scope from its lifecycle's listeners, which may be this same
                                // collection; walking the live collection while removing from it
                                // could skip entries or throw.
                                val listeners = lifecycle.listeners.toList()
                                val size = listeners.size
                                var i = 0
                                while (i < size) {
                                    // Every listener is expected to be a
                                    // RetainedLifecycleCoroutineScope; any other listener type
                                    // ends the close with a ClassCastException before later scopes
                                    // are cancelled.
                                    val scope = listeners[i] as RetainedLifecycleCoroutineScope
                                    i++
                                    scope.coroutineContext.cancel()
                                    // Detaching after the cancel leaves the lifecycle with no
                                    // reference to a scope whose coroutines can no longer run.
                                    scope.lifecycle.listeners.remove(scope)
                                }
                            }
                        }
                    }
                    scopedOf(::PageLoader)
                }
                module.singleOf(::ImageLoader)
                module.singleOf(::PagesCache)
                // These function references take a Context, which Koin resolves from the container
                // just as it fills constructor parameters, so each yields one app-wide instance.
                module.singleOf(NotificationManagerCompat::from)
                module.singleOf(PreferenceManager::getDefaultSharedPreferences)
                // Gen-1's helpers over these preferences, which its BaseActivity injects.
                module.singleOf(::PreferenceHelper)
                module.singleOf(::ThemeHelper)
                module.singleOf(::SourcesHelper)
                module.singleOf(::TinderParser)
                module.singleOf(::CensorshipFilter)
                // Unlike the singles around it, factoryOf creates a new EventStateHolder for every
                // request, so no two consumers share its state.
                module.factoryOf(::EventStateHolder)
                module.singleOf(::TokenFetcher)
                Unit
            }
             19 -> {
                val module = p1 as Module
                // WorkManager.getInstance receives the Context resolved from the container, and
                // the single keeps the returned instance for later requests.
                module.single { WorkManager.getInstance(get()) }
                // A new DownloadNotificationFactory for the work id given on each request, made by
                // the single instance registered on the next line.
                module.factory<DownloadNotificationFactory> { (workId: UUID) -> DownloadNotificationFactory(get(), get(), workId) }
                module.singleOf(::DownloadNotificationFactoryImpl) { bind<DownloadNotificationFactory.Factory>() }
                module.singleOf(::DownloadScheduler)
                module.singleOf(::LocalStorageManager)
                module.singleOf(::LocalMangaRepository)
                module.singleOf(::MangaLock)
                // workerOf registers the worker with Koin's worker factory, so WorkManager
                // receives it with its constructor parameters filled from the container.
                module.workerOf(::DownloadWorker)
                module.singleOf(::UpdateScheduler)
                module.singleOf(::UpdateNotificationHelper)
                module.workerOf(::UpdateWorker)
                Unit
            }
            1 -> {
                // Prefixes the matched text with one backslash: a match of "." yields "\." and a
                // match of "+" yields "\+".
                val match = p1 as MatchResult
                "\\${match.value}"
            }
            // Cases 2, 3 and 4 do the same thing: each returns the FilterItem's id.
            2 ->  (p1 as FilterItem).id 
            3 ->  (p1 as FilterItem).id 
            4 ->  (p1 as FilterItem).id 
            // True when the text contains "18+" or "16+" anywhere, so "Rated 18+" gives true and
            // "12+" gives false.
            5 -> {
                val value = p1 as String
                (value.contains("18+") || value.contains("16+"))
            }
            // Cases 21, 22 and 23 each return the id field of one model type.
            21 ->  (p1 as Manga).mangaId 
            22 ->  (p1 as DownloadItemModel).id 
            23 ->  (p1 as DownloadChapter).id 
            // Builds a new view on the given Context at each call; nothing is cached.
            24 ->  ReadingProgressView(p1 as Context) 
            // Passes the argument to a JsonParsers helper and returns whatever that helper
            // returns.
            25 ->  JsonParsers.`$r8$lambda$2ajJWxO49QEmo_pJ8zUGUBgnPh8`(p1) 
            26 -> {
                // This case never returns normally: a null argument throws NullPointerException
                // with message "it", and any other value throws ClassCastException.
                if (p1 == null) throw NullPointerException("it")
                throw ClassCastException()
            }
            // nextInt(2147418112) yields 0 through 2147418111, so adding 65536 gives 65536 through
            // 2147483647, which is Int.MAX_VALUE. The sum cannot overflow and never falls below
            // 65536.
            27 -> Random.nextInt(2147418112) + 65536 
            // Each call asks the sequence for a fresh iterator; for a sequence that can be
            // iterated only once, a second call throws.
            28 -> (p1 as Sequence<*>).iterator() 
            else -> p1
        }
    }
}
