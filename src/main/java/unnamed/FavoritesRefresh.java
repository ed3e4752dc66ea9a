package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): refresh the list.
 */
public final class FavoritesRefresh implements ClickEvent {
    public static final FavoritesRefresh INSTANCE = new FavoritesRefresh();

    private FavoritesRefresh() {
    }

    @Override
    public final String toString() {
        return "FavoritesRefresh";
    }
}
