/*
 * Calls one of six static zw2 methods on source, chosen by index, and returns its result: indexes
 * 0 to 4 pick d, e, a, b and f.
 */
package unnamed;

public final class SourceMethodInvoker implements ia3 {
    public final byte index;
    public final yads.zw2 source;

    public SourceMethodInvoker(yads.zw2 source, byte index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte key = index;
        yads.zw2 target = source;
        switch (key) {
            case 0:
                return yads.zw2.d(target);
            case 1:
                return yads.zw2.e(target);
            case 2:
                return yads.zw2.a(target);
            case 3:
                return yads.zw2.b(target);
            case 4:
                return yads.zw2.f(target);
            // Every other byte value, including 5 and negative ones, calls c.
            default:
                return yads.zw2.c(target);
        }
    }
}
