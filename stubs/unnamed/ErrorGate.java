// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

/** Tells whether the device is flagged. */
public interface ErrorGate {
    Status status();

    interface Status {
        boolean isBlocked();
    }
}
