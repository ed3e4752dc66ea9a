package unnamed;

import androidx.compose.runtime.State;

/**
 * The selection indicator of NavigationBarItems.NavigationTab: its animated scale and alpha and its
 * fill colour (the selected colour at 15% alpha), drawn behind the tab by e0 kind 14.
 */
public final class ih5 {
    public final State scale;
    public final State alpha;
    public final long color;

    public ih5(State scale, State alpha, long color) {
        this.scale = scale;
        this.alpha = alpha;
        this.color = color;
    }
}
