/*
 * Provides one shared text style, built once at class load with centered alignment and mostly zero
 * or null settings.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final TextStyleSpec defaultStyle;

    static {
        AlignmentSpec alignment = new AlignmentSpec(0, AlignmentValues.Center, 0);
        defaultStyle = TextStyleSpec.create(TextStyleSpec.DEFAULT, 0L, 0L, null, null, 0L, null, 0L, alignment, 15204351);
    }
}
