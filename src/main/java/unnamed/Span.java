/*
 * Immutable record of a SpanType with start and end positions stored as longs.
 */
package unnamed;

public final class Span {
    public final SpanType type;
    public final long start;
    public final long end;

    public Span(SpanType type, long start, long end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }
}
