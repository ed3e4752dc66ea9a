package unnamed;

/**
 * A semantics value the callers only pass on (merge "first wins"; ComposeUtils.toStringArray casts it
 * to its implementation): no member is called, so none is written.
 */
public interface oi1 {
}
