package unnamed;

/**
 * A pair of values as the merged Java code builds them (kotlin.Pair is final, so Java callers can't
 * construct it under this name): first and second; MapUtils turns pairs into map entries.
 */
public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
