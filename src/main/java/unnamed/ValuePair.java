package unnamed;

/**
 * A pair of values (as Kotlin's Pair); MapHelpers.mapOf makes a map of them.
 */
public class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
