package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.ml4): not served here. ActionRunnable calls its three
 * static steps; ads load nothing here, so they do nothing.
 */
public class ml4 {
    public static void a(ml4 owner) {
    }

    public static void b(ml4 owner) {
    }

    public static void c(ml4 owner) {
    }
}
