package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Holds the display settings the favourites view model reads and combines into its state. */
public final class SettingsSource {
    public final StateFlow state;

    public SettingsSource(StateFlow state) {
        this.state = state;
    }
}
