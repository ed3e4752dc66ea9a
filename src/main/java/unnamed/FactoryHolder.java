package unnamed;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Definition functions of ActionDispatcher2's registered definitions (cases 9, 10 and 17), selected by
 * {@link #kind}: each builds its class from what the Koin scope holds, in the order of that class's
 * constructor. The files give no constructor for Repo1, Repo2, Repo4, Storage, Tracker, Catalog or
 * ConfigStore (kinds 15 to 18, 21, 22 and 28): those give null.
 */
public final class FactoryHolder implements ya3 {
    public final byte kind;

    public FactoryHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Scope scope = (Scope) first;
        ParametersHolder params = (ParametersHolder) second;
        switch (kind) {
            case 19:
                return new OemSettingsResolver(ModuleExtKt.androidContext(scope), (ResolverConfig) scope.get(tu6.a(ResolverConfig.class), null, null));
            case 20:
                return new MediaFileCache(ModuleExtKt.androidContext(scope));
            case 23:
                return new SubscriptionService((io.ktor.client.HttpClient) scope.get(tu6.a(io.ktor.client.HttpClient.class), null, null), (SettingsStore) scope.get(tu6.a(SettingsStore.class), null, null), (ApiService) scope.get(tu6.a(ApiService.class), null, null), ProviderConfigs.INSTANCE);
            case 24:
                return new PromoCodeRepository((io.ktor.client.HttpClient) scope.get(tu6.a(io.ktor.client.HttpClient.class), null, null), (ApiService) scope.get(tu6.a(ApiService.class), null, null), ProviderConfigs.INSTANCE);
            case 25:
                return new RemoteConfigFetcher((io.ktor.client.HttpClient) scope.get(tu6.a(io.ktor.client.HttpClient.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null), ProviderConfigs.INSTANCE);
            case 26:
                return new AdultProfileCache((SharedStateLoader) scope.get(tu6.a(SharedStateLoader.class), null, null));
            case 27:
                return new UserRepository((io.ktor.client.HttpClient) scope.get(tu6.a(io.ktor.client.HttpClient.class), null, null), (AdultProfileCache) scope.get(tu6.a(AdultProfileCache.class), null, null), (ApiService) scope.get(tu6.a(ApiService.class), null, null), ProviderConfigs.INSTANCE);
            case 29:
                return new CommandExecutor((SearchResultLoader) scope.get(tu6.a(SearchResultLoader.class), null, null), (UserSettings) scope.get(tu6.a(UserSettings.class), null, null));
            default:
                // Kinds 15 to 18, 21, 22 and 28: the class and its body are not in the files.
                return null;
        }
    }
}
