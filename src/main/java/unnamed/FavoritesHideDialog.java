package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): hide the collections dialog.
 */
public final class FavoritesHideDialog implements ClickEvent {
    public static final FavoritesHideDialog INSTANCE = new FavoritesHideDialog();

    private FavoritesHideDialog() {
    }

    @Override
    public final String toString() {
        return "FavoritesHideDialog";
    }
}
