package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.rn0): not served here. unnamed.TypedCallbackDispatcher
 * calls its three static steps; ads load nothing here, so they do nothing.
 */
public class rn0 {
    public static void a(cf target, int index, ef payload) {
    }

    public static void b(cf target, int index, ef payload) {
    }

    public static void c(cf target, int index, ef payload) {
    }

    // lib2: the steps unnamed.IndexedCallback (row and column) and unnamed.DispatchingConsumer (target and
    // execution context) call; they do nothing either.
    public static void a(cf target, int rowIndex, int columnIndex, ef payload) {
    }

    public static void a(cf context, hc2 target, en0 executionContext, ef payload) {
    }

    public static void b(cf context, hc2 target, en0 executionContext, ef payload) {
    }

    // lib1: ActionCallback's two steps
    public static void a(cf owner, xi3 target, ef payload) {
    }

    public static void b(cf owner, xi3 target, ef payload) {
    }
}
