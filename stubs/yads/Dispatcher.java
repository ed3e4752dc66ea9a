package yads;

/**
 * Stand-in for a Yandex mobileads internal type (yads.Dispatcher): not served here. KeyedCallback posts or
 * sends a payload through it; the SDK has no receivers here, so both do nothing.
 */
public class Dispatcher {
    public static void post(Context2 context, String key, Payload payload) {
    }

    public static void send(Context2 context, String key, Payload payload) {
    }

    // s7lib6: ResultCallback2's four dispatch steps (by its kind); no receivers here, so they do nothing.
    public static void dispatchPrimary(Context2 context, SourceInfo source, Payload payload) {
    }

    public static void dispatchSecondary(Context2 context, SourceInfo source, Payload payload) {
    }

    public static void dispatchTertiary(Context2 context, SourceInfo source, Payload payload) {
    }

    public static void dispatchFallback(Context2 context, SourceInfo source, Payload payload) {
    }
}
