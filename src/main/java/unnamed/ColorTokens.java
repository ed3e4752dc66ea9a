package unnamed;

/**
 * A color held as its packed Long value (Compose's Color, boxed).
 */
public final class ColorTokens {
    /** Compose's stability marker of the color class. */
    public static final int stable = 0;

    public final long value;

    public ColorTokens(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ColorTokens && ((ColorTokens) other).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }
}
