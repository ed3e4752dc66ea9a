package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): expand or collapse an item.
 */
public final class PreviewToggleExpanded implements PreviewEvent {
    public final PreviewItemKey key;

    public PreviewToggleExpanded(PreviewItemKey key) {
        this.key = key;
    }
}
