package unnamed;

/**
 * A range of ints from first to last (inclusive) by step, as the callers build it (Kotlin's IntRange/step).
 */
public final class IntSpan extends IntStepRange {
    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
