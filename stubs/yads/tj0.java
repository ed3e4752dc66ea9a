package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.tj0): not served here. unnamed.ResourceReleaser
 * releases its resource through a(ps2); the SDK holds no resources here, so it does nothing.
 */
public class tj0 {
    public static void a(ps2 resource) {
    }
}
