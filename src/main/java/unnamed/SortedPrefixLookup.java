/*
 * Maps a byte array to a list by its first five bytes, using binary search over sorted keys. When
 * nothing matches, the fallback list is returned.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class SortedPrefixLookup {
    /**
     * keys must be sorted ascending for Arrays.binarySearch, and values[i] belongs to keys[i].
     */
    public final long[] keys;
    public final List[] values;
    public final List fallback;
    public static final ByteString2 EMPTY = ByteString2.copyFrom(new byte[]{});

    public SortedPrefixLookup(long[] keys, List[] values, List fallback) {
        this.keys = keys;
        this.values = values;
        this.fallback = fallback;
    }

    /**
     * Reads five bytes as a big-endian unsigned 40-bit value; {0,0,0,1,2} gives 258.
     */
    public static long decodeKey(byte[] bs) {
        return (((long) (bs[0] & 0xFF)) << 32)
                | (((long) (bs[1] & 0xFF)) << 24)
                | (((long) (bs[2] & 0xFF)) << 16)
                | (((long) (bs[3] & 0xFF)) << 8)
                | ((long) (bs[4] & 0xFF));
    }

    public final List lookup(byte[] text) {
        Objects.requireNonNull(text, "text must be non-null");
        // Inputs shorter than five bytes, and an empty key table, return the fallback.
        if (this.keys.length == 0 || text.length < 5) {
            return this.fallback;
        }
        long prefix = decodeKey(text);
        int idx = Arrays.binarySearch(this.keys, prefix);
        return idx >= 0 ? this.values[idx] : this.fallback;
    }
}
