/*
 * Captures one NavigationItemLayout call's arguments so the Compose runtime can replay it; invoke
 * passes the final fields back in parameter order, with the composer it is handed, so every replay
 * repeats the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of NavigationBarItems.NavigationItemLayout: composes it again with the caller's flags. */
public final class wt implements Function2<Composer, Integer, Unit> {
    public final Object brush;
    public final ItemOwner item;
    public final ka3 content;
    public final Modifier modifier;
    public final float indicatorHeight;
    public final Function2 colors;
    /**
     * The change bits of the original call; invoke ignores the Integer the runtime passes and uses
     * these instead.
     */
    public final int changed;
    public final int defaultFlags;

    public wt(Object brush, ItemOwner item, ka3 content, Modifier modifier, float indicatorHeight, Function2 colors, int changed, int defaultFlags) {
        this.brush = brush;
        this.item = item;
        this.content = content;
        this.modifier = modifier;
        this.indicatorHeight = indicatorHeight;
        this.colors = colors;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // ORing in 1 sets Compose's force bit, so the replay recomposes even if no argument looks
        // changed; defaultFlags is passed through as is, so parameters that took defaults keep
        // them.
        NavigationBarItems.NavigationItemLayout(this.brush, this.item, this.content, this.modifier, this.indicatorHeight, this.colors, composer,
                ComposeHelper.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
