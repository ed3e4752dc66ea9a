package unnamed;

/**
 * Equality of values packed into a long (such as colors).
 */
public final class PackedLongs {

    private PackedLongs() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
