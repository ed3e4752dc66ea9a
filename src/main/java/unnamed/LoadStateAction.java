/*
 * When invoked, updates one key's LoadState in a StateMap: kind 0 marks it FAILED and any other
 * kind marks it LOADED.
 */
package unnamed;

import kotlin.Unit;

public final class LoadStateAction implements Action0 {
    public final byte kind;
    public final StateMap states;
    public final String key;

    public LoadStateAction(StateMap states, String key, byte kind) {
        this.kind = kind;
        this.states = states;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = UnitValue.INSTANCE;
        String key = this.key;
        StateMap states = this.states;
        // Both branches change only keys already present, so a key removed before the action runs
        // is not added again; the result is always Unit.
        switch (kind) {
            case 0:
                if (states.containsKey(key)) {
                    states.put(key, LoadState.FAILED);
                }
                return unit;
            default:
                if (states.containsKey(key)) {
                    states.put(key, LoadState.LOADED);
                }
                return unit;
        }
    }
}
