/*
 * Holds two composables built on the Compose runtime restart-group protocol. Each function opens a
 * restart group, folds its own change bits into the flags word, runs or skips its body through
 * shouldExecute, and registers a lambda on the ScopeUpdateScope so the same arguments can be
 * rerun. OfflineCard feeds a nullable Boolean and a remembered fl5 into xv1.b, and Label picks a
 * message resource by z and draws it through MessageRow.e.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

public abstract class OfflineCardKt {
    public static final Modifier CardPadding = bp7.f(Modifier.Companion, 16.0f);

    public static final void OfflineCard(boolean z, boolean z2, Modifier modifier2, Composer composer, int i) {
        Modifier modifier22;
        composer.startRestartGroup(1606551915);
        // z adds 4 or 2 and z2 adds 32 or 16 by whether each changed, and 384 always fills the
        // modifier slot. With i=0 and both unchanged, i3 is 402, and 402 & 147 is 146, so the body
        // is skipped.
        int i3 = (composer.changed(z) ? 4 : 2) | i | (composer.changed(z2) ? 32 : 16) | 384;
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            // The shown state is only set while z holds.
            Boolean valueOf = z ? Boolean.valueOf(z2) : null;
            Modifier.Companion companion = Modifier.Companion;
            Modifier fillModifier = bp7.e(companion, 1.0f);
            // The fl5 is created only when the slot holds dc1.a and is then stored with
            // updateRememberedValue, so later recompositions pass the same object to xv1.b.
            Object transitionSpec = composer.rememberedValue();
            if (transitionSpec == dc1.a) {
                transitionSpec = new fl5((byte) 2);
                composer.updateRememberedValue(transitionSpec);
            }
            xv1.b(valueOf, fillModifier, (ka3) transitionSpec, mp3.e, "OfflineCard", null, OfflineCardContent.d, composer, 1600896, 32);
            modifier22 = companion;
        } else {
            composer.skipToGroupEnd();
            modifier22 = modifier2;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the same arguments so the scope can rerun this function.
            // After the body runs, it holds Modifier.Companion in place of modifier2.
            scope.updateScope(new kn5(z, z2, modifier22, i, (byte) 0));
        }
    }

    public static final void Label(int i, Composer composer, Modifier modifier2, boolean z) {
        Modifier modifier22;
        composer.startRestartGroup(357359608);
        // z's bits are taken from composer.changed only when the caller left mask 6 at zero. The
        // 48 always marks the modifier slot, so the skip test at 18 turns on z being unchanged and
        // bit 0 being clear.
        int i2 = ((i & 6) == 0 ? (composer.changed(z) ? 4 : 2) | i : i) | 48;
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            DrawableResource icon = (DrawableResource) TextStyles.R.getValue();
            long j = Colors.a;
            String title = hwa.e0((StringResource) OfflineStrings.Q.getValue(), composer, 0);
            // z true selects TextStyles2.H and false selects TextStyles2.I, both resolved through
            // hwa.e0.
            String message = hwa.e0(z ? (StringResource) TextStyles2.H.getValue() : (StringResource) TextStyles2.I.getValue(), composer, 0);
            modifier22 = Modifier.Companion;
            // Shifting by 9 moves the modifier's flag bits 4 to 6 into bits 13 to 15, the slot of
            // MessageRow.e's fifth argument, modifier22. For example, 48 << 9 & 0xe000 gives
            // 0x6000.
            MessageRow.e(icon, j, title, message, modifier22, null, null, composer, i2 << 9 & 0xe000, 96);
        } else {
            composer.skipToGroupEnd();
            modifier22 = modifier2;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new v50(z, modifier22, i, (byte) 1));
        }
    }
}
