package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): select or unselect one favourite (manga id).
 */
public final class FavoritesToggleSelection implements ClickEvent {
    public final long id;

    public FavoritesToggleSelection(long id) {
        this.id = id;
    }
}
