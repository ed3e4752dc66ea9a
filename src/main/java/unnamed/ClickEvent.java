package unnamed;

/**
 * The favourites screen's intents (FavoriteIntent, as the screen's handleIntent reference names them in
 * ViewUtils.kt), handled by ActionDispatcher kind 17 on the favourites view model (SearchViewModel).
 */
public interface ClickEvent {
}
