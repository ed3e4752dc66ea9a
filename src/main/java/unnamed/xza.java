package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Compose's colour helpers under the obfuscated name the merged callers use: h(argb) is
 * Color(argb) as its packed value.
 */
public final class xza {
    public static long h(long argb) {
        return ColorKt.Color(argb);
    }
}
