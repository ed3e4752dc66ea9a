package unnamed;

/** A semantics value that TypedCombiner kind 7 only type-checks (merge "first wins"): no member is called. */
public final class ih {
}
