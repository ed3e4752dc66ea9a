package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): check the favourites for new chapters now (the one-shot update work).
 */
public final class FavoritesUpdateNow implements ClickEvent {
    public static final FavoritesUpdateNow INSTANCE = new FavoritesUpdateNow();

    private FavoritesUpdateNow() {
    }

    @Override
    public final String toString() {
        return "FavoritesUpdateNow";
    }
}
