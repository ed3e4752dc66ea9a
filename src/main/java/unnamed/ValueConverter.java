package unnamed;

/**
 * The conversion TransformDispatcher kind 22 returns. Its body is not in the files (nothing makes
 * kind 22 or an InputValue), so it gives null.
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    public static Object convert(InputValue input) {
        return null;
    }
}
