package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's size of an iterable when it is a collection, else the default
 * (CollectionsKt.collectionSizeOrDefault), under the name JsonEscaper uses.
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
