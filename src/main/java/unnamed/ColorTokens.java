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

    // tinder: the details sheet's scrim colors (black, white) and Color.copy(alpha) of a packed color.
    public static final long scrim = 0xFF000000L << 32;
    public static final long onScrim = 0xFFFFFFFFL << 32;

    public static long copyAlpha(long color, float alpha) {
        return DetailsColors.copyAlpha(color, alpha);
    }

    // settab: SwitchLambda2 kind 20's accent and muted colours (their values are not in the files: Material 3's
    // baseline primary and outline stand in).
    public static final long ACCENT = 0xFF6750A4L << 32;
    public static final long MUTED = 0xFF79747EL << 32;
}
