package unnamed;

import java.io.Closeable;
import kotlin.io.CloseableKt;

/**
 * Kotlin's use { } ending (kotlin.io.CloseableKt.closeFinally) under the name CoroutineTaskRunner kind 28 uses
 * for its disk-cache snapshot.
 */
public final class SnapshotCloser {
    private SnapshotCloser() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
