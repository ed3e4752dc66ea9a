package yads;

import kotlin.Unit;

/**
 * Stand-in for a Yandex mobileads internal class (yads.p86, a generic command type): not served here.
 * unnamed.SourceInvoker calls its two static steps; ads load nothing here, so they do nothing.
 */
public class p86 {
    public static Object a(p86 command) {
        return Unit.INSTANCE;
    }

    public static Object b(p86 command) {
        return Unit.INSTANCE;
    }
}
