package unnamed;

import androidx.compose.runtime.Composer;

/** The tab MainActivity opens on: FAVORITES for update_worker, DOWNLOADS for download_notification, else EXPLORE. */
public enum StartDestination implements ItemOwner {
    EXPLORE,
    FAVORITES,
    DOWNLOADS;

    /** The tab's label in the bottom bar: the destination's name (the screens' titles are not in the files). */
    @Override
    public String getLabel(Composer composer) {
        return name();
    }
}
