package unnamed;

/**
 * Marker of the one-off events a screen's view model posts (DownloadQueuedEvent); it has no members.
 */
public interface hx0 {
}
