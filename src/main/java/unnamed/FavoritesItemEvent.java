package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): an item's event, handed on to the screen as a FavoritesItemEffect.
 */
public final class FavoritesItemEvent implements ClickEvent {
    public final Object item;

    public FavoritesItemEvent(Object item) {
        this.item = item;
    }
}
