package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kotlin's map functions (kotlin.collections.MapsKt) over ObjectPair, under the names the callers use;
 * only the ones called by built files are here.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** toMap(pairs): the pairs as a map, in their order; a later pair replaces an earlier key. */
    public static Map toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((ObjectPair) pair).first, ((ObjectPair) pair).second);
        }
        return map;
    }

    /** putAll(map, pairs): puts each pair into the map. */
    public static void putAll(Map map, ObjectPair[] pairs) {
        for (ObjectPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    // s7lib4: mapOf(vararg pairs) (JsonEscaper's escape table): an insertion-ordered map of the pairs.
    public static Map ofPairs(ObjectPair[] pairs) {
        Map map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(pairs.length));
        putAll(map, pairs);
        return map;
    }

    // s7lib2: CoroutineTaskRunner kind 29's toMutableMap and toList (pairs as ObjectPair, as toMap reads them).
    /** toMutableMap(map): a copy in the map's order. */
    public static LinkedHashMap toLinkedMap(Map map) {
        return new LinkedHashMap(map);
    }

    /** toList(map): the entries as pairs, in the map's order. */
    public static java.util.List toList(Map map) {
        java.util.ArrayList pairs = new java.util.ArrayList(map.size());
        for (Object entry : map.entrySet()) {
            pairs.add(new ObjectPair(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue()));
        }
        return pairs;
    }
}
