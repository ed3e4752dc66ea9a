package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The drawBehind block of NavigationBarItems.NavigationTab (kind 14) with its indicator. How the
 * indicator is drawn is not in the files: the block draws nothing.
 */
public final class e0 implements Function1<Object, Unit> {
    public final Object captured;
    public final byte kind;

    public e0(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
