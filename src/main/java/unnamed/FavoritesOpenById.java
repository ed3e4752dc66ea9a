package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): open the manga of this id.
 */
public final class FavoritesOpenById implements ClickEvent {
    public final long id;

    public FavoritesOpenById(long id) {
        this.id = id;
    }
}
