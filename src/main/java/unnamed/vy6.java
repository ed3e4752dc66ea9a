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

    // dsheet: a click on the chapter sheet's scrim (its click element).
    public static Modifier t(Modifier modifier, ed2 click) {
        return SheetModifiers.clickable(modifier, click);
    }
}
