package unnamed;

import kotlin.NotImplementedError;

/**
 * Kotlin's throwing helpers under the name the callers use: todo is TODO(reason) (throws NotImplementedError).
 */
public final class ErrorLog {
    public static void todo(String reason) {
        throw new NotImplementedError("An operation is not implemented: " + reason);
    }

    /** Kotlin's error(message): throws IllegalStateException. */
    public static void e(String message) {
        throw new IllegalStateException(message);
    }

    private ErrorLog() {
    }

    // settab: Kotlin's error(message) as SwitchLambda2 kinds 1 and 17 call it (no view-model store owner).
    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
