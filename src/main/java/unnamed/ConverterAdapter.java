/*
 * Converts between jn4 values and av3 states: createState wraps a jn4 in a new av3 through d,
 * extractValue reads it back through g, and getEmptyState returns the shared nn4.b.
 */
package unnamed;

public final class ConverterAdapter extends n0 {
    public final ts0 source;

    public ConverterAdapter(ts0 source) {
        this.source = source;
    }

    @Override
    public final ts0 getSource() {
        return this.source;
    }

    @Override
    public final rj1 getEmptyState() {
        return nn4.b;
    }

    @Override
    public final rj1 createState(Object obj) {
        jn4 value = (jn4) obj;
        av3 state = new av3();
        state.d(value);
        return state;
    }

    @Override
    public final Object extractValue(rj1 rj1State) {
        av3 state = (av3) rj1State;
        return state.g();
    }
}
