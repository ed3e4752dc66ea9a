/*
 * Keeps compose-ui's fifteen alignment constants in static fields, fetched once from
 * Alignment.Companion when the class loads, so each caller reads the same instance.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** compose-ui's alignments (androidx.compose.ui.Alignment.Companion) under the names the callers use. */
public final class mp3 {
    /**
     * Fields d through l are the nine two-axis alignments, row by row: top, center, then bottom,
     * each going start, center, end.
     */
    public static final Alignment d = Alignment.Companion.getTopStart();
    public static final Alignment e = Alignment.Companion.getTopCenter();
    public static final Alignment f = Alignment.Companion.getTopEnd();
    public static final Alignment g = Alignment.Companion.getCenterStart();
    public static final Alignment h = Alignment.Companion.getCenter();
    public static final Alignment i = Alignment.Companion.getCenterEnd();
    public static final Alignment j = Alignment.Companion.getBottomStart();
    public static final Alignment k = Alignment.Companion.getBottomCenter();
    public static final Alignment l = Alignment.Companion.getBottomEnd();
    /**
     * Fields m through o hold only the vertical axis, in order top, center, bottom.
     */
    public static final Alignment.Vertical m = Alignment.Companion.getTop();
    public static final Alignment.Vertical n = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical o = Alignment.Companion.getBottom();
    /**
     * Fields p through r hold only the horizontal axis, in order start, center, end.
     */
    public static final Alignment.Horizontal p = Alignment.Companion.getStart();
    public static final Alignment.Horizontal q = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal r = Alignment.Companion.getEnd();

    /**
     * The private constructor leaves the class as a holder of constants with no instances.
     */
    private mp3() {
    }
}
