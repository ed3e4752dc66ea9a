package unnamed;

/** Kotlin's check failures (error(), checkNotNull) under the name the callers use. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    // explore2: the name FilterPanel uses
    public static void a(String message) {
        throw new IllegalStateException(message);
    }
}
