/*
 * Wraps another p35 so that intrinsic-size queries and x() pass straight to inner for every type,
 * while r() returns a fixed o13 result built from one intrinsic size. The type byte only decides
 * which enum pair mode and orientation are cast to in r(): p24 and l24 for 0, z35 and y35 for 1,
 * and ok5 and nk5 for anything else. The three branches compute the same thing.
 */
package unnamed;

public final class MeasureDelegate implements p35 {
    public final p35 inner;
    public final Enum mode;
    public final Enum orientation;
    public final byte type;
    /**
     * mode and orientation must belong to the enum types that the type byte selects in r(), or the
     * casts there throw ClassCastException.
     */
    public MeasureDelegate(p35 inner, Enum mode, Enum orientation, byte type) {
        this.type = type;
        this.inner = inner;
        this.mode = mode;
        this.orientation = orientation;
    }


    @Override
    public final int Q(int size) {
        // This switch and the ones in c, m, p and x forward identically in every branch.
        switch (type) {
            case 0: {
                return inner.Q(size);

            }
            case 1: {
                return inner.Q(size);
            }
            default: {
                return inner.Q(size);
            }
        }
    }

    @Override
    public final int c(int size) {
        switch (type) {
            case 0: {
                return inner.c(size);
            }
            case 1: {
                return inner.c(size);
            }
            default: {
                return inner.c(size);
            }
        }
    }

    @Override
    public final int m(int size) {
        switch (type) {
            case 0: {
                return inner.m(size);
            }
            case 1: {
                return inner.m(size);
            }
            default: {
                return inner.m(size);
            }
        }
    }

    @Override
    public final int p(int size) {
        switch (type) {
            case 0: {
                return inner.p(size);
            }
            case 1: {
                return inner.p(size);
            }
            default: {
                return inner.p(size);
            }
        }
    }

    @Override
    public final p66 r(long constraints) {
        // type is also handed on to each o13 result.
        byte type = this.type;
        Enum mode = this.mode;
        Enum orientation = this.orientation;
        p35 inner = this.inner;
        switch (type) {
            case (0): {
                // 32767 fills the non-intrinsic side whenever ug1.d (Width case) or ug1.e (other
                // case) is false for the constraints.
                int fallback = 32767;
                // For Width, the intrinsic comes from p (Max) or m (otherwise) at
                // ug1.h(constraints) and goes first. Otherwise it comes from c (Max) or Q at
                // ug1.i(constraints) and goes second. Example: Max, Width, inner.p returning 120
                // and ug1.d false gives o13(120, 32767, 0).
                if ((p24) orientation == p24.Width) {
                    int intrinsic = (l24) mode == l24.Max ? inner.p(ug1.h(constraints)) : inner.m(ug1.h(constraints));
                    int fixed = ug1.d(constraints) ? ug1.h(constraints) : fallback;
                    return new o13(intrinsic, fixed, type);
                } else {
                    int intrinsic = (l24) mode == l24.Max ? inner.c(ug1.i(constraints)) : inner.Q(ug1.i(constraints));
                    int fixed = ug1.e(constraints) ? ug1.i(constraints) : fallback;
                    return new o13(fixed, intrinsic, type);
                }
            }
            case (1): {
                int fallback = 32767;
                // This is the same computation as type 0, using the z35 and y35 enums.
                if ((z35) orientation == z35.Width) {
                    int intrinsic = (y35) mode == y35.Max ? inner.p(ug1.h(constraints)) : inner.m(ug1.h(constraints));
                    int fixed = ug1.d(constraints) ? ug1.h(constraints) : fallback;
                    return new o13(intrinsic, fixed, type);
                } else {
                    int intrinsic = (y35) mode == y35.Max ? inner.c(ug1.i(constraints)) : inner.Q(ug1.i(constraints));
                    int fixed = ug1.e(constraints) ? ug1.i(constraints) : fallback;
                    return new o13(fixed, intrinsic, type);
                }
            }
            default: {
                int fallback = 32767;
                // Every type other than 0 and 1 takes this branch, which uses the ok5 and nk5
                // enums.
                if ((ok5) orientation == ok5.Width) {
                    int intrinsic = (nk5) mode == nk5.Max ? inner.p(ug1.h(constraints)) : inner.m(ug1.h(constraints));
                    int fixed = ug1.d(constraints) ? ug1.h(constraints) : fallback;
                    return new o13(intrinsic, fixed, type);
                } else {
                    int intrinsic = (nk5) mode == nk5.Max ? inner.c(ug1.i(constraints)) : inner.Q(ug1.i(constraints));
                    int fixed = ug1.e(constraints) ? ug1.i(constraints) : fallback;
                    return new o13(fixed, intrinsic, type);
                }
            }
        }
    }

    @Override
    public final Object x() {

        switch (type) {
            case (0): {
                return inner.x();
            }
            case (1): {
                return inner.x();
            }
            default: {
                return inner.x();
            }
        }
    }
}
