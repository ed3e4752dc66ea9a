package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.ix2): not served here. SwitchLambda2's default kind hands its
 * three arguments to ix2.a; that body is in the SDK, not in the files: it returns Unit.
 */
public class ix2 {
    public static Object a(ix2 receiver, ar4 first, my3 second, boolean third) {
        return kotlin.Unit.INSTANCE;
    }
}
