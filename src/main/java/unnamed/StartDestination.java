package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The main screen's tabs (the routes ExploreRoute, FavoritesRoute, RecentRoute, the downloads and SettingsTabRoute);
 * MainActivity opens on FAVORITES for update_worker, DOWNLOADS for download_notification, else EXPLORE.
 */
public enum StartDestination implements ItemOwner {
    EXPLORE,
    FAVORITES,
    RECENT,
    DOWNLOADS,
    SETTINGS;

    /** The tab's label in the bottom bar: the destination's name (the screens' titles are not in the files). */
    @Override
    public String getLabel(Composer composer) {
        return name();
    }
}
