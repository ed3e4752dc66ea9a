package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** compose-runtime's Updater.set of a layout node's composite key hash under the name the callers use (KeyUpdater). */
public final class CompositeKeyUpdater {
    private CompositeKeyUpdater() {
    }

    public static void l(int keyHash, Composer composer, Function2 setter, Composer updater) {
        KeyUpdater.setKeyHash(keyHash, composer, setter, updater);
    }
}
