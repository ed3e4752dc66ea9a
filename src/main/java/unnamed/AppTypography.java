/*
 * Bundles fifteen text styles, each stored twice: once under its plain name and once under its
 * Emphasized name. The only constructor reads the fifteen values from TypographyDefaults and
 * stores each value in both fields of its pair, so after construction every plain field and its
 * Emphasized twin hold the same object. All thirty fields are final, so an instance never changes
 * once it is built. equals, hashCode and toString each walk all thirty fields in display,
 * headline, title, body, label order, plain ones first and Emphasized ones second. Adding or
 * removing a field means updating all three methods together.
 */
package unnamed;

/**
 * Final, with public final fields: callers read the styles directly, and no subclass can change
 * how equality or hashing behave.
 */
public final class AppTypography {
    /**
     * Fields are declared in alphabetical order, which differs from the display-to-label order
     * used by the constructor and the three methods below. Declaration order has no effect on
     * behaviour, because every field is set explicitly in the constructor.
     */
    public final TextStyleConfig bodyLarge;
    /**
     * An Emphasized field gets no distinct style of its own here. The constructor copies in the
     * plain value, so reading bodyLargeEmphasized yields the very object held by bodyLarge.
     */
    public final TextStyleConfig bodyLargeEmphasized;
    public final TextStyleConfig bodyMedium;
    public final TextStyleConfig bodyMediumEmphasized;
    public final TextStyleConfig bodySmall;
    public final TextStyleConfig bodySmallEmphasized;
    public final TextStyleConfig displayLarge;
    public final TextStyleConfig displayLargeEmphasized;
    public final TextStyleConfig displayMedium;
    public final TextStyleConfig displayMediumEmphasized;
    public final TextStyleConfig displaySmall;
    public final TextStyleConfig displaySmallEmphasized;
    public final TextStyleConfig headlineLarge;
    public final TextStyleConfig headlineLargeEmphasized;
    public final TextStyleConfig headlineMedium;
    public final TextStyleConfig headlineMediumEmphasized;
    public final TextStyleConfig headlineSmall;
    public final TextStyleConfig headlineSmallEmphasized;
    public final TextStyleConfig labelLarge;
    public final TextStyleConfig labelLargeEmphasized;
    public final TextStyleConfig labelMedium;
    public final TextStyleConfig labelMediumEmphasized;
    public final TextStyleConfig labelSmall;
    public final TextStyleConfig labelSmallEmphasized;
    public final TextStyleConfig titleLarge;
    public final TextStyleConfig titleLargeEmphasized;
    public final TextStyleConfig titleMedium;
    public final TextStyleConfig titleMediumEmphasized;
    public final TextStyleConfig titleSmall;
    public final TextStyleConfig titleSmallEmphasized;

