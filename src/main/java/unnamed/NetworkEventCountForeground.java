package unnamed;

/**
 * Feature flag read under the config key below. INSTANCE is not assigned here.
 */
public final class NetworkEventCountForeground extends FeatureFlag {
    public static NetworkEventCountForeground INSTANCE;

    @Override // unnamed.FeatureFlag
    public final String getConfigKey() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }
}
