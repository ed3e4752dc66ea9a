package unnamed;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Definition functions of ActionDispatcher2 case 17's singletons, selected by {@link #kind}: each
 * builds its class from what the Koin scope holds, in the order of that class's constructor. The
 * files give no constructor for AuthRepository (kind 5): it gives null.
 */
public final class Provider1 implements ya3 {
    public final byte kind;

    public Provider1(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder params = (ParametersHolder) second;
        switch (kind) {
            case 0:
                return new MangaListLoader((HttpClient2) scope.get(tu6.a(HttpClient2.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (MangaRepository) scope.get(tu6.a(MangaRepository.class), null, null), (RuleFilter) scope.get(tu6.a(RuleFilter.class), null, null));
            case 1:
                return new RuleFilter((RetryResultState) scope.get(tu6.a(RetryResultState.class), null, null), (ContentPreferences) scope.get(tu6.a(ContentPreferences.class), null, null), ProviderConfigs.INSTANCE);
            // start: the cache MainActivity clears on resume.
            case 2:
                return new CacheStore();
            case 3:
                return new RestrictedMangaSyncer((io.ktor.client.HttpClient) scope.get(tu6.a(io.ktor.client.HttpClient.class), null, null), (MangaRepository) scope.get(tu6.a(MangaRepository.class), null, null), ProviderConfigs.INSTANCE);
            case 4:
                return new PlanRepository((UserSettings) scope.get(tu6.a(UserSettings.class), null, null), (RetryResultState) scope.get(tu6.a(RetryResultState.class), null, null), (PageState) scope.get(tu6.a(PageState.class), null, null));
            case 6:
                return new SettingsStore(ModuleExtKt.androidContext(scope));
            case 7:
                return new BackoffRetry((SubscriptionApi) scope.get(tu6.a(SubscriptionApi.class), null, null), (RetryResultState) scope.get(tu6.a(RetryResultState.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null));
            default:
                // Kind 5 (AuthRepository): the class and its body are not in the files.
                return null;
        }
    }
}
