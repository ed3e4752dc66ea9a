package _COROUTINE;

/**
 * The shared bits of generated hashCode and toString bodies that the shrinker moved into one
 * class: one hashing step, a builder start, and a toString end.
 */
public final class _BOUNDARY$$ExternalSyntheticOutline0 {

    /** One step of a 31-based hash: the running value plus the string's hash, times the factor. */
    public static int m(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    public static StringBuilder m(String start) {
        return new StringBuilder(start);
    }

    /** Appends the last field and the closing character, and returns the whole text. */
    public static String m(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
