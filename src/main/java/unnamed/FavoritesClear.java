/*
 * A singleton with no fields, so the clear intent is compared by identity and prints as its class
 * name.
 */
package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): clear.
 */
public final class FavoritesClear implements ClickEvent {
    public static final FavoritesClear INSTANCE = new FavoritesClear();

    private FavoritesClear() {
    }

    @Override
    public final String toString() {
        return "FavoritesClear";
    }
}
