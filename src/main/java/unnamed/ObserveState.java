package unnamed;

/**
 * The state DispatchFunction2 kind 1 copies for a StateOwner (selected or not, observing or not); nothing
 * in the files constructs that kind or names the fields. Bit i of copy's mask keeps field i; field 0 has
 * no argument.
 */
public final class ObserveState {
    public final Object source;
    public final boolean selected;
    public final boolean cleared;
    public final boolean failed;
    public final Object first;
    public final Object second;

    public ObserveState(Object source, boolean selected, boolean cleared, boolean failed, Object first, Object second) {
        this.source = source;
        this.selected = selected;
        this.cleared = cleared;
        this.failed = failed;
        this.first = first;
        this.second = second;
    }

    public static ObserveState copy(ObserveState s, boolean selected, boolean cleared, boolean failed, Object first,
            Object second, int mask) {
        return new ObserveState(s.source, (mask & 2) != 0 ? s.selected : selected, (mask & 4) != 0 ? s.cleared : cleared,
                (mask & 8) != 0 ? s.failed : failed, (mask & 16) != 0 ? s.first : first, (mask & 32) != 0 ? s.second : second);
    }
}
