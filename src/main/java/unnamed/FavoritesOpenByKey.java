package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): open the route of this key.
 */
public final class FavoritesOpenByKey implements ClickEvent {
    public final String key;

    public FavoritesOpenByKey(String key) {
        this.key = key;
    }
}
