package unnamed;

/**
 * Kotlin's check()/error() failure under the name the callers use: throws IllegalStateException.
 */
public final class StateErrors {
    private StateErrors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
