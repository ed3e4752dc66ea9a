/*
 * Firebase Performance config flag, identified by the key string that getConfigKey returns.
 */
package unnamed;

public final class NetworkEventCountForeground extends PerfConfigFlag {
    public static NetworkEventCountForeground INSTANCE;

    @Override // unnamed.PerfConfigFlag
    public final String getConfigKey() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }
}
