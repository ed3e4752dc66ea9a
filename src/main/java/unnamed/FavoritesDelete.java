package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): delete the selected favourites.
 */
public final class FavoritesDelete implements ClickEvent {
    public static final FavoritesDelete INSTANCE = new FavoritesDelete();

    private FavoritesDelete() {
    }

    @Override
    public final String toString() {
        return "FavoritesDelete";
    }
}
