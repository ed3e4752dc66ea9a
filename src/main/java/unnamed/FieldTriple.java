/*
 * Holds three parallel long arrays of ten elements each, either given directly or copied from the
 * shared ModifierFactory.t. All three arrays change together under one condition through eh8.g.
 */
package unnamed;

import java.util.Arrays;

public class FieldTriple {

    public final long[] xs, ys, zs;

    public FieldTriple(long[] xs, long[] ys, long[] zs) {
        this.xs = xs;
        this.ys = ys;
        this.zs = zs;
    }

    public FieldTriple() {
        // Arrays.copyOf creates new arrays, so later writes here never alter the shared base.
        FieldTriple base = ModifierFactory.t;
        this.xs = Arrays.copyOf(base.xs, 10);
        this.ys = Arrays.copyOf(base.ys, 10);
        this.zs = Arrays.copyOf(base.zs, 10);
    }

    public void copyArray(long[] dst, long[] src) {
        System.arraycopy(src, 0, dst, 0, 10);
    }

    public final void conditionalUpdate(FieldTriple other, int condition) {
        eh8.g(this.xs, other.xs, condition);
        eh8.g(this.ys, other.ys, condition);
        eh8.g(this.zs, other.zs, condition);
    }

}
