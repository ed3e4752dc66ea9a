package unnamed.dispatch;

/**
 * ActionDispatcher kinds 6 and 7's receiver: a selection state it resets and selects in (kind 6) and a back
 * stack it pops (kind 7). Nothing in the files constructs these kinds; reset has no body in the files.
 */
public class EnumSelection {
    public EnumSelectionState state;
    public MutableList backStack;

    public void reset() {
    }
}
