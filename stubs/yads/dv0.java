package yads;

/**
 * Stand-in for a Yandex mobileads internal class (yads.dv0): not served here. ArgumentDispatcher calls its two
 * static handlers; ads load nothing here, so they do nothing and return Unit.
 */
public class dv0 {
    public static Object a(Object receiver, jv0 value) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object a(Object receiver, ke1 value) {
        return kotlin.Unit.INSTANCE;
    }
}
