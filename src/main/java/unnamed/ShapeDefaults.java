/*
 * Holds shared default shape values and a factory that applies default-argument flags before
 * deciding whether a shared default can be returned.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final RequestBuilder DEFAULT_CURVE = new RequestBuilder(new ConstantSupplier((byte) 20), (byte) 0);
    public static final ShapeValue DEFAULT_FILLED = new ShapeValue(Float.NaN, ColorTokens.UNSPECIFIED, true);
    public static final ShapeValue DEFAULT_OUTLINE = new ShapeValue(Float.NaN, ColorTokens.UNSPECIFIED, false);

    /**
     * Flag bit 1 forces filled, bit 2 unsets size and bit 4 unsets color. Example: flags 6 with
     * filled false give NaN size and UNSPECIFIED color, so DEFAULT_OUTLINE is returned instead of
     * a new object.
     */
    public static ShapeValue createOrDefault(float size, int flags, long color, boolean filled) {
        if ((flags & 1) != 0) {
            filled = true;
        }

        if ((flags & 2) != 0) {
            size = Float.NaN;
        }

        if ((flags & 4) != 0) {
            color = ColorTokens.UNSPECIFIED;
        }

        return Dimensions.isSame(size, Float.NaN) && PackedColors.isSame(color, ColorTokens.UNSPECIFIED) ? (filled ? DEFAULT_FILLED : DEFAULT_OUTLINE) : new ShapeValue(size, color, filled);
    }
}
