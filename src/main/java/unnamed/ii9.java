package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Kotlin's closeFinally (kotlin.io.CloseableKt, what `use` calls) under the name the callers use.
 */
public final class ii9 {
    private ii9() {
    }

    /** Closes the resource; a failure in close is added to cause when there is one. */
    public static void x(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
