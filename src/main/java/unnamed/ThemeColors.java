/*
 * Four color values computed once at class load by passing fixed long literals to xza.h; they
 * cannot change afterwards.
 */
package unnamed;

public abstract class ThemeColors {
    public static final long backgroundColor;
    public static final long primaryColor;
    public static final long secondaryColor;
    public static final long tertiaryColor;

    static {
        primaryColor = xza.h(4287349578L);
        secondaryColor = xza.h(4294198070L);
        tertiaryColor = xza.h(4287532686L);
        backgroundColor = xza.h(4288387995L);
    }
}
