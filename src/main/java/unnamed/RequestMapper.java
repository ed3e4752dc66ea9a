package unnamed;

/**
 * One name the files use for several merged helpers; only the members the built callers use are here.
 */
public class RequestMapper {
    /**
     * The marker of a removed slot in SparseArrayMap's values (AndroidX's SparseArrayCompat keeps its
     * own, private one).
     */
    public static final Object DELETED = new Object();

    // s7lib8: TransformingCollector kinds 11, 12, 21 map a request row / a collection to a list item; the
    // mappers' bodies are not in the files: they give null.
    public static Object fromParsedRequest(unnamed.transforming.ParsedRequest request) {
        return null;
    }

    public static Object fromCollectionInfo(com.prinonor.data.db.entity.collection.CollectionEntity collection) {
        return null;
    }
}
