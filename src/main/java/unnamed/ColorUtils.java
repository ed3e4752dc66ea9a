package unnamed;

/**
 * Compose Color's equality of two packed values (Color.equals-impl0, whose JVM name Java cannot
 * call) under the name LongQuad uses.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static boolean equalsLong(long first, long second) {
        return first == second;
    }
}
