package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.PreferencesFactory;

import java.io.File;
import java.util.ArrayList;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

import com.prinonor.di.AppModuleKt;
import com.prinonor.di.DataModuleKt;
import com.prinonor.di.NetworkModuleKt;
import com.prinonor.di.ServiceModulesKt;
import com.prinonor.di.WorkersModuleKt;

/**
 * The app's own Koin modules, loaded by the Koin start block (LambdaHandler kind 17).
 * TypedCombiner kinds 14, 15 and 17 (account view model, chapter actions, content sources) join the list once
 * their file builds; until then ChapterActions is defined here with kind 15's lookups.
 */
public final class Registry {
    public static final ArrayList modules;

    static {
        // The settings: nothing in the files defines them, while Application and the content sources ask
        // Koin for UserSettings. The store is the one MiscHelper.createDataStore builds: manga_prefs with its
        // SharedPreferences migrated, an empty snapshot on corruption, IO with a supervisor job.
        Module settings = new Module();
        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(DataStore.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) -> {
            Context context = ModuleExtKt.androidContext(scope);
            return PreferenceDataStoreFactory.INSTANCE.create(
                    new ReplaceFileCorruptionHandler(e -> PreferencesFactory.createEmpty()),
                    CollectionsKt.listOf(SharedPreferencesMigrationKt.SharedPreferencesMigration(context, "manga_prefs")),
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))),
                    () -> new File(context.getFilesDir(), "datastore/manga_prefs.preferences_pb"));
        }, Kind.Singleton, CollectionsKt.emptyList()), settings);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(SharedStateLoader.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new SharedStateLoader((DataStore) scope.get(ClassRefs.of(DataStore.class), null, null)), Kind.Singleton, CollectionsKt.emptyList()), settings);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(UserSettings.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new UserSettings((SharedStateLoader) scope.get(ClassRefs.of(SharedStateLoader.class), null, null), ProviderConfigs.INSTANCE), Kind.Singleton, CollectionsKt.emptyList()), settings);
        // The running MainActivity, held weakly (MainActivity looks it up through Koin; nothing in the files
        // defines it).
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(ActivityHolder.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new ActivityHolder(), Kind.Singleton, CollectionsKt.emptyList()), settings);
        // BackupWorker (InstanceProviders kind 26) asks Koin for SyncRepository and AppProvider: nothing in the files defines them.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(SyncRepository.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new SyncRepository((MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null), new BackupConverter()), Kind.Singleton, CollectionsKt.emptyList()), settings);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(AppProvider.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new AppProvider(ModuleExtKt.androidContext(scope)), Kind.Singleton, CollectionsKt.emptyList()), settings);
        // ChapterActions (Application and MainActivity ask Koin for it): TypedCombiner kind 15 defines it, but that
        // merged class does not compile (README); these are its three lazy lookups, ScopeInitializer kinds 1 to 3.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(ChapterActions.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new ChapterActions(zg.M(LazyThreadSafetyMode.SYNCHRONIZED, new ScopeInitializer(scope, (byte) 1)),
                        zg.M(LazyThreadSafetyMode.SYNCHRONIZED, new ScopeInitializer(scope, (byte) 2)),
                        zg.M(LazyThreadSafetyMode.SYNCHRONIZED, new ScopeInitializer(scope, (byte) 3))), Kind.Singleton, CollectionsKt.emptyList()), settings);
        // The main screen's view model (MainActivitySupplier kind 4 resolves it) and its navigator and analytics,
        // which it calls nothing of: no file defines them.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(Navigator.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new Navigator(), Kind.Singleton, CollectionsKt.emptyList()), settings);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(Analytics.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new Analytics(), Kind.Singleton, CollectionsKt.emptyList()), settings);
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(MainViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new MainViewModel((MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null),
                        (Navigator) scope.get(ClassRefs.of(Navigator.class), null, null),
                        (UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null),
                        (Analytics) scope.get(ClassRefs.of(Analytics.class), null, null),
                        (Notifier) scope.get(ClassRefs.of(Notifier.class), null, null),
                        (RestrictedMangaSyncer) scope.get(ClassRefs.of(RestrictedMangaSyncer.class), null, null),
                        (RetryResultState) scope.get(ClassRefs.of(RetryResultState.class), null, null),
                        ProviderConfigs.INSTANCE), Kind.Factory, CollectionsKt.emptyList()), settings);
        // tinder: the swipe feed's view model (FilterViewModel) and its match and recent pages' (unnamed/tinder).
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(FilterViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new FilterViewModel((MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null),
                        (UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null),
                        (SearchResultLoader) scope.get(ClassRefs.of(SearchResultLoader.class), null, null),
                        (MangaListLoader) scope.get(ClassRefs.of(MangaListLoader.class), null, null),
                        (SubscriptionRepository) scope.get(ClassRefs.of(SubscriptionRepository.class), null, null),
                        new unnamed.tinder.FeedErrors()), Kind.Factory, CollectionsKt.emptyList()), settings);
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(unnamed.tinder.TinderMatchViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new unnamed.tinder.TinderMatchViewModel((MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(unnamed.tinder.TinderRecentViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new unnamed.tinder.TinderRecentViewModel((MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        // library: the favourites' view model (ViewUtils' FavoriteScreen resolves it from Koin). Its display settings
        // are the content access the preferences hold; its data provider and its entry-actions delegate are defined
        // in no file (DataProvider has no member; FavoriteEntryActions).
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(SearchViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new SearchViewModel((MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null),
                        (UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null),
                        (com.prinonor.core.worker.update.scheduler.UpdateScheduler) scope.get(ClassRefs.of(com.prinonor.core.worker.update.scheduler.UpdateScheduler.class), null, null),
                        // dispatch: the data provider is the NotificationHolder BackgroundTaskCoroutine kind 11 casts it to
                        // (the favourites' refresh intent, ActionDispatcher kind 17, runs it: it cancels the update notification).
                        new NotificationHolder((NotificationHelper) scope.get(ClassRefs.of(NotificationHelper.class), null, null)),
                        new SettingsSource(((ContentPreferences) scope.get(ClassRefs.of(ContentPreferences.class), null, null)).getContentState()),
                        new FavoriteEntryActions()), Kind.Factory, CollectionsKt.emptyList()), settings);
        // details: the manga details view model (OperationDispatcher case 21 defines it by SetterKeyB kind 24, but that
        // merged class does not build); the manga id is the caller's parameter, the report goes to the cloud user
        // repository over the Firebase sign-in (as DefaultData2 builds it).
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(MangaDetailViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new MangaDetailViewModel(((Number) params.get(0)).longValue(),
                        (MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null),
                        (com.prinonor.data.parser.helper.ParserHelper) scope.get(ClassRefs.of(com.prinonor.data.parser.helper.ParserHelper.class), null, null),
                        (UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null),
                        new CloudUserRepository(com.google.firebase.auth.FirebaseAuth.getInstance()),
                        (DownloadWorkManager) scope.get(ClassRefs.of(DownloadWorkManager.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        // settings: the settings tab's view model (SwitchLambda2 kind 17 resolves it; no module in the files defines it).
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(SettingsViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new SettingsViewModel((UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        // dispatch: the backup screen's view model (ActionDispatcher kind 10 handles its events; no module in the files
        // defines it): the backup is SyncRepository's, the cloud copy the Firebase user's (as DefaultData2 builds it).
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(BackupViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new BackupViewModel(ModuleExtKt.androidContext(scope),
                        (SyncRepository) scope.get(ClassRefs.of(SyncRepository.class), null, null),
                        new CloudUserRepository(com.google.firebase.auth.FirebaseAuth.getInstance())), Kind.Factory, CollectionsKt.emptyList()), settings);
        // dl: the downloads destination's view model (ComposeUtils.DownloadRoute resolves it as t82; no file defines it):
        // the program's download queue and the database.
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(DownloadViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new DownloadViewModel((DownloadWorkManager) scope.get(ClassRefs.of(DownloadWorkManager.class), null, null),
                        (MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        // dl: the sign-in screen's view model (ComposeUtils.AuthenticationRoute resolves it as f10; no file defines it), over
        // the Firebase sign-in (as DefaultData2 builds it) and the backend's user repository.
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(AuthenticationViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new AuthenticationViewModel(com.google.firebase.auth.FirebaseAuth.getInstance(),
                        (UserRepository) scope.get(ClassRefs.of(UserRepository.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        // details: the other-sources view model (CoroutineTask kind 24 runs its load; no file defines it): the manga id is
        // the caller's parameter.
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(UserPlanViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new UserPlanViewModel(((Number) params.get(0)).longValue(),
                        (MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null),
                        (SearchResultLoader) scope.get(ClassRefs.of(SearchResultLoader.class), null, null),
                        (PlanRepository) scope.get(ClassRefs.of(PlanRepository.class), null, null),
                        (ContentPreferences) scope.get(ClassRefs.of(ContentPreferences.class), null, null),
                        (UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        // reader: the program's reader view model (no module in the files defines it); the manga id, its key and the
        // screen's SavedStateHandle (chapterUrl, page) are the caller's parameters. Its services hand on to the program's:
        // the manga repository's database, Gen-2's parser map (ParserHolder), the settings, the premium status, the app's
        // image loader; the interstitials load through the Yandex stand-in.
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(ReaderViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new ReaderViewModel(((Number) params.get(0)).longValue(), (String) params.get(1), (androidx.lifecycle.SavedStateHandle) params.get(2),
                        new com.yandex.mobile.ads.interstitial.InterstitialAdLoader(ModuleExtKt.androidContext(scope)),
                        new unnamed.reader.ReaderStore((MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null)),
                        (com.prinonor.data.parser.helper.ParserHolder) scope.get(ClassRefs.of(com.prinonor.data.parser.helper.ParserHolder.class), null, null),
                        new unnamed.reader.ReaderPreferences((UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null)),
                        new ReaderRepositoryImpl(),
                        (NetworkMonitor) scope.get(ClassRefs.of(NetworkMonitor.class), null, null),
                        (SubscriptionRepository) scope.get(ClassRefs.of(SubscriptionRepository.class), null, null),
                        new unnamed.reader.DefaultImageFetcher(ModuleExtKt.androidContext(scope), coil3.SingletonImageLoader.get(ModuleExtKt.androidContext(scope)),
                                (context, url) -> new coil3.request.ImageRequest.Builder(context).data(url).build()),
                        new unnamed.reader.ChapterDownloaderImpl(),
                        new unnamed.reader.AdSettings(),
                        (unnamed.reader.LoadErrorHandler) scope.get(ClassRefs.of(unnamed.reader.LoadErrorHandler.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        // reader: one load-error handler, so the reader's page views can report the page images that fail to the open reader.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(unnamed.reader.LoadErrorHandler.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new unnamed.reader.LoadErrorHandler(), Kind.Singleton, CollectionsKt.emptyList()), settings);
        // acct: the subscription screen's view model (no module in the files defines it): the backend subscription,
        // the promo codes (bound as Thing), the premium status, the payment poll, the settings and the signed-in account.
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(SubscriptionViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new SubscriptionViewModel((SubscriptionApi) scope.get(ClassRefs.of(SubscriptionApi.class), null, null),
                        (PromoCodeRepository) scope.get(ClassRefs.of(PromoCodeRepository.class), null, null),
                        (RetryResultState) scope.get(ClassRefs.of(RetryResultState.class), null, null),
                        (BackoffRetry) scope.get(ClassRefs.of(BackoffRetry.class), null, null),
                        (UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null),
                        (AccountSource) scope.get(ClassRefs.of(AccountSource.class), null, null),
                        (AccountSource) scope.get(ClassRefs.of(AccountSource.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        // srcauth: the source account view model (TypedCombiner case 14 defines it, but that merged class does not build):
        // the source id is the caller's parameter; the library actions are explore's (LibraryActionHandler), the error
        // reporter is kept but not used by it.
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(AccountViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new AccountViewModel((String) params.get(0),
                        (PlanRepository) scope.get(ClassRefs.of(PlanRepository.class), null, null),
                        (UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null),
                        (SearchResultLoader) scope.get(ClassRefs.of(SearchResultLoader.class), null, null),
                        (CommandExecutor) scope.get(ClassRefs.of(CommandExecutor.class), null, null),
                        (MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null),
                        new ErrorReporter(),
                        (ContentPreferences) scope.get(ClassRefs.of(ContentPreferences.class), null, null),
                        (SettingsStore) scope.get(ClassRefs.of(SettingsStore.class), null, null),
                        (LibraryActionHandler) scope.get(ClassRefs.of(LibraryActionHandler.class), null, null)), Kind.Factory, CollectionsKt.emptyList()), settings);
        // more: the More screen's view model (SettingsRoute.More; no module in the files defines it): the backup folder's
        // access, the settings, the update work's scheduler, the collections, the manga repository, the build (reader
        // repository), the context, the daily backup's scheduler, the vendor-settings resolver (Koin's, ActionDispatcher2
        // kind 10), messages and the library actions it hands on to (exploreModule's).
        Definitions.registerFactory(new BeanDefinition(root, ClassRefs.of(DiagnosticsViewModel.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) -> {
            android.content.Context context = ModuleExtKt.androidContext(scope);
            UserSettings prefs = (UserSettings) scope.get(ClassRefs.of(UserSettings.class), null, null);
            return new DiagnosticsViewModel(new unnamed.more.StorageSource(context, prefs), prefs,
                    (com.prinonor.core.worker.update.scheduler.UpdateScheduler) scope.get(ClassRefs.of(com.prinonor.core.worker.update.scheduler.UpdateScheduler.class), null, null),
                    new unnamed.more.LibraryRepository((MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null)),
                    (MangaRepository) scope.get(ClassRefs.of(MangaRepository.class), null, null),
                    new ReaderRepositoryImpl(),
                    new unnamed.more.ContextProvider(context),
                    new BackupScheduler((androidx.work.impl.WorkManagerImpl) androidx.work.WorkManager.getInstance(context)),
                    (OemSettingsResolver) scope.get(ClassRefs.of(OemSettingsResolver.class), null, null),
                    new unnamed.more.SnackbarManager(),
                    (LibraryActionHandler) scope.get(ClassRefs.of(LibraryActionHandler.class), null, null));
        }, Kind.Factory, CollectionsKt.emptyList()), settings);
        // Gen-2's modules (com.prinonor.di) in the order of Gen-2's own start (coil3/disk/DiskLruCacheLambda case 6),
        // then the program's own: ActionDispatcher2 cases 9, 10 and 17 (17 includes DefaultData2), the workers
        // (WorkSpecQueries case 17) and DiModuleHolder's. Where two define one type, Koin keeps the later: appModule and
        // networkModule define the same view models; networkModule's Authentication, PremiumChecker and RemoteConfig
        // (interfaces only) give way to servicesModule's implementations; Gen-2's workersModule and WorkSpecQueries 17
        // both define the UpdateWorker and DownloadWorker of the same classes, and the program's is kept.
        modules = CollectionsKt.arrayListOf(settings, AppModuleKt.getAppModule(), DataModuleKt.getDataModule(), WorkersModuleKt.getWorkersModule(),
                NetworkModuleKt.getNetworkModule(), ServiceModulesKt.getUtilsModule(), ServiceModulesKt.getServicesModule(),
                ModuleDSLKt.module(false, (Function1) new ActionDispatcher2((byte) 9)),
                ModuleDSLKt.module(false, (Function1) new ActionDispatcher2((byte) 10)),
                ModuleDSLKt.module(false, (Function1) new ActionDispatcher2((byte) 17)),
                WorkerModules.workerModule, DiModuleHolder.appModule);
        // explore: the explore screen's view model and what it is built from (ExploreBindings.kt).
        modules.add(ExploreBindingsKt.getExploreModule());
    }

    private Registry() {
    }
}
