/*
 * Registers the app's dependencies with Koin. Database, HTTP, parsing, preferences, remote config,
 * cookies, authentication and premium checks are shared singletons, built on first request and
 * then reused. Each screen gets a ViewModel factory whose instance lives with the Android
 * component that asks for it. Every constructor argument is filled by get(), which finds the
 * definition for the parameter's type, so all ViewModels and PremiumCheckerImpl receive the same
 * singleton instances. The database definition passes GetDatabase a lambda that asks the container
 * for a MainViewModel.
 */
package com.prinonor.di

import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.remote.RemoteConfig
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.network.cookie.AndroidCookieJar
import com.prinonor.data.parser.helper.ParserHolder
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.remote.RemoteConfigImpl
import com.prinonor.ui.MainViewModel
import com.prinonor.ui.upsertCollections
import com.prinonor.ui.authorActivity.viewModel.AuthorViewModel
import com.prinonor.ui.chaptersActivity.viewModel.ChaptersViewModel
import com.prinonor.ui.descActivity.viewModel.DescriptionViewModel
import com.prinonor.ui.mangaPreference.viewModel.MangaPreferenceViewModel
import com.prinonor.ui.menuFragments.download.viewModel.DownloadFragmentViewModel
import com.prinonor.ui.menuFragments.explore.viewModel.ExploreViewModel
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteFragmentViewModel
import com.prinonor.ui.menuFragments.recent.viewModel.RecentFragmentViewModel
import com.prinonor.ui.reader.viewModel.ReaderViewModel
import com.prinonor.ui.searchActivity.viewModel.SearchViewModel
import com.prinonor.ui.settingsActivity.auth.authFragment.viewModel.AuthViewModel
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel
import com.prinonor.ui.settingsActivity.export.viewModel.ImportViewModel
import com.prinonor.ui.settingsActivity.more.viewModel.MoreViewModel
import com.prinonor.ui.setupActivity.viewModel.SetupViewModel
import com.prinonor.ui.tabFragment.all.viewModel.AllFragmentViewModel
import com.prinonor.ui.tabFragment.forYou.viewModel.ForYouFragmentViewModel
import com.prinonor.ui.tabFragment.update.viewModel.UpdateFragmentViewModel
import com.prinonor.ui.tinder.match.viewModel.TinderMatchViewModel
import com.prinonor.ui.tinder.recent.viewModel.TinderRecentViewModel
import com.prinonor.ui.tinder.swipe.viewModel.TinderSwipeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import okhttp3.CookieJar

/**
 * Order inside the module does not matter. Koin matches types only when an instance is requested,
 * so a definition can depend on one declared further down.
 */
