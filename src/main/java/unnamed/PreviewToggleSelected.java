package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): select or unselect an item.
 */
public final class PreviewToggleSelected implements PreviewEvent {
    public final long id;

    public PreviewToggleSelected(long id) {
        this.id = id;
    }
}
