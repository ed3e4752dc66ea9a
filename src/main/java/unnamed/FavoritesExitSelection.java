package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): leave selection mode.
 */
public final class FavoritesExitSelection implements ClickEvent {
    public static final FavoritesExitSelection INSTANCE = new FavoritesExitSelection();

    private FavoritesExitSelection() {
    }

    @Override
    public final String toString() {
        return "FavoritesExitSelection";
    }
}
