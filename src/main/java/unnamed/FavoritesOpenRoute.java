package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): open the route the value names.
 */
public final class FavoritesOpenRoute implements ClickEvent {
    public final String value;

    public FavoritesOpenRoute(String value) {
        this.value = value;
    }
}
