// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

/** Hands a collected signal set back as the provider's result. */
public final class ProducerScopes {
    private ProducerScopes() {
    }

    public static Object deliver(Object provider, DeviceInfo info) {
        return info;
    }
}
