package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;

/** compose-foundation's arrangements (androidx.compose.foundation.layout.Arrangement) under the names the callers use. */
public final class vy6 {
    public static final Arrangement.Horizontal c = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical e = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical f = Arrangement.INSTANCE.getCenter();

    private vy6() {
    }

    // dsheet: the placeholders' alpha effect (ChapterSheetStyles.Scrim, ContentComponents).
    public static Modifier t(Modifier modifier, ed2 effect) {
        return SheetModifiers.placeholder(modifier, effect);
    }

    // dispatch: compose-ui geometry's toStringAsFixed(1) (internal to the library), as Offset.toDisplayString
    // prints a coordinate: one decimal, rounded half up.
    public static String J(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return java.math.BigDecimal.valueOf(value).setScale(1, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // dsheet: Modifier.drawBehind (a chapter row's background).
    public static Modifier s(Modifier modifier, vw0 draw) {
        return SheetModifiers.drawBehind(modifier, draw);
    }
}
