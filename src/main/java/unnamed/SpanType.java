package unnamed;

/**
 * The type of Span's type field. No file calls a member of it or tells more of it,
 * so it has none.
 */
public interface SpanType {
}
