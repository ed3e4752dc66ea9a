package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): delete the selected items.
 */
public final class PreviewDeleteSelected implements PreviewEvent {
    public static final PreviewDeleteSelected INSTANCE = new PreviewDeleteSelected();

    private PreviewDeleteSelected() {
    }

    @Override
    public final String toString() {
        return "PreviewDeleteSelected";
    }
}
