package unnamed;

import java.util.Arrays;

/**
 * Pool of 768-slot int arrays; both g and f fill every slot with -1.
 */
public final class IntArrayPool extends iy1 {
    public IntArrayPool(int i) {
        super(i);
    }

    @Override
    public final Object f(Object obj) {
        int[] array = (int[]) obj;
        Arrays.fill(array, 0, array.length, -1);
        return array;
    }

    @Override
    public final Object g() {
        int[] array = new int[768];
        Arrays.fill(array, -1);
        return array;
    }
}
