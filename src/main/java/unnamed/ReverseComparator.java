/*
 * Wraps an eua and orders in reverse by calling its compare with the arguments swapped; a() hands
 * back the wrapped instance.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparator extends eua implements Serializable {
    public final eua original;

    public ReverseComparator(eua ordering) {
        super(0);
        this.original = ordering;
    }

    @Override
    public final eua a() {
        return this.original;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // If the original returns a negative value for (x, y), this returns original.compare(y,
        // x), the opposite sign for a consistent original.
        return this.original.compare(obj2, obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReverseComparator) {
            ReverseComparator reverseComparator = (ReverseComparator) obj;
            // Equal only to another ReverseComparator over an equal original.
            return this.original.equals(reverseComparator.original);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Negating stays consistent with equals and differs from the original's hash unless that
        // hash is 0 or Integer.MIN_VALUE.
        return -this.original.hashCode();
    }

    @Override
    public final String toString() {
        return this.original.toString() + ".reverse()";
    }
}
