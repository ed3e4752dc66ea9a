/*
 * Wraps a key with two index ints; equality and hashing use only the key, so holders that differ
 * only in their indices compare equal.
 */
package unnamed;

public final class KeyHolder {
    public KeyMaterial key;
    public int primaryIndex;
    public int secondaryIndex;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeyHolder)) {
            return false;
        }
        // Dereferences this.key unguarded, so comparing a holder whose key is null throws
        // NullPointerException.
        return this.key.equals(((KeyHolder) o).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
