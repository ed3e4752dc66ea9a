// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

/** The device-signal error codes the callers throw. */
public enum ErrorCodes {
    ANDROID_ID_UNAVAILABLE,
    ANDROID_ID_MISSING,
    DEVICE_FLAGGED
}
