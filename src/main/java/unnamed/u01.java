/*
 * Holds fixed Material 3 color scheme tokens and a float d of 40; reading c37.a first forces c37
 * to initialize.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class u01 {
    public static final ColorSchemeKeyTokens e;
    public static final ColorSchemeKeyTokens f;
    public static final ColorSchemeKeyTokens c;
    public static final ColorSchemeKeyTokens b;
    public static final ColorSchemeKeyTokens a;
    public static final float d;

    static {
        // Read only so that c37 is initialized first.
        Object shapeToken = c37.a;
        a = ColorSchemeKeyTokens.Primary;
        b = ColorSchemeKeyTokens.OnSurface;
        c = ColorSchemeKeyTokens.OnPrimary;
        d = 40.0F;
        // e reuses b, which is OnSurface, so b must be assigned above it.
        e = b;
        f = ColorSchemeKeyTokens.OnSurfaceVariant;
    }
}
