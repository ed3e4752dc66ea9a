package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): stop watching an item.
 */
public final class PreviewStopWatch implements PreviewEvent {
    public final PreviewItemKey key;

    public PreviewStopWatch(PreviewItemKey key) {
        this.key = key;
    }
}
