// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

/** Builder of a DeviceValue. */
public final class DeviceValueBuilder extends MessageBuilderBase {
    public DeviceValueBuilder() {
        super(new DeviceValue());
    }

    public void setValue(String value) {
        copyOnWrite();
        ((DeviceValue) instance).value = value;
    }
}
