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
}
