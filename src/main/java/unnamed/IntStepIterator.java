/*
 * Steps through the ints from first to last by step, handing out each one once; next boxes what
 * nextInt gives, and hasMore turns false once the value equal to last has been handed out.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Kotlin's IntProgressionIterator under the name the callers use: hasMore tells whether nextInt has a value.
 */
public final class IntStepIterator implements Iterator<Integer> {
    public final int step;
    public final int finalElement;
    public boolean hasMore;
    public int next;

    public IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        // An empty range, such as first 5, last 3 and step 1, starts with hasMore false.
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = this.hasMore ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        int value = this.next;
        // For first 1, last 5 and step 2, the values are 1, 3 and 5; a fourth call finds 5 again
        // with hasMore false and throws.
        if (value == this.finalElement) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
