package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): check the selected favourites for new chapters.
 */
public final class FavoritesCheck implements ClickEvent {
    public static final FavoritesCheck INSTANCE = new FavoritesCheck();

    private FavoritesCheck() {
    }

    @Override
    public final String toString() {
        return "FavoritesCheck";
    }
}
