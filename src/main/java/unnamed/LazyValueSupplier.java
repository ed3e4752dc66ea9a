/*
 * Supplies one of six values from a FilterViewModel2 on demand, selected by the type byte fixed at
 * construction. Types 0 to 3 return the four list states, 4 returns the primary text, and any
 * other value returns the secondary text. Each read happens at invoke time, so the caller gets the
 * current state.
 */
package unnamed;

import kotlinx.collections.immutable.ImmutableList;

public final class LazyValueSupplier implements ia3 {
    public final byte type;
    public final FilterViewModel2 source;
    public LazyValueSupplier(FilterViewModel2 source, byte type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        FilterViewModel2 source = this.source;
        // The casts throw ClassCastException if a state holds a value of another type.
        switch (type) {
            case(0): {
                return (ImmutableList) source.primaryValue.getValue();
            }
            case(1): {
                return (ImmutableList) source.secondaryValue.getValue();
            }
            case(2): {
                return (ImmutableList) source.tertiaryValue.getValue();
            }
            case(3): {
                return (ImmutableList) source.quaternaryValue.getValue();
            }
            case(4): {
                return (String) source.primaryText.getValue();
            }
            default: {
                return (String) source.secondaryText.getValue();

            }
        }
    }
}
