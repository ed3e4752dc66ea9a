// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

/** Reads the build properties as device signals. */
public final class DeviceInfoProvider {
    public static DeviceValue toValue(String value) {
        DeviceValueBuilder builder = DeviceValue.newBuilder();
        builder.setValue(String.valueOf(value));
        return (DeviceValue) builder.build();
    }
}
