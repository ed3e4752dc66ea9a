// Stand-in for Firebase Performance's internal ConfigurationFlag (the base of its remote-config flags):
// Firebase Performance is not served here. The merged flags override its config-key accessor under the
// names written below (NetworkSamplingRateFlag: E, NetworkEventCountForeground: getConfigKey,
// TimeLimitSecConfig: getFlagName); nothing in the files reads a flag.
package unnamed;

public abstract class PerfConfigFlag {

    public String E() {
        return null;
    }

    public String getConfigKey() {
        return null;
    }

    public String getFlagName() {
        return null;
    }
}
