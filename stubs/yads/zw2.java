package yads;

import kotlin.Unit;

/**
 * Stand-in for a Yandex mobileads internal class (yads.zw2): not served here. unnamed.SourceMethodInvoker
 * calls its six static steps; ads load nothing here, so they do nothing.
 */
public class zw2 {
    public static Object a(zw2 source) {
        return Unit.INSTANCE;
    }

    public static Object b(zw2 source) {
        return Unit.INSTANCE;
    }

    public static Object c(zw2 source) {
        return Unit.INSTANCE;
    }

    public static Object d(zw2 source) {
        return Unit.INSTANCE;
    }

    public static Object e(zw2 source) {
        return Unit.INSTANCE;
    }

    public static Object f(zw2 source) {
        return Unit.INSTANCE;
    }
}
