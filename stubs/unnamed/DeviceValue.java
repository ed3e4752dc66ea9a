// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

/** One device signal: a string value, or the build time. */
public final class DeviceValue {
    public String value = "";
    public long buildTime;

    public static DeviceValueBuilder newBuilder() {
        return new DeviceValueBuilder();
    }

    public void setBuildTime(long buildTime) {
        this.buildTime = buildTime;
    }
}
