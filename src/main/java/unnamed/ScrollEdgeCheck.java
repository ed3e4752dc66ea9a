package unnamed;

public final class ScrollEdgeCheck implements ia3 {
    public final boolean enabled;
    public final boolean skipStart;
    public final boolean skipEnd;
    public final ic4 node;
    public ScrollEdgeCheck(boolean enabled, boolean skipStart, boolean skipEnd, ic4 node) {
        this.enabled = enabled;
        this.skipStart = skipStart;
        this.skipEnd = skipEnd;
        this.node = node;
    }

    // True when the last visible item is within six items of the end.
    @Override
    public final Object invoke() {
        // Disabled, or either skip flag set, always gives false. So does no visible item or a
        // non-positive total.
        if (!this.enabled || this.skipStart || this.skipEnd) {
            return false;
        }
        ic4 listState = this.node;
        xb4 lastVisible = (xb4) o61.Q0(listState.h().n);
        if (lastVisible == null) {
            return false;
        }
        int index = lastVisible.a;
        int total = listState.h().q;
        if (total <= 0) {
            return false;
        }
        // With total 20, this is true once the last visible index reaches 14.
        return index >= total - 6;
    }
}
