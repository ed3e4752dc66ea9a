package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): a collection chosen (its id).
 */
public final class FavoritesCategoryChange implements ClickEvent {
    public final String category;

    public FavoritesCategoryChange(String category) {
        this.category = category;
    }
}
