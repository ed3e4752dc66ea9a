package unnamed;

/**
 * Kotlin's error(message) (throws IllegalStateException with the message) under the name the
 * callers use.
 */
public final class ss9 {
    private ss9() {
    }

    public static void e(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
