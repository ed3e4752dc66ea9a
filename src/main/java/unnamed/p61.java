package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Kotlin collection and coroutine-scope helpers under the name the callers use: V listOf(array),
 * U listOf(one), X arrayListOf, o collectionSizeOrDefault, q createListBuilder, i build, C indices,
 * a CoroutineScope(context), p coroutineScope(block), k cancel(scope).
 */
public final class p61 {
    private p61() {
    }

    public static List V(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List U(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static ArrayList X(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static int o(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    public static List q() {
        return CollectionsKt.createListBuilder();
    }

    public static List i(List builder) {
        return CollectionsKt.build(builder);
    }

    public static IntRange C(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Object p(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static void k(CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    // flowop4: N redraws a draw node (invalidateDraw).
    public static void N(androidx.compose.ui.node.DrawModifierNode node) {
        androidx.compose.ui.node.DrawModifierNodeKt.invalidateDraw(node);
    }
}
