package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): watch an item every interval.
 */
public final class PreviewStartWatch implements PreviewEvent {
    public final PreviewItemKey key;
    public final long interval;

    public PreviewStartWatch(PreviewItemKey key, long interval) {
        this.key = key;
        this.interval = interval;
    }
}
