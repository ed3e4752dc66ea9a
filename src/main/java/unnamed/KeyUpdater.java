package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** compose-runtime's Updater.set of a layout node's composite key hash (the second composer is the same one). */
public final class KeyUpdater {
    private KeyUpdater() {
    }

    public static void setKeyHash(int keyHash, Composer composer, Function2 setter, Composer updater) {
        ComposeUpdater.set(setter, composer, keyHash);
    }
}
