package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin's CharSequence.indexOf(String, startIndex, ignoreCase) under the name the callers use; the
 * last argument is the default-arguments mask of the compiled call and changes nothing here.
 */
public final class TextSearch {
    private TextSearch() {
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }
}
