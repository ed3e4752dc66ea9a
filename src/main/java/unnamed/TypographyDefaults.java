package unnamed;

import androidx.compose.material3.tokens.TypographyTokens;
import androidx.compose.ui.text.TextStyle;

/**
 * Material 3's default type scale (its TypographyTokens) under the name AppTypography reads it by; the fifteen base
 * roles only.
 */
public final class TypographyDefaults {
    public static final TextStyle displayLarge = TypographyTokens.INSTANCE.getDisplayLarge();
    public static final TextStyle displayMedium = TypographyTokens.INSTANCE.getDisplayMedium();
    public static final TextStyle displaySmall = TypographyTokens.INSTANCE.getDisplaySmall();
    public static final TextStyle headlineLarge = TypographyTokens.INSTANCE.getHeadlineLarge();
    public static final TextStyle headlineMedium = TypographyTokens.INSTANCE.getHeadlineMedium();
    public static final TextStyle headlineSmall = TypographyTokens.INSTANCE.getHeadlineSmall();
    public static final TextStyle titleLarge = TypographyTokens.INSTANCE.getTitleLarge();
    public static final TextStyle titleMedium = TypographyTokens.INSTANCE.getTitleMedium();
    public static final TextStyle titleSmall = TypographyTokens.INSTANCE.getTitleSmall();
    public static final TextStyle bodyLarge = TypographyTokens.INSTANCE.getBodyLarge();
    public static final TextStyle bodyMedium = TypographyTokens.INSTANCE.getBodyMedium();
    public static final TextStyle bodySmall = TypographyTokens.INSTANCE.getBodySmall();
    public static final TextStyle labelLarge = TypographyTokens.INSTANCE.getLabelLarge();
    public static final TextStyle labelMedium = TypographyTokens.INSTANCE.getLabelMedium();
    public static final TextStyle labelSmall = TypographyTokens.INSTANCE.getLabelSmall();
}
