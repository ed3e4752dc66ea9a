package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): clear the selection.
 */
public final class PreviewClearSelection implements PreviewEvent {
    public static final PreviewClearSelection INSTANCE = new PreviewClearSelection();

    private PreviewClearSelection() {
    }

    @Override
    public final String toString() {
        return "PreviewClearSelection";
    }
}
