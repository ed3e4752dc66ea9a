/*
 * Value wrapper around a LinkedHashMap of items whose equality, hash and text all come from the
 * map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Plurals {
    public final LinkedHashMap items;

    public Plurals(LinkedHashMap linkedHashMap) {
        this.items = linkedHashMap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Plurals)) {
            return false;
        }
        Plurals plurals = (Plurals) obj;
        // Map equality ignores insertion order, so two instances with the same entries in a
        // different order are equal.
        return this.items.equals(plurals.items);
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "Plurals(items=" + this.items + ")";
    }
}
