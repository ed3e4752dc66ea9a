package unnamed;

import java.util.Comparator;

public abstract class eua implements Comparator {
    public eua() {
    }

    /**
     * The argument is not used; this behaves like the no-argument constructor.
     */
    public eua(int i) {
    }

    public eua reverseOrdering() {
        return new ReverseComparator(this);
    }

    // s7lib8: reverseOrdering() under the name ReverseComparator overrides
    public eua a() {
        return reverseOrdering();
    }
}
