/*
 * Static wrappers over Kotlin's StringsKt for Java callers. Several pairs do the same thing under
 * two names, such as isBlank and isBlankText, or removeSuffix and withoutSuffix.
 */
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin string helpers (kotlin.text.StringsKt) under the name the callers use. Where the callers
 * pass Kotlin's default-argument mask last, the defaults it selects (ignoreCase false, start 0) are
 * the values passed on.
 */
public final class StringUtilsKt {
    private StringUtilsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static int indexOfChar(CharSequence text, char c, int start, int defaults) {
        // The defaults mask is ignored here, so start is used exactly as given.
        return StringsKt.indexOf(text, c, start, false);
    }

    public static int indexOf(CharSequence text, char c, int start, int defaults) {
        // Mask bit 2 marks start as defaulted. For example, defaults 2 with start 5 still searches
        // from index 0.
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : start, false);
    }

    public static int indexOfString(CharSequence text, String string, int start, boolean ignoreCase, int defaults) {
        // The mask is ignored; start and ignoreCase are passed on as given.
        return StringsKt.indexOf(text, string, start, ignoreCase);
    }

    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String trim(String text) {
        return StringsKt.trim(text).toString();
    }

    public static String substringBefore(String text, char delimiter) {
        // text is also the value used when the delimiter is absent, so "abc" with '/' gives "abc".
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String removeSuffix(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String withoutSuffix(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static List split(CharSequence text, String[] delimiters) {
        // Limit 0 means no limit on the number of parts, and ignoreCase is false.
        return StringsKt.split(text, delimiters, false, 0);
    }
}
