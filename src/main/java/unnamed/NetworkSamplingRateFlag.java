/*
 * Performance config flag whose key E names the network request sampling rate.
 */
package unnamed;

public final class NetworkSamplingRateFlag extends PerfConfigFlag {
    public static NetworkSamplingRateFlag instance;

    @Override
    public final String E() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
