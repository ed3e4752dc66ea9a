/*
 * A value key made of an int and an optional tag, usable in hash maps and sets.
 */
package unnamed;

import java.util.Objects;

/**
 * A key joined with its tag; equal when both parts are equal.
 */
public final class KeyPair {
    public final int key;
    public final Object tag;

    public KeyPair(int key, Object tag) {
        this.key = key;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyPair)) {
            return false;
        }
        KeyPair pair = (KeyPair) other;
        // Objects.equals counts two null tags as equal.
        return this.key == pair.key && Objects.equals(this.tag, pair.tag);
    }

    @Override
    public final int hashCode() {
        // Key 2 with a null tag hashes to 62; pairs that are equal always get the same hash.
        return Integer.hashCode(this.key) * 31 + (this.tag == null ? 0 : this.tag.hashCode());
    }
}
