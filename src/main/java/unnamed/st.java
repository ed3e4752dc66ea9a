package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The badge slot of NavigationBarItems.NavigationTab's BadgedBox: it shows the tab's icon lambda
 * (the caller's composable, given its slot of dirty).
 */
public final class st implements Function3<Object, Object, Object, Object> {
    public final Function2 icon;
    public final ItemOwner item;
    public final int dirty;

    public st(Function2 icon, ItemOwner item, int dirty) {
        this.icon = icon;
        this.item = item;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        this.icon.invoke(composer, (this.dirty >> 12) & 14);
        return Unit.INSTANCE;
    }
}
