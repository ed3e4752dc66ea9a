package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

/**
 * e0 = Compose's updateChangedFlags; q = the composable DispatchFunction2 kind 10 restarts (title, click,
 * modifier, subtitle, icon): its body is not in the files and nothing constructs that kind, so it draws nothing.
 */
public final class m27 {
    private m27() {
    }

    public static int e0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void q(StringResource title, ia3 onClick, Modifier modifier, StringResource subtitle, DrawableResource icon,
            Composer composer, int changed, int defaults) {
    }

    // dsheet: a Spacer with the modifier (the chapter sheet's weighted gap).
    public static void t(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
