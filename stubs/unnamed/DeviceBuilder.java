// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

/** Builder of a DeviceInfo. */
public final class DeviceBuilder extends MessageBuilderBase {
    public DeviceBuilder() {
        super(new DeviceInfo());
    }

    public void addAllValues(Iterable values) {
        copyOnWrite();
        for (Object value : values) {
            ((DeviceInfo) instance).values.add(value);
        }
    }
}
