package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): select every item.
 */
public final class PreviewSelectAll implements PreviewEvent {
    public static final PreviewSelectAll INSTANCE = new PreviewSelectAll();

    private PreviewSelectAll() {
    }

    @Override
    public final String toString() {
        return "PreviewSelectAll";
    }
}
