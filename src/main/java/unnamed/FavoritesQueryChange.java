package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): the search text changed.
 */
public final class FavoritesQueryChange implements ClickEvent {
    public final String query;

    public FavoritesQueryChange(String query) {
        this.query = query;
    }
}
