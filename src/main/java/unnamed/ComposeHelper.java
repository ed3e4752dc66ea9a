package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** compose-runtime's changed-flag update for restart lambdas (RecomposeScopeImplKt) under the name the callers use. */
public final class ComposeHelper {
    private ComposeHelper() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // tc:
    public static int e0(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    // tinder: the details section's placeholder while its item is null (its body is in no file): an empty spacer.
    public static void placeholder(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    // explore2: foundation's Spacer under the name FilterPanel uses
    public static void t(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    // settab: DisposableEffect(key, effect) (SwitchLambda2 kind 26).
    public static void disposeOnLeave(Object key, ObjectFunction effect, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key, (kotlin.jvm.functions.Function1) effect, composer, 0);
    }
}
