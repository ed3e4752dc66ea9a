package unnamed;

import androidx.collection.LongSparseArray;

/**
 * androidx.collection's LongSparseArray under the name the files give it (Room's relation maps in
 * DispatchFunction, DispatchingFunction and MangaQuery, and the transition maps of CacheHolder). The
 * files build it as {@code new LongKeyedMap(null)}: the default-capacity constructor.
 */
public class LongKeyedMap extends LongSparseArray {
    public LongKeyedMap(Object defaultCapacity) {
        super();
    }
}
