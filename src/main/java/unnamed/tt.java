package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content slot of NavigationBarItems.NavigationTab's BadgedBox (kind 0) with the item, the animated
 * content colour and the selection. Its body is not in the files: it shows nothing.
 */
public final class tt implements Function3<Object, Object, Object, Object> {
    public final byte kind;
    public final ItemOwner item;
    public final State contentColor;
    public final boolean selected;

    public tt(byte kind, ItemOwner item, State contentColor, boolean selected) {
        this.kind = kind;
        this.item = item;
        this.contentColor = contentColor;
        this.selected = selected;
    }

    // dsheet: kind 2, the tags row of SettingsComponents.detailsInfo (tags, cover, bookmark shown); its body is
    // not in the files either.
    public tt(byte kind, bt7 tags, String cover, boolean bookmarkVisible) {
        this(kind, (ItemOwner) null, (State) null, bookmarkVisible);
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
