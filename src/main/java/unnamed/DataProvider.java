package unnamed;

/**
 * The favourites view model's (SearchViewModel) fourth constructor value, kept in its filterSource
 * field. The only use of it in the files is BackgroundTaskCoroutine kind 11, which takes it as a
 * NotificationHolder to cancel the update notification.
 */
public interface DataProvider {
}
