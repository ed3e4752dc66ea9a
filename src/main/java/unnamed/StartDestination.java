package unnamed;

/** The tab MainActivity opens on: FAVORITES for update_worker, DOWNLOADS for download_notification, else EXPLORE. */
public enum StartDestination {
    EXPLORE,
    FAVORITES,
    DOWNLOADS
}
