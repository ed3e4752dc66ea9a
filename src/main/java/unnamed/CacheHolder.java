/*
 * Creates and holds four empty containers: two androidx ArrayMaps with zero starting capacity, one
 * SparseArray, and one LongKeyedMap built with a null argument.
 */
package unnamed;

import android.util.SparseArray;
import androidx.collection.ArrayMap;

public final class CacheHolder {

    public final ArrayMap keyedMap;

    public final SparseArray sparseTable;

    public final LongKeyedMap lock;

    public final ArrayMap secondaryMap;

    public CacheHolder() {
        this.keyedMap = new ArrayMap(0);
        this.sparseTable = new SparseArray();
        this.lock = new LongKeyedMap(null);
        this.secondaryMap = new ArrayMap(0);
    }
}
