package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): open an item.
 */
public final class PreviewOpen implements PreviewEvent {
    public final long id;

    public PreviewOpen(long id) {
        this.id = id;
    }
}
