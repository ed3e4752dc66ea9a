/*
 * Immutable pair of two nullable values with value equality.
 */
package unnamed;

import java.io.Serializable;

public final class Pair implements Serializable {

    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair)) {
            return false;
        } else {
            Pair pair = (Pair) other;
            if (!ObjectsUtil.areEqual(this.first, pair.first)) {
                return false;
            } else {
                return ObjectsUtil.areEqual(this.second, pair.second);
            }
        }
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        int secondHash = 0;
        int hash;
        if (first == null) {
            hash = 0;
        } else {
            hash = first.hashCode();
        }

        // The hash is 31 times the first hash plus the second, with null counting as 0. For
        // example, hashes 2 and 3 give 65.
        hash *= 31;
        Object second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }

        return hash + secondHash;
    }

    @Override
    public final String toString() {
        // Prints as (first, second), for example (a, null).
        return "(" + this.first + ", " + this.second + ")";
    }
}