    /**
     * Takes no arguments, so every instance is built from TypographyDefaults. Two instances hold
     * the same references as long as those static fields hold the same values between the two
     * constructions.
     */
    public AppTypography() {
        // Each default is read once into a local, and that local is then stored twice. This
        // ensures that the plain and Emphasized fields of a pair get one and the same reference
        // rather than two separate reads of the static field.
        TextStyleConfig textStyleConfig = TypographyDefaults.displayLarge;
        TextStyleConfig textStyleConfig2 = TypographyDefaults.displayMedium;
        TextStyleConfig textStyleConfig3 = TypographyDefaults.displaySmall;
        TextStyleConfig textStyleConfig4 = TypographyDefaults.headlineLarge;
        TextStyleConfig textStyleConfig5 = TypographyDefaults.headlineMedium;
        TextStyleConfig textStyleConfig6 = TypographyDefaults.headlineSmall;
        TextStyleConfig textStyleConfig7 = TypographyDefaults.titleLarge;
        TextStyleConfig textStyleConfig8 = TypographyDefaults.titleMedium;
        TextStyleConfig textStyleConfig9 = TypographyDefaults.titleSmall;
        TextStyleConfig textStyleConfig10 = TypographyDefaults.bodyLarge;
        TextStyleConfig textStyleConfig11 = TypographyDefaults.bodyMedium;
        TextStyleConfig textStyleConfig12 = TypographyDefaults.bodySmall;
        TextStyleConfig textStyleConfig13 = TypographyDefaults.labelLarge;
        TextStyleConfig textStyleConfig14 = TypographyDefaults.labelMedium;
        TextStyleConfig textStyleConfig15 = TypographyDefaults.labelSmall;
        // First pass: the fifteen plain fields, each taking the local read from the
        // TypographyDefaults field of the same name.
        this.displayLarge = textStyleConfig;
        this.displayMedium = textStyleConfig2;
        this.displaySmall = textStyleConfig3;
        this.headlineLarge = textStyleConfig4;
        this.headlineMedium = textStyleConfig5;
        this.headlineSmall = textStyleConfig6;
        this.titleLarge = textStyleConfig7;
        this.titleMedium = textStyleConfig8;
        this.titleSmall = textStyleConfig9;
        this.bodyLarge = textStyleConfig10;
        this.bodyMedium = textStyleConfig11;
        this.bodySmall = textStyleConfig12;
        this.labelLarge = textStyleConfig13;
        this.labelMedium = textStyleConfig14;
        this.labelSmall = textStyleConfig15;
        // Second pass, with the same fifteen locals in the same order. For example,
        // textStyleConfig, read from TypographyDefaults.displayLarge, ends up in both displayLarge
        // and displayLargeEmphasized.
        this.displayLargeEmphasized = textStyleConfig;
        this.displayMediumEmphasized = textStyleConfig2;
        this.displaySmallEmphasized = textStyleConfig3;
        this.headlineLargeEmphasized = textStyleConfig4;
        this.headlineMediumEmphasized = textStyleConfig5;
        this.headlineSmallEmphasized = textStyleConfig6;
        this.titleLargeEmphasized = textStyleConfig7;
        this.titleMediumEmphasized = textStyleConfig8;
        this.titleSmallEmphasized = textStyleConfig9;
        this.bodyLargeEmphasized = textStyleConfig10;
        this.bodyMediumEmphasized = textStyleConfig11;
        this.bodySmallEmphasized = textStyleConfig12;
        this.labelLargeEmphasized = textStyleConfig13;
        this.labelMediumEmphasized = textStyleConfig14;
        this.labelSmallEmphasized = textStyleConfig15;
    }

