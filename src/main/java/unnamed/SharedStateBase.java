/*
 * Abstract state-owner base with one static cell, initialized from StateValue(0).
 */
package unnamed;

public abstract class SharedStateBase implements StateOwner {
    public static final StateCell value = ModifierFactory.stateOf(new StateValue(0));
}
