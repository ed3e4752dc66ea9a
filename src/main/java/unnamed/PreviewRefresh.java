/*
 * The refresh intent of the downloads screen, kept as one shared instance and told apart by
 * identity.
 */
package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): refresh.
 */
public final class PreviewRefresh implements PreviewEvent {
    public static final PreviewRefresh INSTANCE = new PreviewRefresh();

    private PreviewRefresh() {
    }

    @Override
    public final String toString() {
        return "PreviewRefresh";
    }
}