    /**
     * Two typographies are equal when all thirty fields match pairwise through
     * ObjectsUtil.areEqual. The && chain stops at the first pair that fails, starting with
     * displayLarge.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an instance is always equal to itself, and no field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can make this check asymmetric.
        if (!(obj instanceof AppTypography)) {
            return false;
        }
        AppTypography appTypography = (AppTypography) obj;
        // Plain fields are compared before Emphasized ones. The constructor fills each pair with
        // one object, so for instances built by it the second half of the chain compares the same
        // objects as the first half.
        return ObjectsUtil.areEqual(this.displayLarge, appTypography.displayLarge) && ObjectsUtil.areEqual(this.displayMedium, appTypography.displayMedium) && ObjectsUtil.areEqual(this.displaySmall, appTypography.displaySmall) && ObjectsUtil.areEqual(this.headlineLarge, appTypography.headlineLarge) && ObjectsUtil.areEqual(this.headlineMedium, appTypography.headlineMedium) && ObjectsUtil.areEqual(this.headlineSmall, appTypography.headlineSmall) && ObjectsUtil.areEqual(this.titleLarge, appTypography.titleLarge) && ObjectsUtil.areEqual(this.titleMedium, appTypography.titleMedium) && ObjectsUtil.areEqual(this.titleSmall, appTypography.titleSmall) && ObjectsUtil.areEqual(this.bodyLarge, appTypography.bodyLarge) && ObjectsUtil.areEqual(this.bodyMedium, appTypography.bodyMedium) && ObjectsUtil.areEqual(this.bodySmall, appTypography.bodySmall) && ObjectsUtil.areEqual(this.labelLarge, appTypography.labelLarge) && ObjectsUtil.areEqual(this.labelMedium, appTypography.labelMedium) && ObjectsUtil.areEqual(this.labelSmall, appTypography.labelSmall) && ObjectsUtil.areEqual(this.displayLargeEmphasized, appTypography.displayLargeEmphasized) && ObjectsUtil.areEqual(this.displayMediumEmphasized, appTypography.displayMediumEmphasized) && ObjectsUtil.areEqual(this.displaySmallEmphasized, appTypography.displaySmallEmphasized) && ObjectsUtil.areEqual(this.headlineLargeEmphasized, appTypography.headlineLargeEmphasized) && ObjectsUtil.areEqual(this.headlineMediumEmphasized, appTypography.headlineMediumEmphasized) && ObjectsUtil.areEqual(this.headlineSmallEmphasized, appTypography.headlineSmallEmphasized) && ObjectsUtil.areEqual(this.titleLargeEmphasized, appTypography.titleLargeEmphasized) && ObjectsUtil.areEqual(this.titleMediumEmphasized, appTypography.titleMediumEmphasized) && ObjectsUtil.areEqual(this.titleSmallEmphasized, appTypography.titleSmallEmphasized) && ObjectsUtil.areEqual(this.bodyLargeEmphasized, appTypography.bodyLargeEmphasized) && ObjectsUtil.areEqual(this.bodyMediumEmphasized, appTypography.bodyMediumEmphasized) && ObjectsUtil.areEqual(this.bodySmallEmphasized, appTypography.bodySmallEmphasized) && ObjectsUtil.areEqual(this.labelLargeEmphasized, appTypography.labelLargeEmphasized) && ObjectsUtil.areEqual(this.labelMediumEmphasized, appTypography.labelMediumEmphasized) && ObjectsUtil.areEqual(this.labelSmallEmphasized, appTypography.labelSmallEmphasized);
    }

    /**
     * Combines all thirty fields so that instances that are equal under equals also get the same
     * hash. Any field added to equals must be added here too.
     */
    @Override
    public final int hashCode() {
        // Read from the inside out. The seed is displayLarge.hashCode() * 31, and each
        // HashUtil.mixHash call takes one more field, the running value and 31, in the same
        // display-to-label order as equals. The last field, labelSmallEmphasized, has its hashCode
        // added outside the final call. int arithmetic wraps on overflow without raising an error.
        // displayLarge and labelSmallEmphasized are dereferenced directly, so a null in either
        // slot throws NullPointerException.
        return this.labelSmallEmphasized.hashCode() + HashUtil.mixHash(this.labelMediumEmphasized, HashUtil.mixHash(this.labelLargeEmphasized, HashUtil.mixHash(this.bodySmallEmphasized, HashUtil.mixHash(this.bodyMediumEmphasized, HashUtil.mixHash(this.bodyLargeEmphasized, HashUtil.mixHash(this.titleSmallEmphasized, HashUtil.mixHash(this.titleMediumEmphasized, HashUtil.mixHash(this.titleLargeEmphasized, HashUtil.mixHash(this.headlineSmallEmphasized, HashUtil.mixHash(this.headlineMediumEmphasized, HashUtil.mixHash(this.headlineLargeEmphasized, HashUtil.mixHash(this.displaySmallEmphasized, HashUtil.mixHash(this.displayMediumEmphasized, HashUtil.mixHash(this.displayLargeEmphasized, HashUtil.mixHash(this.labelSmall, HashUtil.mixHash(this.labelMedium, HashUtil.mixHash(this.labelLarge, HashUtil.mixHash(this.bodySmall, HashUtil.mixHash(this.bodyMedium, HashUtil.mixHash(this.bodyLarge, HashUtil.mixHash(this.titleSmall, HashUtil.mixHash(this.titleMedium, HashUtil.mixHash(this.titleLarge, HashUtil.mixHash(this.headlineSmall, HashUtil.mixHash(this.headlineMedium, HashUtil.mixHash(this.headlineLarge, HashUtil.mixHash(this.displaySmall, HashUtil.mixHash(this.displayMedium, this.displayLarge.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Produces a string of the form Typography(displayLarge=..., ...). Each style is rendered by
     * StringBuilder.append(Object), which goes through String.valueOf, so a null style prints as
     * null instead of throwing.
     */
    @Override
    public final String toString() {
        // Every field is copied into a local first; the appends below then use the locals in the
        // same order as equals.
        TextStyleConfig textStyleConfig = this.displayLarge;
        TextStyleConfig textStyleConfig2 = this.displayMedium;
        TextStyleConfig textStyleConfig3 = this.displaySmall;
        TextStyleConfig textStyleConfig4 = this.headlineLarge;
        TextStyleConfig textStyleConfig5 = this.headlineMedium;
        TextStyleConfig textStyleConfig6 = this.headlineSmall;
        TextStyleConfig textStyleConfig7 = this.titleLarge;
        TextStyleConfig textStyleConfig8 = this.titleMedium;
        TextStyleConfig textStyleConfig9 = this.titleSmall;
        TextStyleConfig textStyleConfig10 = this.bodyLarge;
        TextStyleConfig textStyleConfig11 = this.bodyMedium;
        TextStyleConfig textStyleConfig12 = this.bodySmall;
        TextStyleConfig textStyleConfig13 = this.labelLarge;
        TextStyleConfig textStyleConfig14 = this.labelMedium;
        TextStyleConfig textStyleConfig15 = this.labelSmall;
        TextStyleConfig textStyleConfig16 = this.displayLargeEmphasized;
        TextStyleConfig textStyleConfig17 = this.displayMediumEmphasized;
        TextStyleConfig textStyleConfig18 = this.displaySmallEmphasized;
        TextStyleConfig textStyleConfig19 = this.headlineLargeEmphasized;
        TextStyleConfig textStyleConfig20 = this.headlineMediumEmphasized;
        TextStyleConfig textStyleConfig21 = this.headlineSmallEmphasized;
        TextStyleConfig textStyleConfig22 = this.titleLargeEmphasized;
        TextStyleConfig textStyleConfig23 = this.titleMediumEmphasized;
        TextStyleConfig textStyleConfig24 = this.titleSmallEmphasized;
        TextStyleConfig textStyleConfig25 = this.bodyLargeEmphasized;
        TextStyleConfig textStyleConfig26 = this.bodyMediumEmphasized;
        TextStyleConfig textStyleConfig27 = this.bodySmallEmphasized;
        TextStyleConfig textStyleConfig28 = this.labelLargeEmphasized;
        TextStyleConfig textStyleConfig29 = this.labelMediumEmphasized;
        TextStyleConfig textStyleConfig30 = this.labelSmallEmphasized;
        StringBuilder sb = new StringBuilder("Typography(displayLarge=");
        sb.append(textStyleConfig);
        sb.append(", displayMedium=");
        sb.append(textStyleConfig2);
        sb.append(",displaySmall=");
        sb.append(textStyleConfig3);
        sb.append(", headlineLarge=");
        sb.append(textStyleConfig4);
        sb.append(", headlineMedium=");
        sb.append(textStyleConfig5);
        sb.append(", headlineSmall=");
        sb.append(textStyleConfig6);
        sb.append(", titleLarge=");
        sb.append(textStyleConfig7);
        sb.append(", titleMedium=");
        sb.append(textStyleConfig8);
        sb.append(", titleSmall=");
        sb.append(textStyleConfig9);
        sb.append(", bodyLarge=");
        sb.append(textStyleConfig10);
        sb.append(", bodyMedium=");
        sb.append(textStyleConfig11);
        sb.append(", bodySmall=");
        sb.append(textStyleConfig12);
        sb.append(", labelLarge=");
        sb.append(textStyleConfig13);
        sb.append(", labelMedium=");
        sb.append(textStyleConfig14);
        sb.append(", labelSmall=");
        sb.append(textStyleConfig15);
        // The fifteen Emphasized entries follow the fifteen plain ones. For an instance built by
        // the constructor, each prints the same text as its plain twin.
        sb.append(", displayLargeEmphasized=");
        sb.append(textStyleConfig16);
        sb.append(", displayMediumEmphasized=");
        sb.append(textStyleConfig17);
        sb.append(", displaySmallEmphasized=");
        sb.append(textStyleConfig18);
        sb.append(", headlineLargeEmphasized=");
        sb.append(textStyleConfig19);
        sb.append(", headlineMediumEmphasized=");
        sb.append(textStyleConfig20);
        sb.append(", headlineSmallEmphasized=");
        sb.append(textStyleConfig21);
        sb.append(", titleLargeEmphasized=");
        sb.append(textStyleConfig22);
        sb.append(", titleMediumEmphasized=");
        sb.append(textStyleConfig23);
        sb.append(", titleSmallEmphasized=");
        sb.append(textStyleConfig24);
        sb.append(", bodyLargeEmphasized=");
        sb.append(textStyleConfig25);
        sb.append(", bodyMediumEmphasized=");
        sb.append(textStyleConfig26);
        sb.append(", bodySmallEmphasized=");
        sb.append(textStyleConfig27);
        sb.append(", labelLargeEmphasized=");
        sb.append(textStyleConfig28);
        sb.append(", labelMediumEmphasized=");
        sb.append(textStyleConfig29);
        sb.append(", labelSmallEmphasized=");
        sb.append(textStyleConfig30);
        // The closing parenthesis ends the listing. The string is built anew on every call and is
        // not cached.
        sb.append(")");
        return sb.toString();
    }
}
