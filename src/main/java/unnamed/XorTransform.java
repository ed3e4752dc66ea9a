/*
 * Stateless marker: all instances are equal, share one constant hash and print one fixed string.
 */
package unnamed;

public final class XorTransform {

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof XorTransform;
    }

    @Override
    public final int hashCode() {
        return -82480289;
    }

    @Override
    public final String toString() {
        return "Xor(key=UySkp0BzPhwlvP2V)";
    }
}
