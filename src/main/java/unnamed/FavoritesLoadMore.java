package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): load the next page.
 */
public final class FavoritesLoadMore implements ClickEvent {
    public static final FavoritesLoadMore INSTANCE = new FavoritesLoadMore();

    private FavoritesLoadMore() {
    }

    @Override
    public final String toString() {
        return "FavoritesLoadMore";
    }
}
