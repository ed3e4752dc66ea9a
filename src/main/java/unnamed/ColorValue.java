package unnamed;

/**
 * Compose's Color (androidx.compose.ui.graphics.Color, a packed long) under the name LongQuad
 * reads. stable is the Compose compiler's stability marker, which the readers load and ignore.
 */
public final class ColorValue {
    public static final int stable = 0;

    private ColorValue() {
    }
}
