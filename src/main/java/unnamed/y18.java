package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's JVM string functions (kotlin.text.StringsKt) under the names the callers use.
 */
public final class y18 {
    private y18() {
    }

    /** startsWith(prefix, ignoreCase). */
    public static boolean j0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith(suffix, ignoreCase). */
    public static boolean b0(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    // more: Kotlin's String.replace(old, new) (StringsKt.replace$default), as SettingsActionHandler kind 1 calls it.
    public static String g0(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
