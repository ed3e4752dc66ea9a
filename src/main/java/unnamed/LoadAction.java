package unnamed;

import kotlin.Unit;

public final class LoadAction extends ArityLambda implements ObjectFunction {
    public final byte kind;
    public final PlaceableNode target;

    public LoadAction(PlaceableNode target, byte kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind places target at 0,0 in the given scope and returns Unit, so kind does not change
     * the result.
     */
    @Override
    public final Object invoke(Object obj) {
        byte type = this.kind;
        Unit unit = Unit.INSTANCE;
        PlaceableNode instance = this.target;

        if (type == 0) {
            PlacingScope.place((PlacingScope) obj, instance, 0, 0);
            return unit;
        } else if (type == 1) {
            PlacingScope.place((PlacingScope) obj, instance, 0, 0);
            return unit;
        } else {
            PlacingScope.place((PlacingScope) obj, instance, 0, 0);
            return unit;
        }
    }
}
