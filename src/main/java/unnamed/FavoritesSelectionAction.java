package unnamed;

/**
 * A favourites intent (ActionDispatcher kind 17): an action on the selected favourites (SelectionJob kind 4 runs it).
 */
public final class FavoritesSelectionAction implements ClickEvent {
    public final Object action;

    public FavoritesSelectionAction(Object action) {
        this.action = action;
    }
}
