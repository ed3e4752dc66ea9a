package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under the names the callers use.
 */
public final class r18 {
    private r18() {
    }

    /** substringAfter(delimiter, missingDelimiterValue). */
    public static String T0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** substringAfterLast("/"): the last path segment. */
    public static String V0(String text) {
        return StringsKt.substringAfterLast(text, "/", text);
    }

    /** substringBeforeLast(delimiter). */
    public static String Z0(String text, String delimiter) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }

    /** split(delimiters). */
    public static List<String> O0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** isBlank(). */
    public static boolean B0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