val networkModule = module {

    // A database created at 39 gets the default collections the migrations give an upgraded one.
    single { GetDatabase(get()) { get<MainViewModel>().upsertCollections() } }

    // One HttpHelper is created on first request, and that same object goes to every consumer for
    // the life of the container.
    single { HttpHelper(get()) }

    single { ParserHolder(get()) }

    single { SharedPrefHelper(get()) }

    // This is registered under the RemoteConfig interface only. Callers must ask for RemoteConfig,
    // because a request for RemoteConfigImpl itself finds no definition.
    single<RemoteConfig> { RemoteConfigImpl(get()) }

    // bind adds okhttp3 CookieJar as a second type for the same definition. Requests for either
    // AndroidCookieJar or CookieJar return the one shared jar.
    single { AndroidCookieJar() } bind CookieJar::class

    // As with RemoteConfig, only the Authentication interface type resolves here, and
    // PremiumCheckerImpl below receives this same instance.
    single<Authentication> { AuthenticationImpl(get()) }

    // Named arguments tie each get() to one constructor parameter. The parameter's declared type
    // decides which definition fills it, for example Authentication for authentication.
    single<PremiumChecker> {
        PremiumCheckerImpl(
            context = get(),
            authentication = get(),
            cloudDatabase = get(),
            yooKassaPayment = get()
        )
    }

    // It has no dependencies, so building it never depends on another definition being resolvable.
    viewModel { SetupViewModel() }

    // Each owner that requests MainViewModel gets its own instance. The get<MainViewModel>()
    // inside the database lambda also goes through this factory.
    viewModel { MainViewModel(
        databaseRepository = get(),
        cloudDatabase = get(),
        sharedPrefHelper = get(),
        scheduler = get(),
        sourcesHelper = get()
    ) }

    // Seven dependencies are resolved each time a description screen creates this ViewModel, and
    // all of them are shared singletons rather than fresh copies.
    viewModel { DescriptionViewModel(
        databaseRepository = get(),
        parserHelper = get(),
        cloudDatabase = get(),
        authentication = get(),
        preferenceHelper = get(),
        eventStateHolder = get(),
        downloadScheduler = get()
    ) }

    viewModel { FavoriteFragmentViewModel(
        databaseRepository = get(),
        parserHelper = get(),
        preferenceHelper = get(),
        scheduler = get()
    ) }

    viewModel { ForYouFragmentViewModel(
        databaseRepository = get(),
        parserHelper = get(),
        sharedPref = get(),
        sharedPrefHelper = get()
    ) }

    viewModel { AllFragmentViewModel(
        databaseRepository = get(),
        parserHelper = get(),
        sharedPref = get(),
        sharedPrefHelper = get(),
        helper = get()
    ) }

    viewModel { UpdateFragmentViewModel(
        databaseRepository = get(),
        parserHelper = get(),
        sharedPref = get(),
        sharedPrefHelper = get(),
        sourcesHelper = get()
    ) }

    viewModel { AuthViewModel(
        preferenceHelper = get(),
        parserHelper = get(),
        databaseRepository = get()
    ) }

    viewModel { RecentFragmentViewModel(
        databaseRepository = get()
    ) }

    viewModel { MoreViewModel(
        databaseRepository = get(),
        preferenceHelper = get()
    ) }

    // Each get() is matched by its parameter type. If a type has no definition in the loaded
    // modules, Koin throws when the download screen first requests this ViewModel, not when the
    // app starts.
    viewModel { DownloadFragmentViewModel(
        databaseRepository = get(),
        workScheduler = get(),
        sharedPrefHelper = get(),
        localMangaRepository = get()
    ) }

    viewModel { ImportViewModel(
        databaseRepository = get(),
        cloudDatabase = get()
    ) }

    viewModel { BackupViewModel(
        databaseRepository = get(),
        applicationContext = get()
    ) }

    viewModel { ExploreViewModel(
        sharedPrefHelper = get(),
        sharedPref = get(),
        sourcesHelper = get()
    ) }

    // Unlike its neighbours, it receives the ParserHolder single declared in this module through
    // parserHolder. The trailing comma is legal Kotlin.
    viewModel { ReaderViewModel(
        databaseRepository = get(),
        parserHolder = get(),
        prefHelper = get(),
    ) }

    viewModel { MangaPreferenceViewModel(
        databaseRepository = get()
    ) }

    viewModel { ChaptersViewModel(
        databaseRepository = get(),
        downloadScheduler = get(),
        eventStateHolder = get(),
    ) }

    // All five arguments are resolved together on creation, so any single unresolvable type stops
    // the whole search ViewModel from being built.
    viewModel { SearchViewModel(
        databaseRepository = get(),
        parserHelper = get(),
        sourcesHelper = get(),
        helper = get(),
        censorshipFilter = get()
    ) }

    viewModel { TinderSwipeViewModel(
        databaseRepository = get(),
        preferenceHelper = get(),
        parserHelper = get(),
        tinderParser = get()
    ) }

    viewModel { TinderMatchViewModel(
        databaseRepository = get(),
        parserHelper = get()
    ) }

    viewModel { TinderRecentViewModel(
        databaseRepository = get()
    ) }

    // Only the repository and parser are needed. The screen's instance holds references to the
    // shared singletons and has no state shared with other ViewModels through this module.
    viewModel { AuthorViewModel(
        databaseRepository = get(),
        parserHelper = get()
    ) }

}
