// Stand-in for a device-signal SDK internal (by its look reCAPTCHA's, which Firebase Auth brings), merged into unnamed/BackgroundTaskCoroutine
// kinds 21-24: not served here. Called members only.
package unnamed;

/** A device-signal failure: its source and code, with an optional message and cause. */
public class ErrorCause extends Exception {
    public final ErrorSource source;
    public final ErrorCodes code;

    public ErrorCause(ErrorSource source, ErrorCodes code, String message, Throwable cause) {
        super(message, cause);
        this.source = source;
        this.code = code;
    }
}
