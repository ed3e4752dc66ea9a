package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): show the collections dialog.
 */
public final class FavoritesShowDialog implements ClickEvent {
    public static final FavoritesShowDialog INSTANCE = new FavoritesShowDialog();

    private FavoritesShowDialog() {
    }

    @Override
    public final String toString() {
        return "FavoritesShowDialog";
    }
}
