/*
 * Two static pass-throughs to the Compose runtime. One creates snapshot state, and the other
 * provides a composition local around content passed as an untyped object.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

/**
 * Compose's mutableStateOf (structural equality) and CompositionLocalProvider(value, content) under the names the callers use.
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static MutableState mutableStateOf(Object value) {
        // Under structural equality, writing a value equal by equals to the current one does not
        // count as a change.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static void provide(ProvidedValue value, Object content, Composer composer, int changed) {
        // content must be a Function2 over the composer and changed flags; any other object throws
        // ClassCastException here.
        CompositionLocalKt.CompositionLocalProvider(value, (Function2) content, composer, changed);
    }
}
