/*
 * Turns a TypographyToken into one text style of the AppTypography held under a shared composition
 * key. resolveColor must run with a live Composer, since it first calls consume() on themeKey and
 * only then switches on the token's ordinal. The position of each enum constant, not its name,
 * picks the field.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class ThemeColors3 {
    /**
     * One shared key, created once when the class loads and passed to composer.consume() in
     * resolveColor.
     */
    public static final cg2 themeKey = new cg2(new AppTypographySupplier((byte) 2), (byte) 1);

    // Reads the current typography and returns the style that belongs to the token.
    public static final ik8 resolveColor(TypographyToken token, Composer composer) {
        // The consumed value is cast to AppTypography, so whatever themeKey supplies must be of
        // that type or a ClassCastException follows.
        AppTypography resolvePalette = (AppTypography) composer.consume(themeKey);
        // Ordinals 0 to 14 map to the base styles in body, display, headline, label, title order,
        // each as Large, Medium, Small. Ordinals 15 to 29 repeat that order with the Emphasized
        // fields, so ordinal 7 gives headlineMedium and 22 gives headlineMediumEmphasized.
        // Reordering or inserting TypographyToken constants shifts this mapping, and a null token
        // fails at ordinal().
        switch (token.ordinal()) {
            case 0:
                return resolvePalette.bodyLarge;
            case 1:
                return resolvePalette.bodyMedium;
            case 2:
                return resolvePalette.bodySmall;
            case 3:
                return resolvePalette.displayLarge;
            case 4:
                return resolvePalette.displayMedium;
            case 5:
                return resolvePalette.displaySmall;
            case 6:
                return resolvePalette.headlineLarge;
            case 7:
                return resolvePalette.headlineMedium;
            case 8:
                return resolvePalette.headlineSmall;
            case 9:
                return resolvePalette.labelLarge;
            case 10:
                return resolvePalette.labelMedium;
            case 11:
                return resolvePalette.labelSmall;
            case 12:
                return resolvePalette.titleLarge;
            case 13:
                return resolvePalette.titleMedium;
            case 14:
                return resolvePalette.titleSmall;
            case 15:
                return resolvePalette.bodyLargeEmphasized;
            case 16:
                return resolvePalette.bodyMediumEmphasized;
            case 17:
                return resolvePalette.bodySmallEmphasized;
            case 18:
                return resolvePalette.displayLargeEmphasized;
            case 19:
                return resolvePalette.displayMediumEmphasized;
            case 20:
                return resolvePalette.displaySmallEmphasized;
            case 21:
                return resolvePalette.headlineLargeEmphasized;
            case 22:
                return resolvePalette.headlineMediumEmphasized;
            case 23:
                return resolvePalette.headlineSmallEmphasized;
            case 24:
                return resolvePalette.labelLargeEmphasized;
            case 25:
                return resolvePalette.labelMediumEmphasized;
            case 26:
                return resolvePalette.labelSmallEmphasized;
            case 27:
                return resolvePalette.titleLargeEmphasized;
            case 28:
                return resolvePalette.titleMediumEmphasized;
            case 29:
                return resolvePalette.titleSmallEmphasized;
            default:
                // Only ordinals above 29 reach here; after Errors.unreachable() the method returns
                // null.
                Errors.unreachable();
                return null;
        }
    }
}
