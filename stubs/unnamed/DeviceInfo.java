// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A set of device signals. */
public final class DeviceInfo {
    public final List values = new ArrayList();

    public static DeviceBuilder newBuilder() {
        return new DeviceBuilder();
    }
}
