// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

import android.content.ContentResolver;

/** Reads the device id through the content resolver. */
public final class DeviceIdProvider {
    public final ContentResolver contentResolver;

    public DeviceIdProvider(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
}
