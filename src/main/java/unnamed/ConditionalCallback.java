/*
 * Deferred action that, when invoked, passes lv4.a to the callback only if the held state's d is
 * non-null or its e flag is set, and otherwise does nothing; it returns s19.a in every case.
 */
package unnamed;

import kotlin.Unit;

public final class ConditionalCallback implements ia3 {
    public final byte mode;
    public final t64 callback;
    public final StateFlowHolder state;

    public ConditionalCallback(t64 callback, StateFlowHolder state, byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = s19.a;
        lv4 event = lv4.a;
        StateFlowHolder stateFlowHolder = this.state;
        t64 callback = this.callback;
        switch (mode) {
            case 0:
                // The callback is cast to ka3 only when the condition holds, so a t64 that is not
                // a ka3 throws ClassCastException only then.
                if (((uw4) stateFlowHolder.getValue()).d == null && !((uw4) stateFlowHolder.getValue()).e) {
                    break;
                } else {
                    ((ka3) callback).invoke(event);
                    break;
                }
            default:
                if (((uw4) stateFlowHolder.getValue()).d == null && !((uw4) stateFlowHolder.getValue()).e) {
                    break;
                } else {
                    ((ka3) callback).invoke(event);
                    break;
                }
        }
        return unit;
    }
}
