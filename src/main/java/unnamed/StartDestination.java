package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import com.prinonor.R;

/**
 * The main screen's tabs (the routes ExploreRoute, FavoritesRoute, RecentRoute, the downloads and SettingsTabRoute);
 * MainActivity opens on FAVORITES for update_worker, DOWNLOADS for download_notification, else EXPLORE.
 */
public enum StartDestination implements ItemOwner {
    EXPLORE(R.string.screen_tab_explore),
    FAVORITES(R.string.screen_tab_favorites),
    RECENT(R.string.screen_tab_recent),
    DOWNLOADS(R.string.screen_tab_downloads),
    SETTINGS(R.string.screen_tab_settings);

    private final int label;

    StartDestination(int label) {
        this.label = label;
    }

    /** The tab's label in the bottom bar (the program's titles are compose resources, not in the files). */
    @Override
    public String getLabel(Composer composer) {
        return StringResources_androidKt.stringResource(label, composer, 0);
    }
}
