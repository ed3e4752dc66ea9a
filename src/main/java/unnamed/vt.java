package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The child content of NavigationBarItems.NavigationItemLayout with the indicator height, brush, item,
 * slot, content and dirty bits. Its body is not in the files: it shows nothing.
 */
public final class vt implements Function3<Object, Object, Object, Object> {
    public final float indicatorHeight;
    public final Object brush;
    public final ItemOwner item;
    public final Function2 colors;
    public final ka3 content;
    public final int dirty;

    public vt(float indicatorHeight, Object brush, ItemOwner item, Function2 colors, ka3 content, int dirty) {
        this.indicatorHeight = indicatorHeight;
        this.brush = brush;
        this.item = item;
        this.colors = colors;
        this.content = content;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
