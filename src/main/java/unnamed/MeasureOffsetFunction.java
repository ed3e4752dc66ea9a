package unnamed;

public final class MeasureOffsetFunction extends i94 implements ab3 {
    public final ka3 predicate;
    public final pw8 state;

    public MeasureOffsetFunction(ka3 predicate, pw8 state) {
        super(3);
        this.predicate = predicate;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v35 scope = (v35) obj;
        p35 measurable = (p35) obj2;
        p66 placeable = measurable.r(((ug1) obj3).a);
        long size;
        // When k0 holds and the predicate rejects the state value, the layout takes zero size, but
        // the placeable is still placed.
        if (scope.k0()) {
            Object value = this.state.d.getValue();
            if (!((Boolean) this.predicate.invoke(value)).booleanValue()) {
                size = 0L;
            } else {
                // Width goes in the high half, height in the low; the mask stops the height from
                // spilling into width.
                size = (long) placeable.c << 32 | placeable.d & 0xffffffffL;
            }
        } else {
            size = (long) placeable.c << 32 | placeable.d & 0xffffffffL;
        }
        int width = (int) (size >> 32);
        int height = (int) (size & 0xffffffffL);
        return scope.R(width, height, zi2.c, new lo(placeable, (byte) 0));
    }
}
