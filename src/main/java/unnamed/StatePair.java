/*
 * Pairs a qd7 state with an Effect in two final fields.
 */
package unnamed;

public final class StatePair {
    public final qd7 first;
    public final Effect second;

    public StatePair(qd7 state, Effect effect) {
        this.first = state;
        this.second = effect;
    }
}
