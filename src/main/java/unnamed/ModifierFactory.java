package unnamed;

import android.content.res.Resources;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Makes a source's result from the Resources it is given.
 */
public final class ModifierFactory {

    private ModifierFactory() {
    }

    public static Object create(PageSource source, Resources resources) {
        return source.create(resources);
    }

    /** Compose's mutableStateOf(value) (structural equality) for Java-shaped callers. */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
