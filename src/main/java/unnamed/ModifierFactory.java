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

    // tinder: the details sheet's paddings (mm1's, in dp; a defaults mask only marks sides left at 0), its placeholder
    // chip widths and compose-runtime's rememberUpdatedState.
    public static androidx.compose.ui.Modifier paddingAll(androidx.compose.ui.Modifier modifier, float all) {
        return mm1.S(modifier, all);
    }

    public static androidx.compose.ui.Modifier paddingSymmetric(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return mm1.T(modifier, horizontal, vertical);
    }

    public static androidx.compose.ui.Modifier paddingSymmetricWithDefaults(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return mm1.U(modifier, horizontal, vertical, defaults);
    }

    public static androidx.compose.ui.Modifier paddingWithDefaults(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return mm1.W(modifier, start, top, end, bottom, defaults);
    }

    public static SizeList listOf(SizeItem[] items) {
        return new SizeList(java.util.Arrays.asList(items));
    }

    public static androidx.compose.runtime.State rememberUpdated(Object value, androidx.compose.runtime.Composer composer) {
        return mm1.e0(value, composer);
    }

    // dispatch: the chapter sheet's id sets (ActionDispatcher kind 13) as kotlinx' persistent sets.
    public static kotlinx.collections.immutable.PersistentSet toIdList(Iterable items) {
        return kotlinx.collections.immutable.ExtensionsKt.toPersistentSet(items);
    }

    // explore2: the names FilterPanel uses (paddings as mm1; the list as a persistent one)
    public static androidx.compose.ui.Modifier U(androidx.compose.ui.Modifier modifier, float horizontal, float vertical, int defaults) {
        return mm1.U(modifier, horizontal, vertical, defaults);
    }

    public static androidx.compose.ui.Modifier W(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return mm1.W(modifier, start, top, end, bottom, defaults);
    }

    public static kotlinx.collections.immutable.PersistentList l0(kotlinx.collections.immutable.ImmutableList items) {
        return kotlinx.collections.immutable.ExtensionsKt.toPersistentList(items);
    }

    // dsheet: symmetric padding (DateLabelComponents).
    public static androidx.compose.ui.Modifier T(androidx.compose.ui.Modifier modifier, float horizontal, float vertical) {
        return mm1.T(modifier, horizontal, vertical);
    }

    // s7lib2: CoroutineTaskRunner kind 12's scope cancel (kotlinx JobKt.cancel) and kinds 13/16's collections
    // snapshot (kotlinx.collections.immutable toImmutableList).
    public static void cancel(kotlin.coroutines.CoroutineContext context, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.JobKt.cancel(context, cause);
    }

    public static kotlinx.collections.immutable.ImmutableList createSnapshot(java.util.ArrayList items) {
        return kotlinx.collections.immutable.ExtensionsKt.toImmutableList(items);
    }
}
