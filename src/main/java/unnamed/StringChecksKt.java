package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's string checks (kotlin.text.StringsKt) under the name the callers use.
 */
public final class StringChecksKt {
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean startsWithAt(int startIndex, String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }

    private StringChecksKt() {
    }
}
