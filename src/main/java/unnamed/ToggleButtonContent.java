/*
 * Composable that records which arguments changed, fills defaulted arguments, and then draws one
 * of two segmented layouts. eu.a is used when the chosen style's a() is true and au.a otherwise;
 * both share the default shape and spacing. After the body runs or is skipped, a restart lambda is
 * registered that repeats the call with the resolved modifier and style and the original flag and
 * defaults values.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public abstract class ToggleButtonContent {
    public static final ju3 defaultShape;
    public static final float spacing;

    static {

        defaultShape = mm1.h0(cq8.h);
        spacing = 6.0F;
    }

    public static final void SegmentedButton(cq8 color, ka3 action, Modifier modifier, bu style, Composer composer, int gradient, int defaults) {
        color.getClass();
        action.getClass();

        composer.startRestartGroup(-992752570);
        // Each argument takes a two-bit group: colour adds 4 if changed or 2 if not, and action
        // adds 32 or 16. The modifier and style groups below follow at 128/256 and 1024/2048.
        int flags = gradient | (composer.changed(color.ordinal()) ? 4 : 2) | (composer.changedInstance(action) ? 32 : 16);
        int modifierDefaulted = defaults & 4;
        int flagsWithModifier;
        if (modifierDefaulted != 0) {
            // A defaulted modifier or style sets both bits of its group (0x180 or 0xc00) without
            // asking the composer.
            flagsWithModifier = flags | 0x180;
        } else {
            flagsWithModifier = flags | (composer.changed(modifier) ? 256 : 128);
        }

        int styleDefaulted = defaults & 8;
        int allFlags;
        if (styleDefaulted != 0) {
            allFlags = flagsWithModifier | 0xc00;
        } else {
            // A null style is compared as ordinal -1.
            allFlags = flagsWithModifier | (composer.changed(style == null ? -1 : style.ordinal()) ? 2048 : 1024);
        }

        Modifier actualModifier;
        bu actualStyle;
        // 0x493 keeps bit 0 and the lower bit of each group. 1170 (2 + 16 + 128 + 1024) means
        // every argument reported unchanged, and only then may shouldExecute let the body be
        // skipped.
        if (composer.shouldExecute((allFlags & 0x493) != 1170, allFlags & 1)) {
            if (modifierDefaulted != 0) {
                actualModifier = Modifier.Companion;
            } else {
                actualModifier = modifier;
            }

            if (styleDefaulted != 0) {
                // When bit 8 of defaults is set, the style becomes bu.Bar whatever was passed.
                actualStyle = bu.Bar;
            } else {
                actualStyle = style;
            }

            if (actualStyle.a()) {
                composer.startReplaceGroup(53203334);
                // Shifting left by 3 moves the caller's colour and action bits up to the positions
                // of the callee's parameters; the style branch also passes the style and modifier
                // groups.
                int shifted = allFlags << 3;
                eu.a(defaultShape, color, action, actualStyle, actualModifier, spacing, null, composer,
                        shifted & 0x70 | 0x30006 | shifted & 0x380 | allFlags & 0x1c00 | allFlags << 6 & 0xe000, 64);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(53452388);
                int shifted = allFlags << 3;
                au.a(defaultShape, color, action, actualModifier, spacing, null, composer,
                        shifted & 0x70 | 0x6006 | shifted & 0x380 | shifted & 0x1c00, 32);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
            // When skipped, the raw modifier and style are kept, so the restart reapplies the
            // defaults mask on the next run.
            actualModifier = modifier;
            actualStyle = style;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new wj7(color, action, actualModifier, actualStyle, gradient, defaults));
        }
    }
}
