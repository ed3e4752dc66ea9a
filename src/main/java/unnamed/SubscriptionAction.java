package unnamed;

/** An action the subscription screen sends its view model (SubscriptionViewModel.handleAction). */
public interface SubscriptionAction {
}
