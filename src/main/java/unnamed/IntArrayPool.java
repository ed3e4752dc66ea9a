package unnamed;

import java.util.Arrays;

// s7lib16: Ktor's object pool (served)
import io.ktor.utils.io.pool.DefaultPool;

/**
 * Pool of 768-slot int arrays; both produceInstance and clearInstance fill every slot with -1.
 */
public final class IntArrayPool extends DefaultPool {
    public IntArrayPool(int i) {
        super(i);
    }

    @Override
    public final Object clearInstance(Object obj) {
        int[] array = (int[]) obj;
        Arrays.fill(array, 0, array.length, -1);
        return array;
    }

    @Override
    public final Object produceInstance() {
        int[] array = new int[768];
        Arrays.fill(array, -1);
        return array;
    }
}
