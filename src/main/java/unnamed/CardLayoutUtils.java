/*
 * Draws small composable icon boxes and a header through an7 and hzb helpers. Each function opens
 * a restart group with its own key, merges the colors or modifier change state into the caller's
 * mask, and runs or skips its body. It then registers a lambda with the same arguments so the
 * group can be recomposed on its own.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public abstract class CardLayoutUtils {
    public static final float defaultIconSize = 15.0f;
    /**
     * Shape built by c37.a from 8.0f. drawIconSized clips to it through gz8.o.
     */
    public static final b37 defaultIconShape = c37.a(8.0f);

    public static final void drawIcon(final long colors, Composer composer, final int i) {
        composer.startRestartGroup(232774474);
        // 4 if colors changed since the last composition, 2 if not, combined with the caller's
        // bits in i.
        int changed = (composer.changed(colors) ? 4 : 2) | i;
        // Mask 147 checks the slot bits together with 16 and 128. The body is skipped only when
        // the result is exactly 146.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            // (changed << 3) & 112 moves the colors bits from the first parameter slot to the
            // second, which is where an7.a takes colors. For example, changed 4 becomes 32. The
            // clip shape comes from the current value of gl7.a.
            an7.a(gz8.o(bp7.f(bp7.e(Modifier.Companion, 0.75f), 24.0f), ((fl7) composer.consume(gl7.a)).b), colors, composer, (changed << 3) & 112, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // On recomposition the bn7 lambda calls back with the same colors and the original i.
        scope.updateScope(new bn7(colors, i, (byte) 1));
    }

    public static final void drawIconSized(final float size, final int i, final long colors, Composer composer) {
        composer.startRestartGroup(697696763);
        int changed = (composer.changed(colors) ? 4 : 2) | i;
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Width comes from the size argument via bp7.o and height from bp7.f with 26.0f, then
            // the result is clipped to defaultIconShape.
            an7.a(gz8.o(bp7.f(bp7.o(Modifier.Companion, size), 26.0f), defaultIconShape), colors, composer, (changed << 3) & 112, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new cn7(colors, size, i));
    }

    public static final void drawHeader(final Modifier modifier, Composer composer, final int i) {
        composer.startRestartGroup(1669542977);
        int changed = (composer.changed(modifier) ? 4 : 2) | i;
        // The body runs unless changed & 3 equals 2. Otherwise composer.skipToGroupEnd() is called.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            long j = vq.f;
            hzb.c(
                    an7.c(bp7.d(modifier, 1.0f), composer, 1),
                    ln8.a,
                    iub.p(vq.e, 0L, composer, 14),
                    iub.q(62, 4.0f),
                    uoa.E(-104250097, new ws2((byte) 2, j), composer),
                    composer, 196608, 16
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // RowLambda with tag 19 recomposes this header with the same modifier and mask.
        scope.updateScope(new RowLambda(modifier, i, (byte) 19));
    }
}
