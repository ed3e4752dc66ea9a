package unnamed;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.prinonor.data.db.GetDatabase;
import com.prinonor.data.db.MangaDatabase;

import java.util.HashMap;
import java.util.Map;

import io.ktor.client.HttpClientJvmKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * The module ActionDispatcher2 case 17 includes first. The files do not hold its definitions; it gives
 * what the definitions of modules 9, 10 and 17 (SetterKeyB, Provider1, FactoryHolder) ask Koin for and
 * no module in the files defines, each built as the program's own code builds it elsewhere. What those
 * modules define themselves (RuleFilter, ContentPreferences, SettingsStore, UserRepository, PageState as
 * RemoteConfigFetcher, SubscriptionApi as SubscriptionService...) is not repeated here.
 */
public final class DefaultData2 {
    public static final Module DEFAULT = new Module();

    static {
        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        // The one database of the app is Gen-2's networkModule's GetDatabase (it opens it with its migrations);
        // MangaRepository takes it and its DAOs, and dataModule's DatabaseRepository takes the same instance.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(MangaDatabase.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getDatabase(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(MangaDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getMangaDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(FavoritesDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getFavoriteMangaDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(InfoDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getMangaInfoDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(SearchDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getHistorySearchDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(PreferenceDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getMangaPreferenceDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(RecentDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getRecentMangaDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(RecentTinderDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getTinderRecentDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(ReportDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getReportDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(CollectionDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getCollectionDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(DownloadDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getDownloadTaskDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(PiracyDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getPiracyDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(LicenseDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getLicenseDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(RestrictedDao.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                database(scope).getRestrictedDao(), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        // The backend's Ktor client (RestrictedMangaSyncer, UserRepository, SubscriptionService,
        // PromoCodeRepository, RemoteConfigFetcher): Ktor's default, its engine found on the class path.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(io.ktor.client.HttpClient.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                HttpClientJvmKt.HttpClient(config -> Unit.INSTANCE), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        // src1: the newest source layer's client (MangaListLoader, TypedCombiner kind 17's sources) over it.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(HttpClient2.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new HttpClient2((io.ktor.client.HttpClient) scope.get(ClassRefs.of(io.ktor.client.HttpClient.class), null, null)), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        // The signed-in session: both take the Firebase sign-in, FirebaseAuth.getInstance() as elsewhere
        // in the files.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(ApiService.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new ApiService(FirebaseAuth.getInstance()), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(AccountSource.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                new AccountSource(FirebaseAuth.getInstance()), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        // The premium status (RuleFilter, PlanRepository, BackoffRetry, MainViewModel): SubscriptionRepository
        // over the account, the cloud user, the Play purchase and the stored settings (RuleFilter starts it);
        // bound as SubscriptionRepository too, which MainActivity's ResumeRefresher asks Koin for.
        DefinitionOptions.apply(new KoinDefinition(DEFAULT, Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(RetryResultState.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) -> {
            Context context = ModuleExtKt.androidContext(scope);
            return new SubscriptionRepository(context, (AccountSource) scope.get(ClassRefs.of(AccountSource.class), null, null),
                    new CloudUserRepository(FirebaseAuth.getInstance()), new PurchaseSource(context),
                    (SettingsStore) scope.get(ClassRefs.of(SettingsStore.class), null, null), new FlagProvider() {
                    });
        }, Kind.Singleton, CollectionsKt.emptyList()), DEFAULT)), (Function1<BeanDefinition, Object>) spec -> {
            Definitions.registerSpec(SubscriptionRepository.class, spec.getSecondaryTypes(), spec);
            return Unit.INSTANCE;
        });
        // ContentPreferences' domain flag: nothing in the files sets it, so it stays false.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(StateFlow.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                StateFlowKt.MutableStateFlow(Boolean.FALSE), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        // The parser map SearchResultLoader asks for as Map is dataModule's HashMap of parsers (networkModule's
        // ParserHolder holds that same map).
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(Map.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                scope.get(ClassRefs.of(HashMap.class), null, null), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
        // OemSettingsResolver's configuration (FactoryHolder kind 19): more: it is what SettingsActionHandler kind 2
        // reads from it, the running activity, which Registry's ActivityHolder single holds.
        Definitions.registerSingle(new BeanDefinition(root, ClassRefs.of(ResolverConfig.class), null, (Function2<Scope, ParametersHolder, Object>) (scope, params) ->
                scope.get(ClassRefs.of(ActivityHolder.class), null, null), Kind.Singleton, CollectionsKt.emptyList()), DEFAULT);
    }

    private DefaultData2() {
    }

    private static GetDatabase database(Scope scope) {
        return (GetDatabase) scope.get(ClassRefs.of(GetDatabase.class), null, null);
    }
}
