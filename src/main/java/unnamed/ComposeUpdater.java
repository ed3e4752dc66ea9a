package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** compose-runtime's node Updater under another name the callers use: the same class as ne8. */
public final class ComposeUpdater {
    private ComposeUpdater() {
    }

    public static void set(Function2 block, Composer composer, Object value) {
        ne8.e(block, composer, value);
    }

    public static void e(Function2 block, Composer composer, Object value) {
        ne8.e(block, composer, value);
    }

    public static void update(Function2 block, Composer composer, Object value) {
        ne8.e(block, composer, value);
    }

    public static void d(Composer composer) {
        ne8.d(composer);
    }

    public static void updateKeyHash(Composer composer) {
        ne8.d(composer);
    }

    public static void finishKeyUpdate(Composer composer) {
        ne8.d(composer);
    }

    // settab: SwitchLambda2 kind 21's name for the key-hash step.
    public static void applyKeyHash(Composer composer) {
        ne8.d(composer);
    }
}
