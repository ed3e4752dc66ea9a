package unnamed;

import android.util.Log;

/**
 * The warning log ActionDispatcher2 case 4 writes to (android.util.Log).
 */
public final class Logger {
    private Logger() {
    }

    public static void warn(String message) {
        Log.w("Logger", message);
    }

    // s7lib2: CoroutineTaskRunner kind 17 logs with no message (what it wrote is in no file): nothing is written.
    public static void log() {
    }
}
