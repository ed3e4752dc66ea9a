package unnamed;

/**
 * Effect: the item event the screen handles (kind 17).
 */
public final class FavoritesItemEffect implements FavoritesEffect {
    public final Object item;

    public FavoritesItemEffect(Object item) {
        this.item = item;
    }
}
