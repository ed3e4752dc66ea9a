package unnamed;

/**
 * A layout child (Compose UI's Measurable) under the name the callers use: m, p, Q and c are its four
 * intrinsic-size queries, each taking the other dimension's size (TypedCombiner kinds 21-24 hand on to them).
 */
public interface p35 {
    int m(int size);

    int p(int size);

    int Q(int size);

    int c(int size);
}
