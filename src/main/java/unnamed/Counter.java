package unnamed;

/**
 * A mutable int shared with a lambda or a recursive call (Kotlin's Ref.IntRef under the merged
 * code's name): JsonEscaper.encodeValue takes each object's and array's id from next and moves it on.
 */
public final class Counter {
    public int next;
}
