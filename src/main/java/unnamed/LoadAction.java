/*
 * A one-argument lambda that places the held Placeable at position 0,0 with zIndex 0 in the
 * PlacementScope passed to invoke. Every kind value takes the same path and returns Unit.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LoadAction extends Lambda<Object> implements ObjectFunction {
    public final byte kind;
    public final Placeable target;

    public LoadAction(Placeable target, byte kind) {
        // Arity one, matching the single scope argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = this.kind;
        Unit unit = Unit.INSTANCE;
        Placeable instance = this.target;

        if (type == 0) {
            ((Placeable.PlacementScope) obj).place(instance, 0, 0, 0.0F);
            return unit;
        } else if (type == 1) {
            ((Placeable.PlacementScope) obj).place(instance, 0, 0, 0.0F);
            return unit;
        } else {
            ((Placeable.PlacementScope) obj).place(instance, 0, 0, 0.0F);
            return unit;
        }
    }
}
