package unnamed.dispatch;

import unnamed.PrefEvent;

/**
 * The selection ActionDispatcher kind 6 reads and sets (current, select). unnamed/EnumSelectionState.java has
 * the same role under other member names (getSelected/setSelected) but does not build (its Compose part needs
 * names in no file), hence this package.
 */
public interface EnumSelectionState {
    PrefEvent current();

    void select(PrefEvent entry);
}
