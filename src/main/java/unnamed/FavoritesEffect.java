package unnamed;

/**
 * The favourites view model's one-off effects (sent on SearchViewModel.events by ActionDispatcher kinds 17, 18).
 */
public interface FavoritesEffect {
}
