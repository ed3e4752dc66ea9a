package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): select every listed favourite.
 */
public final class FavoritesSelectAll implements ClickEvent {
    public static final FavoritesSelectAll INSTANCE = new FavoritesSelectAll();

    private FavoritesSelectAll() {
    }

    @Override
    public final String toString() {
        return "FavoritesSelectAll";
    }
}
