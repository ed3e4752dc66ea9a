package unnamed;

/**
 * Effect: open this downloads item (ActionDispatcher kind 15).
 */
public final class PreviewOpenEffect {
    public final long id;

    public PreviewOpenEffect(long id) {
        this.id = id;
    }
}
