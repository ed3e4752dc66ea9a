/*
 * Lookup table from Layout.Alignment ordinals to switch case numbers: only ALIGN_CENTER maps to 1,
 * and every other alignment stays 0.
 */
package unnamed;

import android.text.Layout;

public abstract class TextLayoutAlignmentMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] is = new int[Layout.Alignment.values().length];
        // NoSuchFieldError is ignored, so a missing constant leaves its entry at 0 instead of
        // failing class initialization.
        try {
            is[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$text$Layout$Alignment = is;
    }
}
