/*
 * Zero-argument callback that invokes the filter state's onAction and returns s19.a. Every mode
 * value, 0, 1, 2 or any other, runs that same call, so the result does not depend on mode.
 */
package unnamed;

import kotlin.Unit;

public final class DelegatingAction implements ia3 {
    public final byte mode;
    public final FilterState callback;

    public DelegatingAction(FilterState filterState, byte b) {
        this.mode = b;
        this.callback = filterState;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = s19.a;
        FilterState callback = this.callback;
        switch (mode) {
            case 0:
                callback.onAction.invoke();
                return unit;
            case 1:
                callback.onAction.invoke();
                return unit;
            case 2:
                callback.onAction.invoke();
                return unit;
            default:
                callback.onAction.invoke();
                return unit;
        }
    }
}
