/*
 * Static pass-throughs from Java callers to Kotlin's collection builders and size helpers,
 * CoroutineScope.plus and coroutineScope. Each method forwards its arguments to a single library
 * call and returns what that call returns.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin collection helpers (kotlin.collections) and CoroutineScope.plus under the name the callers
 * use.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Gives the iterable's size when it is a Collection, else fallback: a list of 5 gives 5, and a
     * bare Iterable gives fallback. The next two methods do the same.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    public static int sizeOrDefault(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    public static int collectionSize(Iterable iterable, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(iterable, fallback);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static Set singletonSet(Object element) {
        return SetsKt.setOf(element);
    }

    public static CoroutineScope plus(CoroutineScope scope, CoroutineContext context) {
        return CoroutineScopeKt.plus(scope, context);
    }

    /**
     * An empty list comes back as emptyList() and a one-element list as a singleton list; longer
     * lists come back as they were passed.
     */
    public static List toReadOnlyList(List list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }

    public static List toList(Object[] elements) {
        return ArraysKt.toList(elements);
    }

    /**
     * This is size - 1, so an empty list gives -1.
     */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** kotlinx.coroutines' coroutineScope(block) for Java-shaped callers. */
    public static Object runInScope(Function2 block, Continuation continuation) {
        // Suspends until block and every child it launches finish; a failing child cancels the
        // rest, and its exception is rethrown.
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    // tc:
    /** listOf(first, second) under the name TypedCombiner kind 25 uses (a Saver's saved pair). */
    public static List V(Object first, Object second) {
        return CollectionsKt.listOf(new Object[] {first, second});
    }
}
