package unnamed;

public abstract class ToggleButtonContent {
    public static final ju3 defaultShape;
    public static final float spacing;

    static {

        defaultShape = mm1.h0(cq8.h);
        spacing = 6.0F;
    }

    public static final void SegmentedButton(cq8 color, ka3 action, c85 modifier, bu style, cc3 composer, int gradient, int defaults) {
        color.getClass();
        action.getClass();

        composer.c0(-992752570);
        int flags = gradient | (composer.f(color.ordinal()) ? 4 : 2) | (composer.j(action) ? 32 : 16);
        int modifierDefaulted = defaults & 4;
        int flagsWithModifier;
        if (modifierDefaulted != 0) {
            flagsWithModifier = flags | 0x180;
        } else {
            flagsWithModifier = flags | (composer.h(modifier) ? 256 : 128);
        }

        int styleDefaulted = defaults & 8;
        int allFlags;
        if (styleDefaulted != 0) {
            allFlags = flagsWithModifier | 0xc00;
        } else {
            allFlags = flagsWithModifier | (composer.f(style == null ? -1 : style.ordinal()) ? 2048 : 1024);
        }

        c85 actualModifier;
        bu actualStyle;
        if (composer.S(allFlags & 1, (allFlags & 0x493) != 1170)) {
            if (modifierDefaulted != 0) {
                actualModifier = z75.c;
            } else {
                actualModifier = modifier;
            }

            if (styleDefaulted != 0) {
                actualStyle = bu.Bar;
            } else {
                actualStyle = style;
            }

            if (actualStyle.a()) {
                composer.b0(53203334);
                int shifted = allFlags << 3;
                eu.a(defaultShape, color, action, actualStyle, actualModifier, spacing, null, composer,
                        shifted & 0x70 | 0x30006 | shifted & 0x380 | allFlags & 0x1c00 | allFlags << 6 & 0xe000, 64);
                composer.s(false);
            } else {
                composer.b0(53452388);
                int shifted = allFlags << 3;
                au.a(defaultShape, color, action, actualModifier, spacing, null, composer,
                        shifted & 0x70 | 0x6006 | shifted & 0x380 | shifted & 0x1c00, 32);
                composer.s(false);
            }
        } else {
            composer.V();
            actualModifier = modifier;
            actualStyle = style;
        }

        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new wj7(color, action, actualModifier, actualStyle, gradient, defaults);
        }
    }
}
