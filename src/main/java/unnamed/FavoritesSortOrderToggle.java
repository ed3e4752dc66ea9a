package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): flip the sort order.
 */
public final class FavoritesSortOrderToggle implements ClickEvent {
    public static final FavoritesSortOrderToggle INSTANCE = new FavoritesSortOrderToggle();

    private FavoritesSortOrderToggle() {
    }

    @Override
    public final String toString() {
        return "FavoritesSortOrderToggle";
    }
}
