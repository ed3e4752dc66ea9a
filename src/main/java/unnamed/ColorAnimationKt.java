/*
 * Animates a color value through Compose, picking defaults from a bit mask and remembering a
 * converter per color space, so the converter is rebuilt only when the space changes.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

public abstract class ColorAnimationKt {
    public static final ow7 defaultSpec = v4a.C(0.0f, 0.0f, null, 7);

    public static final State animateColorAsState(long color, oy2 animationSpec, String label, Composer composer, int changed, int defaultsMask) {
        ez8 converter;
        // Bit value 2 of defaultsMask swaps in defaultSpec and bit value 4 the "ColorAnimation"
        // label; a mask of 6 replaces both.
        if ((defaultsMask & 2) != 0) {
            animationSpec = defaultSpec;
        }
        if ((defaultsMask & 4) != 0) {
            label = "ColorAnimation";
        }
        // The change check is on the color space, not the color, so a new color in the same space
        // reuses the cached converter.
        boolean colorSpaceChanged = composer.changed(v61.e(color));
        Object cached = composer.rememberedValue();
        if (!colorSpaceChanged) {
            // A cached value equal to dc1.a is not reused, and the converter is built below
            // instead.
            if (cached != dc1.a) {
                converter = (ez8) cached;
                // The caller's changed bits are shifted and masked into the positions cn.c reads.
                return cn.c(new v61(color), converter, animationSpec, null, label, composer, (changed << 3) & 896 | (changed << 6) & 57344, 8);
            }
        }
        // The converter depends on the color space, so it is rebuilt and remembered when that changes.
        e71 colorSpace = v61.e(color);
        en toVector = en.n;
        hn fromVector = new hn(colorSpace, (byte) 2);
        ez8 created = new ez8(toVector, fromVector);
        composer.updateRememberedValue(created);
        converter = created;
        return cn.c(new v61(color), converter, animationSpec, null, label, composer, (changed << 3) & 896 | (changed << 6) & 57344, 8);
    }
}
