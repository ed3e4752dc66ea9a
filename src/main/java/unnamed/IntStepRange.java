package unnamed;

/**
 * Kotlin's IntProgression (first, last, step) under the name the callers use; iterated through IntStepIterator.
 */
public class IntStepRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public IntStepIterator iterator() {
        return new IntStepIterator(this.first, this.last, this.step);
    }
}
